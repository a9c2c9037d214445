// Stand-in for the clusterware's client library (not shipped here): runs the cluster's node
// lister, <crsHome>/bin/olsnodes, or for vendor clusterware the command named by the system
// property oracle.ops.mgmt.cluster.lsnodes (default lsnodes), and reads what it prints.
package oracle.ops.mgmt.cluster;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Vector;

public class ClusterInfo {

    public ClusterInfo(String crsHome) throws ClusterInfoException {
        readNodes(crsHome + "/bin/olsnodes");
    }

    public ClusterInfo() throws ClusterInfoException {
        readNodes(System.getProperty("oracle.ops.mgmt.cluster.lsnodes", "lsnodes"));
    }

    private void readNodes(String sCommand) throws ClusterInfoException {
        Vector nodes = runLister(new String[] {sCommand});
        m_nodeNames = new String[nodes.size()];
        nodes.copyInto(m_nodeNames);
        m_localNodeName = (String) runLister(new String[] {sCommand, "-l"}).firstElement();
    }

    private static Vector runLister(String command[]) throws ClusterInfoException {
        Vector lines = new Vector();
        try {
            Process p = new ProcessBuilder(command).start();
            BufferedReader reader = new BufferedReader(new InputStreamReader(p.getInputStream()));
            for (String sLine = reader.readLine(); sLine != null; sLine = reader.readLine())
                lines.addElement(sLine);
            if (p.waitFor() != 0)
                throw new ClusterInfoException(command[0] + " exited with " + p.exitValue());
        } catch (IOException e) {
            throw new ClusterInfoException(e.getMessage());
        } catch (InterruptedException e) {
            throw new ClusterInfoException(e.getMessage());
        }
        return lines;
    }

    public String[] getNodeNames() {
        return m_nodeNames;
    }

    public String getLocalNodeName() {
        return m_localNodeName;
    }

    private String m_nodeNames[];
    private String m_localNodeName;
}
