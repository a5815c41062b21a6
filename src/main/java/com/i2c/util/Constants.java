/*
 * Shared values for the card file records: field type and status codes, padding characters,
 * default field values, operation and status codes, SQL fragments and logging settings. Most are
 * final. The counter, batch file names, log settings and logger are plain statics that any class
 * can change at run time.
 */
package com.i2c.util;

import java.util.logging.Logger;

public class Constants {
	/**
	 * Default for SegmentCH03's OAR select type field.
	 */
	public static final String ACCT_TYPE_DDA = "DDA";
	/**
	 * The operation codes 5 to 8 are spread through this list: add, delete, PIN change and update.
	 */
	public static final int ADD_OPERATION_CODE = 5;
	/**
	 * Default for each of SegmentCH03's one-character access flags.
	 */
	public static final String ALLOW_ACCESS = "Y";
	public static final String ALPHA_PADDING_CHARACTER = " ";
	/**
	 * Reads the highest file number recorded in cacm_files.
	 */
	public static final String CACM_SERIAL_QUERY = "select max(cacm_file_no) from cacm_files";
	public static final String CARDHOLDER_SGMT_IDENTIFIER = "CH";
	public static final String CARD_STATUS_ADD = "A";
	public static final String CARD_STATUS_DELETE = "D";
	public static final String CARD_STATUS_ON_OK = "B";
	public static final String CARD_STATUS_PIN_CHANGE = "P";
	public static final String CARD_STATUS_UPDATE = "C";
	public static int CNTR_NUMBER = 0;
	public static final String DATE_FORMAT = "yyyy-MM-dd";
	public static final int DELETE_OPERATION_CODE = 6;
	public static final String DUMMY_CARD_NO = "9999999999999999999";
	/**
	 * Embeds DUMMY_CARD_NO after its prefix; the tests expect it space-padded to RECORD_SIZE.
	 */
	public static final String DUMMY_CARD_RECORD = "  CH01A89999999999999999999";
	public static String EFUND_BATCH_FILE_NAME = "temp";
	public static String EFUND_FILE_EXTENSION = ".txt";
	/**
	 * SegmentField stores these status codes, while SegmentCH03 codes its required checks field by
	 * field.
	 */
	public static final String FIELD_STATUS_CONDITIONAL = "C";
	public static final String FIELD_STATUS_OPTIONAL = "O";
	public static final String FIELD_STATUS_REQUIRED = "R";
	public static final String FIELD_TYPE_ALPHA = "A";
	/**
	 * SegmentField.setFieldValue compares against these: "AN" pads with ALPHA_PADDING_CHARACTER
	 * and "N" with NUMERIC_PADDING_CHARACTER, while "A" matches neither branch.
	 */
	public static final String FIELD_TYPE_ALPHA_NUM = "AN";
	public static final String FIELD_TYPE_NUMERIC = "N";
	public static final String HEADER_IDENTIFIER = "HD";
	public static final String INSERT_QUERY_COLUMN_START_VALUE = "(";
	public static final String INSERT_QUERY_INTO_VALUE = "into";
	public static Logger logger = null;
	public static final String LINE_BREAK = "\n";
	//For Log files
	public static int LOG_CONFIG = 4;
	public static final String LOG_CONTEXT_NAME = "com.i2c.processfunds";
	/**
	 * Levels run from LOG_SEVERE at 1 to LOG_FINEST at 7 and are passed to LogLevel.getLevel.
	 * LOG_DEBUG_LEVEL equals LOG_FINEST.
	 */
	public static int LOG_DEBUG_LEVEL = 7;
	/**
	 * The tests read the first log file under this name with ".0" appended.
	 */
	public static String LOG_FILE_NAME = "efundsOnlinefile-log";
	public static int LOG_FILE_NO = 10;
	public static String LOG_FILE_PATH = "";
	public static int LOG_FILE_SIZE = 10000000;
	public static int LOG_INFO = 3;
	public static int LOG_FINE = 5;
	public static int LOG_FINER = 6;
	public static int LOG_FINEST = 7;
	public static int LOG_SEVERE = 1;
	public static int LOG_WARNING = 2;
	public static final int MAX_CARDHOLDER_RECORDS = 450000;
	public static final String NUMERIC_PADDING_CHARACTER = "0";
	public static final int PIN_CHANGE_OPERATION_CODE = 7;
	/**
	 * Default plastic number, padded to "1    " in its 5-wide field.
	 */
	public static final String PLASTIC_NBR = "1";
	public static final int RECORD_SIZE = 110;
	public static final String RESTRICT_ACCESS = "Y";
	/**
	 * Ends with "from", so callers must append a table name.
	 */
	public static final String SERIAL_QUERY = " select dbinfo('sqlca.sqlerrd1') from ";
	public static final String STATUS_DONE = "D";
	public static final String STATUS_FAILED = "F";
	public static final String STATUS_INPROGRESS = "I";
	public static final String STATUS_SENT_FOR_ADD = "S";
	public static final String STATUS_SENT_FOR_DELETE = "T";
	public static final String STATUS_SENT_FOR_PIN_UPDATE = "N";
	public static final String STATUS_SENT_FOR_UPDATE = "U";
	public static final String TIME_FORMAT = "HH:mm:ss";
	public static final String TRAILER_IDENTIFIER = "TR";
	public static final int UPDATE_OPERATION_CODE = 8;
				
}
