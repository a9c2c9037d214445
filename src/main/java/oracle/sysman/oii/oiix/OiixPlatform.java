/*
 * Returns a new one-element list holding the JVM's os.name property.
 */
package oracle.sysman.oii.oiix;

import java.util.Vector;

public class OiixPlatform {

    public static Vector getCurrentPlatformVector() {
        Vector platforms = new Vector();
        platforms.addElement(System.getProperty("os.name"));
        return platforms;
    }
}
