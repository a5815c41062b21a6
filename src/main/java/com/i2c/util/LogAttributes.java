package com.i2c.util;

import java.io.File;
import java.io.IOException;

/**
 * 
 * Utility class to cache config details.
 *	
 * Title: LogAttributes
 */
public class LogAttributes 
{
	private static String root_path = null;
	private static String log_files_path = null;
	private static String log_level = "5";


	private LogAttributes()
	{
		//privte constructor as this class contains only static methods.
	}
	
	/**
	 * Method to cache the debug level and log file path from Constants.
	 * 
	 */
	
	public static void execute() throws IOException
	{		
			

			log_level = Constants.LOG_DEBUG_LEVEL+"";
			
			StringBuffer sb=new StringBuffer();
			// A separator is always appended, so callers can add a file name directly. If the path
			// is null this gives "null" plus the separator.
			sb.append(Constants.LOG_FILE_PATH+File.separator);
			log_files_path = sb.toString();	
		}	
		
	
	/**
	 * Method to get the debug level.
	 * 
	 * @retruns integer  LOG_DEBUG_LEVEL flag
	 */
	 
	public static int getDebugLevel(){
		// Throws NumberFormatException if log_level is not a decimal integer. It holds "5" until
		// execute() runs, so the level is 5 before setup.
		return Integer.parseInt(log_level);
	}


	/**
	 * Method to get the log file path.
	 * 
	 * @retruns String  containing the file path.
	 */
	 
	public static String getLogFilePath(){
		return log_files_path;
	}
	
	/**
	 * Method to get the root path.
	 * 
	 * @retruns String containing the root path.
	 */
	 
	public static String getRoot()
	{
		// This method never sets root_path, so it stays null here.
		return root_path;
	}
	
	
	
}
