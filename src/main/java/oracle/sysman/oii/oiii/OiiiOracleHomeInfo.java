/*
 * Read-only record of one inventory home: its folder, its numeric index, which lookups match on,
 * and whether it is marked as a CRS home.
 */
package oracle.sysman.oii.oiii;

public class OiiiOracleHomeInfo
{

    OiiiOracleHomeInfo(String sLocation, int iIndex, boolean bCRSHome)
    {
        m_location = sLocation;
        m_index = iIndex;
        m_bCRSHome = bCRSHome;
    }

    public String getLocation()
    {
        return m_location;
    }

    public int getIndex()
    {
        return m_index;
    }

    public boolean isCRSHome()
    {
        return m_bCRSHome;
    }

    private String m_location;
    private int m_index;
    private boolean m_bCRSHome;
}
