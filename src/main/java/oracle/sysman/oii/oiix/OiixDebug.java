/*
 * Timing output switch, read once at class load from the oracle.installer.printTime system
 * property.
 */
package oracle.sysman.oii.oiix;

public class OiixDebug {

    public static final boolean PRINT_TIME = Boolean.getBoolean("oracle.installer.printTime");

    public static void printTimeMsg(String msg, long millis) {
        System.out.println(msg + millis + " ms");
    }
}
