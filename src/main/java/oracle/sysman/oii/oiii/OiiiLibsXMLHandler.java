/*
 * SAX callback that sorts library names into three lists by numeric type; getLibraries hands them
 * out afterwards.
 */
package oracle.sysman.oii.oiii;

import java.util.Vector;

import org.xml.sax.AttributeList;
import org.xml.sax.HandlerBase;

/**
 * Puts the NAME of each LIB element into the list of its TYPE (0, 1 or 2).
 */
class OiiiLibsXMLHandler extends HandlerBase
{

    OiiiLibsXMLHandler(boolean bStageSession)
    {
    }

    public void startElement(String sName, AttributeList attrs)
    {
        if(sName.equals("LIB"))
            m_libs[Integer.parseInt(attrs.getValue("TYPE"))].addElement(attrs.getValue("NAME"));
    }

    Vector[] getLibraries()
    {
        // The live array is returned, not a copy.
        return m_libs;
    }

    private Vector m_libs[] = {
        new Vector(), new Vector(), new Vector()
    };
}
