/*
 * Sits beside DatabaseExcep under BaseExcep as the parent of InvalidFieldValueExcep and
 * MissingRequiedInfoExcep, so a single catch of GeneralExcep covers both. Its ten constructors add
 * no state and forward their arguments, in order, to the matching BaseExcep constructor.
 */
package com.i2c.excep;

public class GeneralExcep extends BaseExcep {

	public GeneralExcep(int errorcode, Throwable excep, String message, String method,
			String classname) {
		super(errorcode, excep, message, method, classname);
	}

	public GeneralExcep(Throwable excep, String message, String method, String classname) {
		super(excep, message, method, classname);
	}

	public GeneralExcep(int errorcode, Throwable excep, String message, String method) {
		super(errorcode, excep, message, method);
	}

	public GeneralExcep(Throwable excep, String message, String method) {
		super(excep, message, method);
	}

	public GeneralExcep(int errorcode, Throwable excep, String message) {
		super(errorcode, excep, message);
	}

	/**
	 * Wraps a cause alone, with no error code or message given.
	 */
	public GeneralExcep(Throwable excep) {
		super(excep);
	}

	public GeneralExcep(int errorcode, Throwable excep) {
		super(errorcode, excep);
	}

	public GeneralExcep(Throwable excep, String message) {
		super(excep, message);
	}

	public GeneralExcep(int errorcode, String message) {
		super(errorcode, message);
	}

	public GeneralExcep(int errorcode) {
		super(errorcode);
	}

}
