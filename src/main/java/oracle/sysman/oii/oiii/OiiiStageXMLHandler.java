/*
 * SAX callback whose inventory is created along with it, so one handler yields one inventory
 * holding every COMP its parse meets.
 */
package oracle.sysman.oii.oiii;

import org.xml.sax.AttributeList;
import org.xml.sax.HandlerBase;

/**
 * Adds each COMP element, with its NAME and VER, to a new inventory.
 */
class OiiiStageXMLHandler extends HandlerBase
{

    OiiiStageXMLHandler(String sFileName, OiiiTargetAreaControl areaCtrl)
    {
    }

    public void startElement(String sName, AttributeList attrs)
    {
        if(sName.equals("COMP"))
            m_inv.addComponent(new OiiiInstallCompInvEntry(attrs.getValue("NAME"), new OiiiVersion(attrs.getValue("VER"))));
    }

    OiiiStageInventory getInventory()
    {
        return m_inv;
    }

    private OiiiStageInventory m_inv = new OiiiStageInventory();
}
