/*
 * Tests reading a staged inventory. Each test builds files in a temporary folder and calls
 * OiiiStageInventory.readInventory. It then checks the collected parts, the console message for a
 * missing components file, failure on malformed XML, the default file names and the progress
 * updates.
 */
package oracle.sysman.oii.oiii;

import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintStream;
import java.util.Arrays;
import java.util.Vector;

import oracle.sysman.oii.oiix.OiixProgressListener;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class OiiiStageXMLReaderTest
{

    @Rule
    public TemporaryFolder m_tmp = new TemporaryFolder();

    /**
     * Writes text into the temporary folder and returns the file's path.
     */
    private String write(String sName, String sText)
        throws IOException
    {
        File file = new File(m_tmp.getRoot(), sName);
        FileWriter writer = new FileWriter(file);
        writer.write(sText);
        writer.close();
        return file.getPath();
    }

    private String writeStage()
        throws IOException
    {
        // Only the release notes file is named in invDetails.properties; config.xml and libs.xml
        // must be found under the reader's default names for the first test's assertions to hold.
        write("invDetails.properties", "ReleaseNotesXML=notes.xml\n");
        write("notes.xml", "<NOTES><NOTE LOC=\"a.html\"/><NOTE LOC=\"b.html\"/></NOTES>");
        write("config.xml", "<TOOLS><TOOL NAME=\"netca\"/><TOOL NAME=\"dbca\"/></TOOLS>");
        write("libs.xml", "<LIBS><LIB TYPE=\"0\" NAME=\"l0\"/><LIB TYPE=\"2\" NAME=\"l2\"/><LIB TYPE=\"2\" NAME=\"l2b\"/></LIBS>");
        // products.xml is only named here, not written, so each test decides whether the
        // components file exists.
        return new File(m_tmp.getRoot(), "products.xml").getPath();
    }

    @Test
    public void readsStagedInventory()
        throws IOException
    {
        String sComps = writeStage();
        write("products.xml", "<PRD><COMP NAME=\"oracle.server\" VER=\"10.2\"/><COMP NAME=\"oracle.rdbms\" VER=\"10.2.0.1\"/></PRD>");
        // A target area is passed here but null elsewhere, and the null listener is accepted.
        OiiiStageInventory inv = OiiiStageInventory.readInventory(sComps, null, new OiiiTargetAreaControl());
        // Components keep document order, so index 1 is the second COMP.
        OiiiInstallCompInvEntry comp = (OiiiInstallCompInvEntry)inv.getComponents().elementAt(1);
        assertEquals(2, inv.getComponents().size());
        assertEquals("oracle.rdbms 10.2.0.1", comp.getName() + " " + comp.getVersion());
        assertEquals(Arrays.asList("a.html", "b.html"), inv.getReleaseNotes());
        assertEquals(Arrays.asList("netca", "dbca"), inv.getConfigTools());
        assertEquals(Arrays.asList("l0"), inv.getLibsForType(0));
        // Type 1 has no LIB element, yet an empty list is expected rather than null.
        assertTrue(inv.getLibsForType(1).isEmpty());
        assertEquals(Arrays.asList("l2", "l2b"), inv.getLibsForType(2));
    }

    @Test
    public void missingComponentsFileGivesEmptyInventory()
        throws IOException
    {
        String sComps = writeStage();
        PrintStream stdout = System.out;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Standard output is captured because the missing-file message goes to the console. It is
        // restored in finally even if reading throws.
        System.setOut(new PrintStream(out, true));
        OiiiStageInventory inv;
        try
        {
            inv = OiiiStageInventory.readInventory(sComps, null, null);
        }
        finally
        {
            System.setOut(stdout);
        }
        assertTrue(out.toString().contains("Cannot read inventory file " + sComps));
        // A missing components file is not an error: the inventory has no components, yet the
        // other files are still read.
        assertTrue(inv.getComponents().isEmpty());
        assertEquals(2, inv.getConfigTools().size());
    }

    @Test(expected = IOException.class)
    public void malformedComponentsFileFails()
        throws IOException
    {
        // The COMP element is never closed, so the SAX error must surface as IOException.
        OiiiStageInventory.readInventory(write("products.xml", "<PRD><COMP NAME=\"x\" VER=\"1\"></PRD>"), null, null);
    }

    @Test
    public void withoutInvDetailsNamesAreBare()
        throws IOException
    {
        // With no invDetails.properties in the folder, the library file name is the bare default.
        assertEquals("libs.xml", OiiiStageXMLReader.getLibsFileName(m_tmp.getRoot().getPath()));
    }

    @Test
    public void progressListenerIsUpdatedUntilReturn()
        throws Exception
    {
        final Vector calls = new Vector();
        OiixProgressListener listener = new OiixProgressListener()
        {
            public void setStatus(String sStatus)
            {
                calls.addElement(sStatus);
            }

            public void setTotalBytes(long lTotal)
            {
                calls.addElement(Long.valueOf(lTotal));
            }

            public void setCompletedBytes(long lCompleted)
            {
                calls.addElement(Long.valueOf(lCompleted));
            }
        };
        // An empty PRD document still runs through progress reporting.
        OiiiStageInventory.readInventory(write("products.xml", "<PRD/>"), listener, null);
        // The first two calls must be the status text, then a total of 100.
        assertEquals(Arrays.asList("Reading the staged inventory...", Long.valueOf(100L)), calls.subList(0, 2));
        int iCalls = calls.size();
        // After the read returns, waiting more than a second must add no calls, which shows the
        // progress updates were stopped.
        Thread.sleep(1200L);
        assertEquals(iCalls, calls.size());
    }
}
