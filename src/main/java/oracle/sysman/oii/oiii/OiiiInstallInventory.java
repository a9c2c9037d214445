/*
 * Parses the central inventory file in the constructor into a list of home records. It then
 * answers per-home component lookups by parsing that home's own comps.xml with the
 * staged-inventory handler. Both parses share one helper, which builds a fresh SAX parser and uses
 * a single handler for both content and error events. Nothing is cached between lookups, so each
 * call rereads the home's file.
 */
package oracle.sysman.oii.oiii;

import java.io.File;
import java.io.IOException;
import java.util.Vector;

import oracle.sysman.oii.oiix.OiixPathOps;
import oracle.sysman.oix.oixs.OixsXMLOps;

import org.xml.sax.AttributeList;
import org.xml.sax.HandlerBase;
import org.xml.sax.Parser;
import org.xml.sax.SAXException;

/**
 * The homes of the central inventory's inventory.xml, each a HOME element with LOC, IDX and CRS.
 */
public class OiiiInstallInventory
{

    /**
     * The anonymous handler adds to m_homes, which the field initializer has created before this
     * body runs; parse failures propagate out of the constructor.
     */
    OiiiInstallInventory(String sInvFile)
        throws IOException, SAXException
    {
        parse(sInvFile, new HandlerBase()
        {
            public void startElement(String sName, AttributeList attrs)
            {
                if(sName.equals("HOME"))
                    m_homes.addElement(new OiiiOracleHomeInfo(attrs.getValue("LOC"), Integer.parseInt(attrs.getValue("IDX")), "true".equals(attrs.getValue("CRS"))));
            }
        });
    }

    private static void parse(String sFileName, HandlerBase handler)
        throws IOException, SAXException
    {
        Parser parser = OixsXMLOps.createSAXParser();
        parser.setDocumentHandler(handler);
        // As error handler, HandlerBase ignores warnings and recoverable errors and throws on
        // fatal errors, which ends the parse.
        parser.setErrorHandler(handler);
        // The path becomes a file URI because the SAX parse call takes a system ID.
        parser.parse(new File(sFileName).toURI().toString());
    }

    public Vector getHomes()
    {
        // The live list is returned, so changes made by callers affect later lookups.
        return m_homes;
    }

    /**
     * The first component of the home's inventory/ContentsXML/comps.xml with the ID's name and a
     * version not older than the ID's; null when there is none or the file cannot be read.
     */
    public OiiiInstallCompInvEntry getCompatCompEntry(OiiiCompInstallID compID, int homeIndex)
    {
        // Homes are searched in list order and only when their index matches; if two homes share
        // the index, the second is read only when the first has no match.
        for(int i = 0; i < m_homes.size(); i++)
        {
            OiiiOracleHomeInfo home = (OiiiOracleHomeInfo)m_homes.elementAt(i);
            if(home.getIndex() != homeIndex)
                continue;
            // A new handler per home gives a fresh inventory that collects that home's COMP
            // entries.
            OiiiStageXMLHandler handler = new OiiiStageXMLHandler(null, null);
            try
            {
                parse(OiixPathOps.concatPath(home.getLocation(), "inventory/ContentsXML/comps.xml"), handler);
            }
            catch(Exception e)
            {
                // A home whose file fails ends the whole lookup with null instead of moving on to
                // later homes.
                return null;
            }
            Vector comps = handler.getInventory().getComponents();
            for(int j = 0; j < comps.size(); j++)
            {
                OiiiInstallCompInvEntry comp = (OiiiInstallCompInvEntry)comps.elementAt(j);
                if(comp.getName().equals(compID.m_name) && !comp.getVersion().isOlderThan(compID.m_version))
                    return comp;
            }
        }
        return null;
    }

    private Vector m_homes = new Vector();
}
