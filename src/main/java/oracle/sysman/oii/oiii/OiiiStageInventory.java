/*
 * Gathers the parts of a staged inventory as readers and SAX handlers call its package-private add
 * and set methods. Public getters then return the live lists. The actual reading is delegated to
 * whatever OiiiStageXMLReader.getReader returns; this class does no parsing itself.
 */
package oracle.sysman.oii.oiii;

import java.io.IOException;
import java.util.Hashtable;
import java.util.Properties;
import java.util.Vector;

import oracle.sysman.oii.oiix.OiixFunctionOps;
import oracle.sysman.oii.oiix.OiixProgressListener;

/**
 * A staged inventory: its components, release notes, config tools and libraries.
 */
public class OiiiStageInventory
{

    public static OiiiStageInventory readInventory(String sInvLoc, OiixProgressListener progressListener, OiiiTargetAreaControl areaCtrl)
        throws IOException
    {
        return OiiiStageXMLReader.getReader().readInventory(sInvLoc, progressListener, areaCtrl);
    }

    /**
     * Null when the folder has no invDetails.properties.
     */
    static Properties readInvDetailsProps(String parDir)
    {
        return OiixFunctionOps.readProperties(OiiiStageXMLReader.getInvDetailsFileName(parDir));
    }

    void addComponent(OiiiInstallCompInvEntry comp)
    {
        m_comps.addElement(comp);
    }

    void addReleaseNote(String sLoc)
    {
        m_releaseNotes.addElement(sLoc);
    }

    void addConfigTool(String sName)
    {
        m_configTools.addElement(sName);
    }

    void setAllCompsLibsInfo(int iComp, OiiiLibrariesInfo libsInfo)
    {
        // A repeated component index replaces the earlier entry.
        m_compsLibsInfo.put(Integer.valueOf(iComp), libsInfo);
    }

    void setAllLibsInfoForType(int iType, Vector libs)
    {
        // iType must be 0 to 2; the given list is stored as is, not copied.
        m_libsForType[iType] = libs;
    }

    public Vector getComponents()
    {
        return m_comps;
    }

    public Vector getReleaseNotes()
    {
        return m_releaseNotes;
    }

    public Vector getConfigTools()
    {
        return m_configTools;
    }

    public Vector getLibsForType(int iType)
    {
        // Slots start as null, so a type that was never set returns null rather than an empty
        // list.
        return m_libsForType[iType];
    }

    private Vector m_comps = new Vector();
    private Vector m_releaseNotes = new Vector();
    private Vector m_configTools = new Vector();
    private Hashtable m_compsLibsInfo = new Hashtable();
    /**
     * One slot for each library type, 0 to 2.
     */
    private Vector m_libsForType[] = new Vector[3];
}
