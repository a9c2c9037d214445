/*
 * Keeps the text for display and its dot-split parts for ordering.
 */
package oracle.sysman.oii.oiii;

import oracle.sysman.oii.oiix.OiixFunctionOps;

/**
 * A dotted version, compared part by part; a missing part counts as 0.
 */
public class OiiiVersion
{

    public OiiiVersion(String sVersion)
    {
        m_version = sVersion;
        m_parts = OiixFunctionOps.explodeString(sVersion, ".");
    }

    boolean isOlderThan(OiiiVersion other)
    {
        int iLen = Math.max(m_parts.length, other.m_parts.length);
        for(int i = 0; i < iLen; i++)
        {
            int iDiff = getPart(i) - other.getPart(i);
            if(iDiff != 0)
                return iDiff < 0;
        }
        // Equal versions, such as 10.2 and 10.2.0, are not older than each other.
        return false;
    }

    private int getPart(int i)
    {
        // A non-numeric part throws NumberFormatException only when that part is compared.
        return i < m_parts.length ? Integer.parseInt(m_parts[i]) : 0;
    }

    public String toString()
    {
        return m_version;
    }

    private String m_version;
    private String m_parts[];
}
