/*
 * Carries the component name and minimum version that OiiiInstallInventory.getCompatCompEntry
 * reads directly through package access.
 */
package oracle.sysman.oii.oiii;

import java.util.Vector;

/**
 * Identifies a component to look for; only its name and version are read.
 */
public class OiiiCompInstallID
{

    public OiiiCompInstallID(String sName, OiiiVersion version, Vector platforms, OiiiVersion minVersion, int i1, int i2, int i3)
    {
        m_name = sName;
        m_version = version;
    }

    String m_name;
    OiiiVersion m_version;
}
