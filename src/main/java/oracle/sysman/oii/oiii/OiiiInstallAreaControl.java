/*
 * Resolves the inventory folder once from the pointer file and hands out a freshly parsed
 * inventory on each request. The private constructor leaves getInstallAreaControl as the only way
 * to get an instance.
 */
package oracle.sysman.oii.oiii;

import java.util.Properties;

import oracle.sysman.oii.oiix.OiixFunctionOps;
import oracle.sysman.oii.oiix.OiixPathOps;

/**
 * The central inventory, found through the pointer file named by oracle.installer.invPtrLoc
 * (default /etc/oraInst.loc), whose inventory_loc is the inventory folder.
 */
public class OiiiInstallAreaControl
{

    private OiiiInstallAreaControl(String sInvLoc)
    {
        m_invLoc = sInvLoc;
    }

    public static OiiiInstallAreaControl getInstallAreaControl()
    {
        Properties invPtr = OiixFunctionOps.readProperties(System.getProperty("oracle.installer.invPtrLoc", "/etc/oraInst.loc"));
        // An unreadable pointer file and one lacking inventory_loc both give null, so callers must
        // check.
        if(invPtr == null || invPtr.getProperty("inventory_loc") == null)
            return null;
        return new OiiiInstallAreaControl(invPtr.getProperty("inventory_loc"));
    }

    /**
     * Null when ContentsXML/inventory.xml cannot be read.
     */
    public OiiiInstallInventory getInstallInventory()
    {
        try
        {
            // For example, inventory_loc=/u01/inv gives /u01/inv/ContentsXML/inventory.xml on a
            // Unix path.
            return new OiiiInstallInventory(OiixPathOps.concatPath(m_invLoc, "ContentsXML/inventory.xml"));
        }
        catch(Exception e)
        {
            return null;
        }
    }

    private String m_invLoc;
}
