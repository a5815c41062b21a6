package com.i2c.util;

import java.io.IOException;
import java.util.logging.FileHandler;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.logging.SimpleFormatter;

/**
 * Padding of fixed-width field values and the process-wide logger.
 */
public class CommonUtilities {

	private CommonUtilities() {
		//private constructor as this class contains only static methods.
	}

	/**
	 * Pads value with padChar up to length; a value already that long is returned unchanged.
	 *
	 * @param left true pads on the left (numeric fields), false on the right
	 */
	public static StringBuffer addCharPadding(CharSequence value, String padChar, int length, boolean left) {
		StringBuffer padded = new StringBuffer(value);
		// Each pass adds the whole padChar, so padChar must not be empty. A longer padChar can
		// overshoot length: "7" padded left with "ab" to 4 gives "abab7".
		while (padded.length() < length) {
			if (left) {
				padded.insert(0, padChar);
			} else {
				padded.append(padChar);
			}
		}
		return padded;
	}

	/**
	 * Returns the logger of the process, made on the first call and kept in Constants.logger. It
	 * writes to LOG_FILE_NAME in the folder that LogAttributes holds then, rotating over
	 * LOG_FILE_NO files of LOG_FILE_SIZE bytes, at the level of LogAttributes.getDebugLevel().
	 */
	public static synchronized Logger getLogger() {
		// This is synchronized so that two first calls cannot each attach a file handler.
		if (Constants.logger == null) {
			Logger logger = Logger.getLogger(Constants.LOG_CONTEXT_NAME);
			try {
				// This must run before the debug level and log path are read from LogAttributes.
				LogAttributes.execute();
				Level level = LogLevel.getLevel(LogAttributes.getDebugLevel());
				FileHandler handler = new FileHandler(LogAttributes.getLogFilePath() + Constants.LOG_FILE_NAME,
						Constants.LOG_FILE_SIZE, Constants.LOG_FILE_NO);
				handler.setFormatter(new SimpleFormatter());
				handler.setLevel(level);
				logger.addHandler(handler);
				logger.setLevel(level);
			} catch (IOException e) {
				e.printStackTrace();
			}
			// The logger is kept even when the FileHandler failed, so later calls return it
			// without a file handler and never retry.
			Constants.logger = logger;
		}
		return Constants.logger;
	}
}
