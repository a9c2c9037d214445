/*
 * Contract for loading a staged inventory from a file path while reporting progress to a listener
 * that may be null.
 */
package oracle.sysman.oii.oiii;

import java.io.IOException;

import oracle.sysman.oii.oiix.OiixProgressListener;

interface OiiiStageInventoryReader
{

    OiiiStageInventory readInventory(String sInvLoc, OiixProgressListener progressListener, OiiiTargetAreaControl areaCtrl)
        throws IOException;
}
