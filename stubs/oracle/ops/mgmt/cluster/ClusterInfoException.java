// Stand-in for the clusterware's client library (not shipped here): the node lister failed.
package oracle.ops.mgmt.cluster;

public class ClusterInfoException extends Exception {

    public ClusterInfoException(String sMessage) {
        super(sMessage);
    }
}
