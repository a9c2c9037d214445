/*
 * Wraps one component's per-type library lists, which OiiiStageInventory stores by component
 * index.
 */
package oracle.sysman.oii.oiii;

import java.util.Vector;

class OiiiLibrariesInfo
{

    OiiiLibrariesInfo(Vector libs[])
    {
        m_libs = libs;
    }

    private Vector m_libs[];
}
