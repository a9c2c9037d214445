/*
 * Looks up messages in a resource bundle, by default oracle.sysman.oii.oiix.OiixRes.
 */
package oracle.sysman.oii.oiix;

import java.text.MessageFormat;
import java.util.ResourceBundle;

public class OiixResourceBundle {

    public static String getString(String sBundle, String sKey) {
        return ResourceBundle.getBundle(sBundle).getString(sKey);
    }

    public static String getString(String sKey) {
        return getString("oracle.sysman.oii.oiix.OiixRes", sKey);
    }

    public static String getString(String sKey, String args[]) {
        // The arguments fill the {0}, {1} placeholders; a missing bundle or key throws
        // MissingResourceException.
        return MessageFormat.format(getString(sKey), (Object[]) args);
    }
}
