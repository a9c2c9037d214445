/*
 * The settings file is read afresh on every call, so edits made between calls are seen.
 */
package oracle.sysman.oii.oiix;

import java.util.Properties;

/**
 * The installer settings file, named by oracle.installer.oraparam (default oraparam.ini).
 */
public class OiixOraparam {

    private static Properties readSettings() {
        return OiixFunctionOps.readProperties(System.getProperty("oracle.installer.oraparam", "oraparam.ini"));
    }

    public static String[] getClusterwareInfo() {
        Properties settings = readSettings();
        if (settings == null || settings.getProperty("CLUSTERWARE") == null)
            return null;
        // For example, CLUSTERWARE=oracle.crs,10.2 gives two entries; a missing file or key gives
        // null.
        return OiixFunctionOps.explodeString(settings.getProperty("CLUSTERWARE"), ",");
    }

    public static boolean isVendorClusterware() {
        Properties settings = readSettings();
        // Only the exact value true counts; a missing file or key gives false.
        return settings != null && "true".equals(settings.getProperty("VENDORCLUSTERWARE"));
    }
}
