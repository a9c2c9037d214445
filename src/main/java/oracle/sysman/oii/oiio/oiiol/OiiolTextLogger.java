/*
 * Writes each piece of log text as one line to standard output.
 */
package oracle.sysman.oii.oiio.oiiol;

public class OiiolTextLogger {

    public static void appendText(String sText) {
        System.out.println(sText);
    }
}
