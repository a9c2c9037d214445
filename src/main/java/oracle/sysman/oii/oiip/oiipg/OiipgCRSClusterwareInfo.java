/*
 * Describes clusterware whose location is either given directly or found in the install inventory
 * as the CRS home that holds a compatible entry for a component install ID. isCluster resolves and
 * caches that location, then asks ClusterInfo for the node names and the local node name and
 * stores them in the inherited fields. A failure in either step reports no cluster.
 */
package oracle.sysman.oii.oiip.oiipg;

import java.util.Vector;

import oracle.ops.mgmt.cluster.ClusterInfo;
import oracle.ops.mgmt.cluster.ClusterInfoException;
import oracle.sysman.oii.oiii.OiiiCompInstallID;
import oracle.sysman.oii.oiii.OiiiInstallAreaControl;
import oracle.sysman.oii.oiii.OiiiInstallCompInvEntry;
import oracle.sysman.oii.oiii.OiiiInstallInventory;
import oracle.sysman.oii.oiii.OiiiOracleHomeInfo;

public class OiipgCRSClusterwareInfo extends OiipgClusterwareInfo {

    // Creating a CRS Clusterware object from the cluster ware installer ID
    OiipgCRSClusterwareInfo(OiiiCompInstallID compID) {
        m_compID = compID;
    }

    /**
     * Returns false both when no location can be found and when ClusterInfo rejects the location.
     */
    protected boolean isCluster() {
        m_CRSLocation = getClusterwareLocation();
        if (m_CRSLocation == null)
            return false;
        try {
            ClusterInfo cInfo = new ClusterInfo(m_CRSLocation);
            m_nodeNames = cInfo.getNodeNames();
            m_localNodeName = cInfo.getLocalNodeName();
            return true;
        } catch (ClusterInfoException e) {
            return false;
        }
    }

    // compute the CRS location from the compatible install ID in the inventory
    private String computeCRSLocation() {
        OiiiInstallAreaControl iac = OiiiInstallAreaControl.getInstallAreaControl();
        OiiiInstallInventory inv = null;
        if (iac != null)
            inv = iac.getInstallInventory();
        if (inv != null) {
            Vector oracleHomes = inv.getHomes();
            int numHomes = oracleHomes.size();
            for (int i = 0; i < numHomes; i++) {
                OiiiOracleHomeInfo oHome = (OiiiOracleHomeInfo) oracleHomes.elementAt(i);
                if (oHome.isCRSHome()) {
                    int homeIndex = oHome.getIndex();
                    OiiiInstallCompInvEntry compEntry = inv.getCompatCompEntry(m_compID, homeIndex);
                    if (compEntry != null)
                        return oHome.getLocation();
                }
            }
        }
        return null;
    }

    /**
     * A computed location is not stored here; only isCluster caches it.
     */
    protected String getClusterwareLocation() {
        if (m_CRSLocation == null)
            return computeCRSLocation();
        else
            return m_CRSLocation;
    }

    OiipgCRSClusterwareInfo(String sCRSLocation) {
        m_CRSLocation = sCRSLocation;
    }

    private String m_CRSLocation;
    private OiiiCompInstallID m_compID;
}
