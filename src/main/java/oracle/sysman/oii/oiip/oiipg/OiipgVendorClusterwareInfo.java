/*
 * Vendor variant: isCluster runs the vendor node query and keeps the node names it returns.
 */
package oracle.sysman.oii.oiip.oiipg;

import oracle.ops.mgmt.cluster.ClusterInfo;
import oracle.ops.mgmt.cluster.ClusterInfoException;

/**
 * Cluster details from the vendor clusterware, which has no location.
 */
class OiipgVendorClusterwareInfo extends OiipgClusterwareInfo {

    protected boolean isCluster() {
        try {
            // The no-argument ClusterInfo needs no clusterware home. Any ClusterInfoException
            // means no cluster and leaves the earlier node values unchanged.
            ClusterInfo cInfo = new ClusterInfo();
            m_nodeNames = cInfo.getNodeNames();
            m_localNodeName = cInfo.getLocalNodeName();
            return true;
        } catch (ClusterInfoException e) {
            return false;
        }
    }

    protected String getClusterwareLocation() {
        return null;
    }
}
