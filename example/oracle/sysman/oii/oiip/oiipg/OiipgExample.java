/*
 * Queries clusterware first and prints each answer. It stops early when none is found, so a staged
 * inventory is read only when clusterware exists and a file argument is given. Inventory reading
 * then goes through OiiiStageInventory.readInventory, and the resulting lists are printed as they
 * come back.
 */
package oracle.sysman.oii.oiip.oiipg;

import java.util.Arrays;
import java.util.Vector;

import oracle.sysman.oii.oiii.OiiiInstallCompInvEntry;
import oracle.sysman.oii.oiii.OiiiStageInventory;
import oracle.sysman.oii.oiix.OiixProgressListener;

/**
 * Prints the cluster this machine belongs to and, given a components file, the staged inventory.
 */
public class OiipgExample {

    public static void main(String args[]) throws Exception {
        OiipgClusterwareInfo info = OiipgClusterwareInfo.getClusterwareInfo();
        // A null result ends the run before any argument is looked at.
        if (info == null) {
            System.out.println("No clusterware found");
            return;
        }
        System.out.println("Clusterware: " + info.getClass().getName());
        System.out.println("isCluster: " + info.isCluster());
        System.out.println("Location: " + info.getClusterwareLocation());
        System.out.println("Nodes: " + Arrays.toString(info.getNodeNames()));
        System.out.println("Local node: " + info.getLocalNodeName());
        System.out.println("Vendor clusterware present: " + info.isVendorClusterwarePresent());
        System.out.println("Vendor nodes: " + Arrays.toString(info.getVendorClusterwareNodes()));
        if (args.length == 0)
            return;
        // The listener prints only status text and drops byte counts; the target area is passed as
        // null, as the reader tests also do.
        OiiiStageInventory inv = OiiiStageInventory.readInventory(args[0], new OiixProgressListener() {
            public void setStatus(String sStatus) {
                System.out.println("Status: " + sStatus);
            }

            public void setTotalBytes(long lTotal) {
            }

            public void setCompletedBytes(long lCompleted) {
            }
        }, null);
        // The list is a raw Vector, so each element is cast back to the entry type.
        Vector comps = inv.getComponents();
        for (int i = 0; i < comps.size(); i++) {
            OiiiInstallCompInvEntry comp = (OiiiInstallCompInvEntry) comps.elementAt(i);
            // The version prints as its original text through OiiiVersion.toString.
            System.out.println("Component: " + comp.getName() + " " + comp.getVersion());
        }
        System.out.println("Release notes: " + inv.getReleaseNotes());
        System.out.println("Config tools: " + inv.getConfigTools());
        // Types run 0 to 2, matching the three slots of the inventory's library array.
        for (int i = 0; i < 3; i++)
            System.out.println("Libs of type " + i + ": " + inv.getLibsForType(i));
    }
}
