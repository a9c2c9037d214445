/*
 * Pairs a name with an OiiiVersion; the constructor is package-private, so only this package
 * creates entries, and neither field changes afterward.
 */
package oracle.sysman.oii.oiii;

public class OiiiInstallCompInvEntry
{

    OiiiInstallCompInvEntry(String sName, OiiiVersion version)
    {
        m_name = sName;
        m_version = version;
    }

    public String getName()
    {
        return m_name;
    }

    public OiiiVersion getVersion()
    {
        return m_version;
    }

    private String m_name;
    private OiiiVersion m_version;
}
