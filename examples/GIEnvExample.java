import oracle.opatchauto.gi.GIEnv;

/**
 * Prints the header, then what GIEnv makes of this program's arguments and platform.
 */
public class GIEnvExample
{
    public static void main(String[] args)
    {
        GIEnv.printOPatchAutoHeader();
        GIEnv.processArguments(args);
        System.out.println("Needs root         : " + GIEnv.isNeedsRoot());
        System.out.println("Config validation  : " + GIEnv.isConfigValidation());
        System.out.println("Help               : " + GIEnv.isHelp());
        System.out.println("Oratab             : " + GIEnv.getOratabLocation());
        System.out.println("OLR location       : " + GIEnv.getOLRLocation());
    }//end main
}//end class GIEnvExample
