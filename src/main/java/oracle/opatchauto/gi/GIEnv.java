/*
 * Holds process-wide static state for one automation run: install file locations and platform
 * checks derived from the os.name system property, flags parsed from the command line, and values
 * other classes in the package store here (environment properties, missing patches per home,
 * selected databases). processArguments must run before isNeedsRoot, isConfigValidation or isHelp
 * are read, because those flags start false and only that method sets them. Setters store the
 * reference they are given, so every caller shares the same map, set and Properties objects.
 */
package oracle.opatchauto.gi;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Properties;
import java.util.ResourceBundle;

import model.common.OracleHome;

import oracle.opatch.OPatchEnv;
import oracle.opatch.opatchlogger.OLogger;
import oracle.sysman.oii.oiii.OiiiVersion;

public class GIEnv 
{
	private static boolean crshomeShared = false;

	private static boolean isCrsPatchesPatched = false;

	/**
	 * Starts as an empty map and is replaced wholesale by setMissPatchesForHome, not merged.
	 */
	private static HashMap<OracleHome , ArrayList<String> > missPatchesForHome =
		new HashMap<OracleHome , ArrayList<String>>();

	private static Properties envVariables = null;
	private static boolean configValidation = false;
    	private static boolean needsRoot = false;
    	
    	private static boolean systemConfigured = false;
    	private static boolean isHelp = false; 
        /**
         * Raw set that stays null until setSelectedDatabases is called.
         */
        private static HashSet selectedDBs = null;
        /**
         * Lets callers tell "never set" apart from a set that was assigned, including an assigned
         * null.
         */
        private static boolean isCmdDatabase = false;

        /**
         * Falls back to an empty string when the property is absent, so the equalsIgnoreCase
         * checks below never see null and land in the "n/a" branches.
         */
        protected static String getOsName()
        {
            return System.getProperty("os.name", "");    
        }
        
        /**
         * The Windows check wins before os.name is consulted; any other unix name, for example
         * "FreeBSD", yields "n/a".
         */
        public static String getOLRLocation() 
        {
            String olrLoc = "";
        	
			if(OPatchEnv.isWindows())
			{
				olrLoc = "n/a";
			}
			else//platform is unix 
			{
                String osname = getOsName();
                if(osname.equalsIgnoreCase("Linux") ||
                	osname.equalsIgnoreCase("AIX"))
                {
                	olrLoc = "OLR_LOC_LINUX";
                }
                else
                if(osname.equalsIgnoreCase("HP-UX") || 
                	osname.equalsIgnoreCase("SunOS"))
                {
                	olrLoc = "/var/opt/oracle/olr.loc";
                }
                else
                {
                	olrLoc = "n/a";
                }
			}                       	
        		
	    	return olrLoc;
        }//end getOLRLocation

		/**
		 * Names are compared ignoring case, so os.name "SunOS" or "sunos" both give
		 * /var/opt/oracle/oratab, while an unlisted name gives "n/a".
		 */
		public static String getOratabLocation() 
		{
	            String oratab = "";
	        	
				if(OPatchEnv.isWindows())
				{
					oratab = "n/a";
				}
				else//platform is unix 
				{
	                String osname = getOsName();
	                if(osname.equalsIgnoreCase("Linux") ||
	                	osname.equalsIgnoreCase("AIX"))
	                {
	                	oratab = "/etc/oratab";
	                }
	                else
	                if(osname.equalsIgnoreCase("HP-UX") || 
	                	osname.equalsIgnoreCase("SunOS"))
	                {
	                	oratab = "/var/opt/oracle/oratab";
	                }
	                else
	                {
	                	oratab = "n/a";
	                }
				}                       	
	        		
		    return oratab;            
		}//end getOratabLocation
		
        /**
         * True only when os.name equals "AIX" ignoring case; an empty or missing property gives
         * false.
         */
        public static boolean isAIXPlatform() 
        {
            String osname = getOsName();
            if(osname.equalsIgnoreCase("AIX"))
            {
            	return true;
            }
            return false;
        }//end isAIXPlatform
        
		public static boolean isHPUXPlatform() {
            String osname = getOsName();
            if(osname.equalsIgnoreCase("HP-UX"))
            {
            	return true;
            }
            return false;			
		}//end isHPUXPlatform
		
        protected static void setCrsPatchesPatched(boolean flag)
        {
        	isCrsPatchesPatched = flag;
        }//end setCrsPatchesPatched
        
        protected static boolean isCrsPatchesPatched()
        {
        	return isCrsPatchesPatched;	
        }//end isCrsPatchesPatched
        
        protected static void setCrshomeShared(boolean flag)
        {
        	crshomeShared = flag;
        }//end setCrshomeShared
        
        protected static boolean isCrshomeShared()
        {
        	return crshomeShared;
        }//end isCrshomeShared
        
    	protected static HashMap<OracleHome, ArrayList<String>> 
			getMissPatchesForHome() 
    	{
			return missPatchesForHome;
		}

    	protected static void setMissPatchesForHome(
			HashMap<OracleHome, ArrayList<String>> missPatchesForHome) 
    	{
			GIEnv.missPatchesForHome = missPatchesForHome;
		}	

		/**
		 * Returns the compile-time constant from Version, so the value only changes when that
		 * class is rebuilt.
		 */
		protected static String retriveOPatchautoVersion()
		{
		    return Version.OPATCHAUTO_VERSION;			
		}//end retriveOPatchautoVersion
		
		/**
		 * To print OPatchAuto header
		*/
		public static void printOPatchAutoHeader()
		{
			//Get the OUI version
	        OiiiVersion ver = null;
	        
	        // Any Throwable, including a missing bundle or missing key, is logged and leaves ver
	        // null, so the header still prints with "n/a" instead of aborting.
	        try
	        {
	            ResourceBundle oResBundle = ResourceBundle.getBundle("OUIVersion"); 
	            ver = new OiiiVersion(oResBundle.getString("INSTALLER_VERSION"));
	        }
	        catch (Throwable t) {
	        	
	            GILogger.printStackTrace(t);
	            OLogger.printlnOnLog("Exception occured while getting the OUI version.");            
	        }
	           
	    	String ouiVer = (ver != null)?ver.getVerString():"n/a";

	    	//Build the header with the copyright
	    	StringBuilder strBuf= new StringBuilder()
	    	.append("OPatch Automation Tool").append("\n")
	    	.append("Copyright (c)"+Version.COPYRIGHT_YEAR+", Oracle Corporation. All rights reserved.\n\n")
	    	.append("OPatchauto Version : ").append(Version.OPATCHAUTO_VERSION).append("\n")
	    	.append("OUI Version        : ").append(ouiVer).append("\n")
	    	.append("Running from       : ").append(System.getProperty("OPatchauto.GI_INFO_LOC")).append("\n");

	    	// If the OPatchauto.GI_INFO_LOC property is unset, StringBuilder.append writes the
	    	// text "null" on the "Running from" line.
	    	System.out.println(strBuf.toString());			
		}
		public static void processArguments(String[] args)
		{			
			// "--generateSteps" is compared case-insensitively, while "-help" and "-h" must match
			// exactly.
			String generateStepsOption = "--generateSteps";
			
			// A null array leaves every flag untouched.
			if (args != null)
		    {       
		        String commandName = "";
		        if(args.length>0)
		        {
		            // The command is always the first argument, matched case-sensitively; an empty
		            // array leaves "" which matches no command.
		            commandName = args[0];
		        }			        
		        
		        boolean isGenerateSteps = false;    
		        // Options are scanned across all positions, including index 0, so "-h" alone still
		        // sets isHelp.
		        for (int i = 0; i < args.length; i++)
		        {           
		            String arg = args[i];           
		            if(arg.equals("-help") ||
		            		arg.equals("-h"))
		            {            	
		                // isHelp and configValidation are only ever set to true, so repeated calls
		                // can turn them on but never off.
		                isHelp = true;
		            }
		            if(arg.equalsIgnoreCase(generateStepsOption))
		            {
		            	isGenerateSteps = true;
		            }    
		        }	
		        if (commandName.equals("apply") ||
		            commandName.equals("rollback") ||
		            commandName.equals("resume"))
		        {
		            // Only these three commands can change state, so only they may need root.
		            needsRoot = true;
		        } 
		        if (commandName.equals("apply") ||
			        commandName.equals("rollback") ||
			        commandName.equals("resume") ||
			        commandName.equals("lspatches") ||
			        commandName.equals("checkapplicable")
			       )
			    {	            	
			            // Validation also covers the read-only lspatches and checkapplicable
			            // commands, which never need root.
			            configValidation = true;
			    }

		        // Help or step generation cancels the root requirement: {"apply","-h"} first sets
		        // needsRoot true and then clears it here, {"apply"} keeps it true, and
		        // {"lspatches"} sets configValidation while needsRoot stays false.
		        needsRoot = (needsRoot && !(isHelp || isGenerateSteps));		        	
		    }    	
		}//processArguments

		public static boolean isConfigValidation()
		{
			return configValidation;
		}

		public static boolean isNeedsRoot() {
			return needsRoot;
		}	
		
		protected static void setEnvInfo(Properties envInfo)
		{
			envVariables = envInfo;
		}
		
		protected static Properties getEnvInfo()
		{
			return envVariables;
		}

		public static boolean isSystemConfigured() {
			return systemConfigured;
		}

		public static void setSystemConfigured(boolean systemConfiged) {
			systemConfigured = systemConfiged;
		}

		public static boolean isHelp() {
			return isHelp;
		}

                public static HashSet getSelectedDatabases() {
                    return selectedDBs;
                }

                protected static void setSelectedDatabases(HashSet targetList) {
                    // The flag is raised before the assignment and regardless of the argument, so
                    // it reads true even when targetList is null.
                    isCmdDatabase = true;
                    selectedDBs = targetList;
                }

                public static boolean isSetCmdDatabase() {
                    return isCmdDatabase;
                }
		
}//end GIEnv
