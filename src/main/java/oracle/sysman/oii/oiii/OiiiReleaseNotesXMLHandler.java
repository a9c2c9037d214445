/*
 * SAX callback that appends release note locations to the inventory passed in, in document order;
 * other elements are ignored.
 */
package oracle.sysman.oii.oiii;

import org.xml.sax.AttributeList;
import org.xml.sax.HandlerBase;

/**
 * Adds the LOC of each NOTE element to the inventory.
 */
class OiiiReleaseNotesXMLHandler extends HandlerBase
{

    OiiiReleaseNotesXMLHandler(OiiiStageInventory inv)
    {
        m_inv = inv;
    }

    public void startElement(String sName, AttributeList attrs)
    {
        if(sName.equals("NOTE"))
            m_inv.addReleaseNote(attrs.getValue("LOC"));
    }

    private OiiiStageInventory m_inv;
}
