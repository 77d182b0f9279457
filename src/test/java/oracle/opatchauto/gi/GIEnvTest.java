/*
 * Tests GIEnv's static behaviour: the header it prints to standard output, the flags it derives
 * from command-line arguments, the platform paths it picks from the os.name system property, and
 * the marker for databases chosen on the command line. Each test that changes global state
 * (System.out or a system property) restores it in a finally block, so later tests see the real
 * values.
 */
package oracle.opatchauto.gi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.FileReader;
import java.io.PrintStream;
import java.util.Properties;

import org.junit.Test;

/**
 * One test a job of GIEnv; surefire gives this class a fresh JVM, as GIEnv's flags are only ever set.
 */
public class GIEnvTest 
{
    @Test
    public void headerPrintsVersionsAndLocation() throws Exception
    {
        Properties bundle = new Properties();
        // The expected installer version is read from the stub resource, so the assertion follows
        // that file instead of a fixed number.
        try (FileReader in = new FileReader("stubs/src/main/resources/OUIVersion.properties"))
        {
            bundle.load(in);
        }
        // The header is expected to report this property's value as its "Running from" line.
        System.setProperty("OPatchauto.GI_INFO_LOC", "/u01/app/grid");
        PrintStream out = System.out;
        ByteArrayOutputStream captured = new ByteArrayOutputStream();
        // Output is captured here and restored in finally, so a failing header call cannot leave
        // System.out redirected.
        System.setOut(new PrintStream(captured, true));
        try
        {
            GIEnv.printOPatchAutoHeader();
        }
        finally
        {
            System.setOut(out);
        }
        String header = captured.toString();
        assertTrue(header, header.contains("OPatchauto Version : 12.1.0.1.9\n"));
        assertTrue(header, header.contains("OUI Version        : " + bundle.getProperty("INSTALLER_VERSION") + "\n"));
        assertTrue(header, header.contains("Running from       : /u01/app/grid\n"));
    }//end headerPrintsVersionsAndLocation

    /**
     * Runs processArguments, then checks all three flags, naming in each message the flag that
     * differs.
     */
    private static void assertArguments(String[] args, boolean root, boolean config, boolean help)
    {
        GIEnv.processArguments(args);
        assertEquals("needs root", root, GIEnv.isNeedsRoot());
        assertEquals("config validation", config, GIEnv.isConfigValidation());
        assertEquals("help", help, GIEnv.isHelp());
    }//end assertArguments

    @Test
    public void argumentsSetFlagsInOrder()
    {
        assertArguments(new String[] {"lsinventory"}, false, false, false);
        assertArguments(new String[] {"lspatches"}, false, true, false);
        assertArguments(new String[] {"apply"}, true, true, false);
        // The steps option is matched in any case: adding it to apply or rollback expects
        // needs-root false where the command alone expects true.
        assertArguments(new String[] {"apply", "--GENERATESTEPS"}, false, true, false);
        assertArguments(new String[] {"rollback"}, true, true, false);
        assertArguments(new String[] {"rollback", "--generatesteps"}, false, true, false);
        assertArguments(new String[] {"resume"}, true, true, false);
        assertArguments(new String[] {"resume", "-oh", "-help"}, false, true, true);
        // A null argument array is expected to turn on config validation and help.
        assertArguments(null, false, true, true);
    }//end argumentsSetFlagsInOrder

    @Test
    public void platformAnswersByOperatingSystem()
    {
        // Each row holds the OS name, oratab path, OLR location, AIX flag and HP-UX flag;
        // unrecognised names such as Plan9 give "n/a".
        String[][] cases = {
            {"Linux", "/etc/oratab", "OLR_LOC_LINUX", "false", "false"},
            {"AIX", "/etc/oratab", "OLR_LOC_LINUX", "true", "false"},
            {"HP-UX", "/var/opt/oracle/oratab", "/var/opt/oracle/olr.loc", "false", "true"},
            {"SunOS", "/var/opt/oracle/oratab", "/var/opt/oracle/olr.loc", "false", "false"},
            {"Windows Server 2019", "n/a", "n/a", "false", "false"},
            {"Plan9", "n/a", "n/a", "false", "false"}};
        String osName = System.getProperty("os.name");
        try
        {
            for (String[] c : cases)
            {
                System.setProperty("os.name", c[0]);
                assertEquals(c[0], c[1], GIEnv.getOratabLocation());
                assertEquals(c[0], c[2], GIEnv.getOLRLocation());
                assertEquals(c[0], Boolean.parseBoolean(c[3]), GIEnv.isAIXPlatform());
                assertEquals(c[0], Boolean.parseBoolean(c[4]), GIEnv.isHPUXPlatform());
            }
        }
        finally
        {
            System.setProperty("os.name", osName);
        }
    }//end platformAnswersByOperatingSystem

    @Test
    public void nullSelectedDatabasesStillMarkCommandLine()
    {
        // Relies on nothing earlier in this JVM having set the marker; a null selection must still
        // set it.
        assertFalse(GIEnv.isSetCmdDatabase());
        GIEnv.setSelectedDatabases(null);
        assertTrue(GIEnv.isSetCmdDatabase());
    }//end nullSelectedDatabasesStillMarkCommandLine
}//end class GIEnvTest
