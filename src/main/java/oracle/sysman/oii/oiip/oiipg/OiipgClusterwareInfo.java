/*
 * Chooses which clusterware description the installer uses and exposes its node names.
 * getClusterwareInfo builds a shared instance from an explicit CRS location property, or else from
 * a name and version pair taken from OiixOraparam or from a comma-separated property. It falls
 * back to vendor clusterware when nothing was configured, or when the configured CRS is not a
 * cluster and vendor clusterware is reported. Subclasses fill the node fields in isCluster.
 */
package oracle.sysman.oii.oiip.oiipg;

import java.util.Vector;

import oracle.sysman.oii.oiii.OiiiCompInstallID;
import oracle.sysman.oii.oiii.OiiiVersion;
import oracle.sysman.oii.oiio.oiiol.OiiolTextLogger;
import oracle.sysman.oii.oiix.OiixFunctionOps;
import oracle.sysman.oii.oiix.OiixOraparam;
import oracle.sysman.oii.oiix.OiixPlatform;
import oracle.sysman.oii.oiix.OiixResourceBundle;

public abstract class OiipgClusterwareInfo {

    private static void createClusterwareInfo() {
        boolean clusterwareFound = false;
        String property = System.getProperty("oracle.installer.crsLocation");
        System.out.println("sCRSLocation = " + property);
        if (property != null) {
            s_oClusterwareInfo = new OiipgCRSClusterwareInfo(property);
            clusterwareFound = true;
        } else {
            String clusterwareInfo[] = OiixOraparam.getClusterwareInfo();
            if (clusterwareInfo == null) {
                String clusterwareProperty;
                if ((clusterwareProperty = System.getProperty("oracle.installer.clusterware")) != null) {
                    System.out.println("AAA");
                    clusterwareInfo = OiixFunctionOps.explodeString(clusterwareProperty, ",");
                }
            }
            if (clusterwareInfo != null) {
                for (int index = 0; index < clusterwareInfo.length; index++)
                    System.out.println("CCCC:" + clusterwareInfo[index]);

                clusterwareFound = true;
                System.out.println("clusterware is not null");
                // Exactly two parts are needed, component name then version; for example
                // "crs,10.2.0.1.0" gives name crs and version 10.2.0.1.0. Any other count is
                // logged and leaves no instance.
                if (clusterwareInfo.length != 2) {
                    System.out.println("not 2");
                    OiiolTextLogger.appendText(OiixResourceBundle.getString("oracle.sysman.oii.oiir.OiirRuntimeRes", "OIIPG1102"));
                    s_oClusterwareInfo = null;
                } else {
                    s_oClusterwareInfo = new OiipgCRSClusterwareInfo(getCompInstallID(clusterwareInfo));
                    System.out.println("created  OiipgCRSC object");
                }
            }
        }
        boolean vendorClusterware = OiixOraparam.isVendorClusterware();
        System.out.println("vendorClusterware=" + vendorClusterware);
        // Read as: nothing configured, or a CRS instance that is not a cluster while vendor
        // clusterware is reported. Calling isCluster here also fills the node fields of the CRS
        // instance. A wrong-sized pair leaves the instance null, and it is not replaced.
        if (!clusterwareFound || s_oClusterwareInfo != null && !s_oClusterwareInfo.isCluster() && vendorClusterware) {
            OiiolTextLogger.appendText(OiixResourceBundle.getString("oracle.sysman.oii.oiir.OiirRuntimeRes", "OIIPG1103"));
            s_oClusterwareInfo = new OiipgVendorClusterwareInfo();
        }
    }

    public static OiipgClusterwareInfo getClusterwareInfo() {
        // A null instance, as after a wrong-sized pair, is rebuilt on every call.
        if (s_oClusterwareInfo == null)
            createClusterwareInfo();
        return s_oClusterwareInfo;
    }

    protected abstract boolean isCluster();

    protected abstract String getClusterwareLocation();

    /**
     * Only the name and version come from the pair; the platform is the current one, and the
     * remaining arguments are fixed.
     */
    private static OiiiCompInstallID getCompInstallID(String clusterwareInfo[]) {
        Vector currentPlatformVector = OiixPlatform.getCurrentPlatformVector();
        OiiiVersion version = new OiiiVersion(clusterwareInfo[1]);
        return new OiiiCompInstallID(clusterwareInfo[0], version, currentPlatformVector, new OiiiVersion("0.0.0.0.0"), 1, 1, 0);
    }

    String[] getNodeNames() {
        return m_nodeNames;
    }

    String getLocalNodeName() {
        return m_localNodeName;
    }

    // for checking the presence of vendor clusterware
    public boolean isVendorClusterwarePresent() {
        // Uses a fresh vendor description each call, independent of the shared instance.
        OiipgVendorClusterwareInfo info = new OiipgVendorClusterwareInfo();
        return info.isCluster();
    }

    /**
     * Uses a fresh vendor description, not the shared instance, and returns a copy of its nodes so
     * callers cannot change that object's array. Returns null when there is no vendor cluster or
     * it reports no nodes.
     */
    public String[] getVendorClusterwareNodes() {
        OiipgVendorClusterwareInfo info = new OiipgVendorClusterwareInfo();
        String nodeNamesCopy[] = null;
        if (info.isCluster()) {
            String nodeNames[] = info.getNodeNames();
            if (nodeNames != null && nodeNames.length > 0) {
                nodeNamesCopy = new String[nodeNames.length];
                System.arraycopy(nodeNames, 0, nodeNamesCopy, 0, nodeNames.length);
            }
        }
        return nodeNamesCopy;
    }

    /**
     * Set by a subclass's isCluster; null until then.
     */
    protected String m_nodeNames[];
    protected String m_localNodeName;
    private static OiipgClusterwareInfo s_oClusterwareInfo = null;
}
