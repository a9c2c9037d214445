/*
 * SAX callback that appends config tool names to a shared inventory as elements stream in; other
 * elements are ignored.
 */
package oracle.sysman.oii.oiii;

import org.xml.sax.AttributeList;
import org.xml.sax.HandlerBase;

/**
 * Adds the NAME of each TOOL element to the inventory.
 */
class OiiiConfigXMLHandler extends HandlerBase
{

    OiiiConfigXMLHandler(OiiiStageInventory inv)
    {
        m_inv = inv;
    }

    public void startElement(String sName, AttributeList attrs)
    {
        // A TOOL without NAME appends null, since getValue gives null for an absent attribute.
        if(sName.equals("TOOL"))
            m_inv.addConfigTool(attrs.getValue("NAME"));
    }

    private OiiiStageInventory m_inv;
}
