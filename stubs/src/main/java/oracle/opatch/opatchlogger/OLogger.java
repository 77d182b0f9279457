// Stand-in for the patching tool's log: hands each line on to java.util.logging.
package oracle.opatch.opatchlogger;

import java.util.logging.Logger;

public class OLogger
{
    private static final Logger LOG = Logger.getLogger("oracle.opatch");

    public static void printlnOnLog(String line)
    {
        LOG.info(line);
    }//end printlnOnLog
}//end class OLogger
