package oracle.opatchauto.gi;

import java.io.PrintWriter;
import java.io.StringWriter;

import oracle.opatch.opatchlogger.OLogger;

/**
 * Writes to the log for the classes of this package.
 */
class GILogger 
{
    /**
     * Writes the throwable's whole stack trace to the log.
     */
    static void printStackTrace(Throwable t)
    {
        StringWriter trace = new StringWriter();
        t.printStackTrace(new PrintWriter(trace));
        OLogger.printlnOnLog(trace.toString());
    }//end printStackTrace
}//end class GILogger
