/*
 * Tests how OiipgClusterwareInfo picks a kind of clusterware. Each test clears the cached instance
 * and points system properties at settings files in a temporary folder and at the lister under
 * stubs/crs. It also captures standard output, then checks the chosen subclass, location, node
 * names and logged message codes.
 */
package oracle.sysman.oii.oiip.oiipg;

import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintStream;
import java.lang.reflect.Field;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class OiipgClusterwareInfoTest {

    @Rule
    public TemporaryFolder m_tmp = new TemporaryFolder();

    private ByteArrayOutputStream m_out = new ByteArrayOutputStream();
    private PrintStream m_stdout = System.out;

    @Before
    public void setUp() throws Exception {
        // The cached instance is reset by reflection so each call detects afresh; tests call setUp
        // again to repeat detection under new settings.
        Field instance = OiipgClusterwareInfo.class.getDeclaredField("s_oClusterwareInfo");
        instance.setAccessible(true);
        instance.set(null, null);
        // Properties left by earlier tests are cleared, and both settings files point into the
        // empty temporary folder, so they do not exist until written.
        System.clearProperty("oracle.installer.crsLocation");
        System.clearProperty("oracle.installer.clusterware");
        System.setProperty("oracle.installer.oraparam", m_tmp.getRoot() + "/oraparam.ini");
        System.setProperty("oracle.installer.invPtrLoc", m_tmp.getRoot() + "/oraInst.loc");
        // This relative command path assumes the project folder is the working directory.
        System.setProperty("oracle.ops.mgmt.cluster.lsnodes", "stubs/crs/bin/olsnodes");
        m_out.reset();
        System.setOut(new PrintStream(m_out, true));
    }

    @After
    public void tearDown() {
        System.setOut(m_stdout);
    }

    private void write(String sName, String sText) throws IOException {
        File file = new File(m_tmp.getRoot(), sName);
        // Parent folders are created so nested names such as inv/ContentsXML/inventory.xml can be
        // written.
        file.getParentFile().mkdirs();
        FileWriter writer = new FileWriter(file);
        writer.write(sText);
        writer.close();
    }

    @Test
    public void detectsClusterFromCRSLocation() {
        // Setting crsLocation alone makes detection use that folder and its olsnodes.
        System.setProperty("oracle.installer.crsLocation", "stubs/crs");
        OiipgClusterwareInfo info = OiipgClusterwareInfo.getClusterwareInfo();
        assertEquals("stubs/crs", info.getClusterwareLocation());
        assertArrayEquals(new String[] {"node1", "node2"}, info.getNodeNames());
        assertEquals("node1", info.getLocalNodeName());
    }

    @Test
    public void looksUpCompatibleVersionAmongCRSHomes() throws Exception {
        String sCRSHome = new File("stubs/crs").getAbsolutePath();
        write("oraInst.loc", "inventory_loc=" + m_tmp.getRoot() + "/inv\n");
        // Home 1 points nowhere; home 2 is the stubs/crs folder marked CRS="true", whose comps.xml
        // the lookup must read.
        write("inv/ContentsXML/inventory.xml", "<INVENTORY><HOME LOC=\"/nowhere\" IDX=\"1\"/><HOME LOC=\"" + sCRSHome + "\" IDX=\"2\" CRS=\"true\"/></INVENTORY>");
        // A required version of 10.1 is met by the component in that home, so the home's location
        // is reported.
        System.setProperty("oracle.installer.clusterware", "oracle.crs,10.1");
        OiipgClusterwareInfo info = OiipgClusterwareInfo.getClusterwareInfo();
        assertEquals(sCRSHome, info.getClusterwareLocation());
        assertEquals("node1", info.getLocalNodeName());

        setUp();
        // A required version newer than the installed one finds no home: the result is a CRS info
        // object with no location that reports no cluster.
        System.setProperty("oracle.installer.clusterware", "oracle.crs,10.2.0.1.1");
        info = OiipgClusterwareInfo.getClusterwareInfo();
        assertTrue(info instanceof OiipgCRSClusterwareInfo);
        assertNull(info.getClusterwareLocation());
        assertFalse(info.isCluster());
    }

    @Test
    public void entryWithoutTwoValuesIsLoggedAndTriedAgain() throws Exception {
        // Three comma-separated values are rejected with OIIPG1102 and nothing is cached, so the
        // corrected file is read and accepted later.
        write("oraparam.ini", "CLUSTERWARE=oracle.crs,10.2,extra\n");
        assertNull(OiipgClusterwareInfo.getClusterwareInfo());
        assertTrue(m_out.toString().contains("OIIPG1102"));
        write("oraparam.ini", "CLUSTERWARE=oracle.crs,10.2\n");
        assertTrue(OiipgClusterwareInfo.getClusterwareInfo() instanceof OiipgCRSClusterwareInfo);
    }

    @Test
    public void fallsBackToVendorClusterware() throws Exception {
        // With no settings file at all, detection falls back to vendor clusterware and logs
        // OIIPG1103.
        OiipgClusterwareInfo info = OiipgClusterwareInfo.getClusterwareInfo();
        assertTrue(info instanceof OiipgVendorClusterwareInfo);
        assertTrue(m_out.toString().contains("OIIPG1103"));

        setUp();
        // VENDORCLUSTERWARE=true picks vendor clusterware even though a CRS entry is present.
        write("oraparam.ini", "CLUSTERWARE=oracle.crs,10.2\nVENDORCLUSTERWARE=true\n");
        info = OiipgClusterwareInfo.getClusterwareInfo();
        assertTrue(info instanceof OiipgVendorClusterwareInfo);
        assertTrue(m_out.toString().contains("OIIPG1103"));
    }

    @Test
    public void answersVendorClusterwareQueries() {
        OiipgClusterwareInfo info = OiipgClusterwareInfo.getClusterwareInfo();
        assertTrue(info.isVendorClusterwarePresent());
        String nodes[] = info.getVendorClusterwareNodes();
        assertArrayEquals(new String[] {"node1", "node2"}, nodes);
        // Changing the returned array must not affect later results, so each call must hand out a
        // separate array.
        nodes[0] = "changed";
        assertEquals("node1", info.getVendorClusterwareNodes()[0]);

        // A lister that does not exist makes the same object report no vendor clusterware and null
        // nodes, so the vendor answers are not cached.
        System.setProperty("oracle.ops.mgmt.cluster.lsnodes", "stubs/crs/bin/no-such-lister");
        assertFalse(info.isVendorClusterwarePresent());
        assertNull(info.getVendorClusterwareNodes());
    }
}
