/*
 * Path helpers built on java.io.File, which uses the platform separator and does not touch the
 * file system.
 */
package oracle.sysman.oii.oiix;

import java.io.File;

public class OiixPathOps {

    public static String getStandardForm(String sPath) {
        return new File(sPath).getPath();
    }

    public static String getParentDir(String sPath) {
        // A path with no parent part gives null.
        return new File(sPath).getParent();
    }

    public static String concatPath(String sDir, String sName) {
        return new File(sDir, sName).getPath();
    }
}
