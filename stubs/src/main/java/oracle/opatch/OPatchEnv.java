// Stand-in for the patching tool's OPatchEnv: only the platform check that GIEnv calls.
package oracle.opatch;

public class OPatchEnv
{
    public static boolean isWindows()
    {
        return System.getProperty("os.name", "").startsWith("Windows");
    }//end isWindows
}//end class OPatchEnv
