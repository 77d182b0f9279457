// Stand-in for the installer's version type: a dotted numeric version, checked and given back.
package oracle.sysman.oii.oiii;

public class OiiiVersion
{
    private final String verString;

    public OiiiVersion(String version)
    {
        if (!version.matches("[0-9]+(\\.[0-9]+)*"))
        {
            throw new IllegalArgumentException("Not a dotted numeric version: " + version);
        }
        verString = version;
    }

    public String getVerString()
    {
        return verString;
    }//end getVerString
}//end class OiiiVersion
