package com.i2c.util;

import java.util.logging.Level;

/**
 * Maps the log level numbers of Constants (LOG_SEVERE 1 to LOG_FINEST 7) to java.util.logging
 * levels.
 */
public class LogLevel {

	private LogLevel() {
		//private constructor as this class contains only static methods.
	}

	/**
	 * @param level one of the LOG_ numbers of Constants
	 * @return the matching Level; any other number gives Level.ALL
	 */
	public static Level getLevel(int level) {
		switch (level) {
			case 1: return Level.SEVERE;
			case 2: return Level.WARNING;
			case 3: return Level.INFO;
			case 4: return Level.CONFIG;
			case 5: return Level.FINE;
			case 6: return Level.FINER;
			case 7: return Level.FINEST;
			// Zero, negative numbers and numbers above 7 land here, so they log every message.
			default: return Level.ALL;
		}
	}
}
