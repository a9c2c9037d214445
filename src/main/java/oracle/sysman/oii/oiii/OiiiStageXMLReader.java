/*
 * Builds a staging-area inventory from XML files: a components file at the given location, plus
 * release notes, config tools and libraries files in its parent directory. Each side file's name
 * comes from that directory's inventory detail properties, or a default name is used.
 * readInventory first reads the components, which produces the inventory object. The release notes
 * and config handlers then add to that object, and the library vectors are attached last. Each
 * reader makes its own SAX parser and handler, closes its streams in a finally block, and turns
 * SAX errors into an IOException. A progress listener, when given, is driven by a background
 * thread that is stopped and joined before returning.
 */
package oracle.sysman.oii.oiii;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.util.Properties;
import java.util.Vector;

import oracle.sysman.oii.oiio.oiiol.OiiolTextLogger;
import oracle.sysman.oii.oiix.OiixDebug;
import oracle.sysman.oii.oiix.OiixPathOps;
import oracle.sysman.oii.oiix.OiixProgressListener;
import oracle.sysman.oii.oiix.OiixProgressRun;
import oracle.sysman.oii.oiix.OiixResourceBundle;
import oracle.sysman.oix.oixs.OixsXMLOps;

import org.xml.sax.InputSource;
import org.xml.sax.Parser;
import org.xml.sax.SAXException;

class OiiiStageXMLReader
  implements OiiiStageInventoryReader
{

    /**
     * Lazily creates one shared reader and returns that same instance on later calls; the reader
     * holds no per-read fields, since each read builds its own parser and handler.
     */
    static OiiiStageXMLReader getReader()
    {
        if(s_reader == null)
            s_reader = new OiiiStageXMLReader();
        return s_reader;
    }

    public OiiiStageInventory readInventory(String sInvLoc, OiixProgressListener progressListener, OiiiTargetAreaControl areaCtrl)
        throws IOException
    {
        OiixProgressRun progRun = null;
        Thread progThread = null;
        // Progress is shown only when a listener is given; a background OiixProgressRun thread
        // then drives it against a total of 100 while reading runs on this thread.
        if(progressListener != null)
        {
            progressListener.setStatus(OiixResourceBundle.getString("S_STGINV_PROG_MSG"));
            progressListener.setTotalBytes(100L);
            progRun = new OiixProgressRun(progressListener, 38, 1000);
            progThread = new Thread(progRun);
            progThread.start();
        }
        // The location is put in standard form first, so the parent directory taken from it, where
        // the side files are looked up, is derived from the normalized path.
        sInvLoc = OiixPathOps.getStandardForm(sInvLoc);
        OiiiStageInventory.readInvDetailsProps(OiixPathOps.getParentDir(sInvLoc));
        String parDir = OiixPathOps.getParentDir(sInvLoc);
        String sRelNotesXML = getReleaseNotesFileName(parDir);
        String sConfigXML = getConfigFileName(parDir);
        String sLibsXML = getLibsFileName(parDir);
        OiiiStageInventory retInv = null;
        try
        {
            // Order matters: the components read yields the inventory object that the release
            // notes and config handlers then fill in, and libraries are attached only after both.
            retInv = readComps(sInvLoc, areaCtrl);
            readReleaseNotes(retInv, sRelNotesXML);
            readConfigTools(retInv, sConfigXML);
            // readLibs returns three vectors, one per library type index 0 to 2; the whole array
            // is also wrapped as the libraries info stored under index 0.
            Vector libs[] = readLibs(sLibsXML);
            OiiiLibrariesInfo libInfo = new OiiiLibrariesInfo(libs);
            retInv.setAllCompsLibsInfo(0, libInfo);
            retInv.setAllLibsInfoForType(0, libs[0]);
            retInv.setAllLibsInfoForType(1, libs[1]);
            retInv.setAllLibsInfoForType(2, libs[2]);
        }
        finally
        {
            // Updates are switched off and the thread is joined, also when reading fails, so no
            // progress updates follow the return. A failed join is only printed.
            if(progressListener != null)
                try
                {
                    progRun.setUpdateProgress(false);
                    progThread.join();
                }
                catch(Exception e)
                {
                    e.printStackTrace();
                }
        }
        return retInv;
    }

    /**
     * A missing file is logged and yields an empty inventory instead of an exception. SAX errors
     * become an IOException. Other exceptions are printed and become an IOException too.
     */
    private OiiiStageInventory readComps(String sFileName, OiiiTargetAreaControl areaCtrl)
        throws IOException
    {
        long lTime = 0L;
        if(OiixDebug.PRINT_TIME)
            lTime = System.currentTimeMillis();
        OiiiStageXMLHandler handler = null;
        FileReader fReader = null;
        BufferedReader bReader = null;
        try
        {
            // One handler receives both document events and parse errors, and after a successful
            // parse it holds the inventory returned at the end.
            Parser parser = OixsXMLOps.createSAXParser();
            handler = new OiiiStageXMLHandler(sFileName, areaCtrl);
            parser.setDocumentHandler(handler);
            parser.setErrorHandler(handler);
            try
            {
                fReader = new FileReader(sFileName);
                bReader = new BufferedReader(fReader);
            }
            catch(FileNotFoundException e)
            {
                String sArgs[] = {
                    sFileName
                };
                OiiolTextLogger.appendText(OiixResourceBundle.getString("S_LOG_INV_READ_ERROR", sArgs));
                return new OiiiStageInventory();
            }
            parser.parse(new InputSource(bReader));
        }
        catch(SAXException e)
        {
            e.printStackTrace();
            throw new IOException(e.getMessage());
        }
        catch(Exception e)
        {
            e.printStackTrace();
            System.err.println("Exception in parsing comps:" + e.getMessage());
            throw new IOException(e.getMessage());
        }
        finally
        {
            // The readers are null when the file could not be opened, so closing is skipped then;
            // an IOException from close reaches the caller.
            if(bReader != null)
            {
                bReader.close();
                fReader.close();
            }
        }
        if(OiixDebug.PRINT_TIME)
            OiixDebug.printTimeMsg("XML Reader, Read Comps for Stage Inventory ", System.currentTimeMillis() - lTime);
        return handler.getInventory();
    }

    /**
     * Parses the libraries file in stage-session mode and returns the handler's library vectors. A
     * missing file yields three empty vectors, so callers can index 0 to 2 without checks. SAX
     * errors become an IOException, while other I/O errors from parsing or closing pass through
     * unchanged.
     */
    Vector[] readLibs(String sLibsFileLoc)
        throws IOException
    {
        long lTime = 0L;
        if(OiixDebug.PRINT_TIME)
            lTime = System.currentTimeMillis();
        OiiiLibsXMLHandler handler = null;
        FileReader fReader = null;
        BufferedReader bReader = null;
        try
        {
            boolean bStageSession = true;
            handler = new OiiiLibsXMLHandler(bStageSession);
            Parser parser = OixsXMLOps.createSAXParser();
            parser.setDocumentHandler(handler);
            parser.setErrorHandler(handler);
            try
            {
                fReader = new FileReader(sLibsFileLoc);
                bReader = new BufferedReader(fReader);
            }
            catch(FileNotFoundException e)
            {
                Vector vLibs[] = {
                    new Vector(), new Vector(), new Vector()
                };
                return vLibs;
            }
            parser.parse(new InputSource(bReader));
        }
        catch(SAXException e)
        {
            e.printStackTrace();
            throw new IOException(e.getMessage());
        }
        finally
        {
            if(bReader != null)
            {
                bReader.close();
                fReader.close();
            }
        }
        if(OiixDebug.PRINT_TIME)
            OiixDebug.printTimeMsg("XML Reader, Read Libs from StageInventory ", System.currentTimeMillis() - lTime);
        return handler.getLibraries();
    }

    /**
     * Lets the release notes handler add entries to the given inventory; nothing is returned. A
     * file that does not exist is skipped silently, while one that exists but cannot be opened is
     * logged and skipped. Malformed XML becomes an IOException.
     */
    void readReleaseNotes(OiiiStageInventory inv, String sFileName)
        throws IOException
    {
        if(!new File(sFileName).exists())
            return;
        long lTime = 0L;
        if(OiixDebug.PRINT_TIME)
            lTime = System.currentTimeMillis();
        OiiiReleaseNotesXMLHandler handler = null;
        FileReader fReader = null;
        BufferedReader bReader = null;
        try
        {
            Parser parser = OixsXMLOps.createSAXParser();
            handler = new OiiiReleaseNotesXMLHandler(inv);
            parser.setDocumentHandler(handler);
            parser.setErrorHandler(handler);
            try
            {
                fReader = new FileReader(sFileName);
                bReader = new BufferedReader(fReader);
            }
            catch(FileNotFoundException e)
            {
                String sArgs[] = {
                    sFileName
                };
                OiiolTextLogger.appendText(OiixResourceBundle.getString("S_LOG_INV_READ_ERROR", sArgs));
                return;
            }
            parser.parse(new InputSource(bReader));
        }
        catch(SAXException e)
        {
            e.printStackTrace();
            throw new IOException(e.getMessage());
        }
        finally
        {
            if(bReader != null)
            {
                bReader.close();
                fReader.close();
            }
        }
        if(OiixDebug.PRINT_TIME)
            OiixDebug.printTimeMsg("XML Reader, Relase notes for Stage Inventory ", System.currentTimeMillis() - lTime);
    }

    /**
     * Same flow as readReleaseNotes, but the config handler adds config tool data to the given
     * inventory.
     */
    void readConfigTools(OiiiStageInventory inv, String sFileName)
        throws IOException
    {
        if(!new File(sFileName).exists())
            return;
        long lTime = 0L;
        if(OiixDebug.PRINT_TIME)
            lTime = System.currentTimeMillis();
        OiiiConfigXMLHandler handler = null;
        FileReader fReader = null;
        BufferedReader bReader = null;
        try
        {
            Parser parser = OixsXMLOps.createSAXParser();
            handler = new OiiiConfigXMLHandler(inv);
            parser.setDocumentHandler(handler);
            parser.setErrorHandler(handler);
            try
            {
                fReader = new FileReader(sFileName);
                bReader = new BufferedReader(fReader);
            }
            catch(FileNotFoundException e)
            {
                String sArgs[] = {
                    sFileName
                };
                OiiolTextLogger.appendText(OiixResourceBundle.getString("S_LOG_INV_READ_ERROR", sArgs));
                return;
            }
            parser.parse(new InputSource(bReader));
        }
        catch(SAXException e)
        {
            e.printStackTrace();
            throw new IOException(e.getMessage());
        }
        finally
        {
            if(bReader != null)
            {
                bReader.close();
                fReader.close();
            }
        }
        if(OiixDebug.PRINT_TIME)
            OiixDebug.printTimeMsg("XML Reader, Relase notes for Stage Inventory ", System.currentTimeMillis() - lTime);
    }

    /**
     * A property value overrides the default name, and the result is joined to parDir only when
     * properties were found. Example: parDir /stage with LibsXML=mylibs.xml gives mylibs.xml
     * joined onto /stage, and without that key libs.xml joined onto /stage. With null properties
     * the bare libs.xml is returned, which FileReader then resolves against the working directory.
     */
    private static String getFileName(String parDir, Properties invDetails, String keyInProp, String defFileName)
    {
        String sRetFileName = defFileName;
        if(invDetails != null)
        {
            String sNameInProp = invDetails.getProperty(keyInProp);
            if(sNameInProp != null)
                sRetFileName = sNameInProp;
            if(parDir != null)
                sRetFileName = OiixPathOps.concatPath(parDir, sRetFileName);
        }
        return sRetFileName;
    }

    /**
     * Each getter here reads the detail properties of parDir and looks up its own key, with its
     * own default name.
     */
    static String getReleaseNotesFileName(String parDir)
    {
        Properties invDetails = OiiiStageInventory.readInvDetailsProps(parDir);
        return getFileName(parDir, invDetails, "ReleaseNotesXML", "releaseNotes.xml");
    }

    static String getConfigFileName(String parDir)
    {
        Properties invDetails = OiiiStageInventory.readInvDetailsProps(parDir);
        return getFileName(parDir, invDetails, "configXML", "config.xml");
    }

    static String getLibsFileName(String parDir)
    {
        Properties invDetails = OiiiStageInventory.readInvDetailsProps(parDir);
        return getFileName(parDir, invDetails, "LibsXML", "libs.xml");
    }

    /**
     * Unlike the other getters, this name is fixed rather than looked up in properties, and it is
     * always joined to parDir.
     */
    static String getInvDetailsFileName(String parDir)
    {
        return OiixPathOps.concatPath(parDir, "invDetails.properties");
    }

    static String getSHPropsFileName(String parDir)
    {
        Properties invDetails = OiiiStageInventory.readInvDetailsProps(parDir);
        return getFileName(parDir, invDetails, "SHPropsXML", "shiphomeproperties.xml");
    }

    /**
     * Shared instance, created on demand by getReader.
     */
    private static OiiiStageXMLReader s_reader = null;

}
