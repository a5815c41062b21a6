/*
 * Gives database errors their own exception type, a direct subtype of BaseExcep that
 * LoadKeyValuesExcep extends in turn. Each of its ten constructors passes its arguments unchanged,
 * in the same order, to the BaseExcep constructor of the same shape, so all handling of error
 * code, cause, message, method and class name lives in BaseExcep.
 */
package com.i2c.excep;

public class DatabaseExcep extends BaseExcep {

	public DatabaseExcep(int errorcode, Throwable excep, String message, String method,
			String classname) {
		super(errorcode, excep, message, method, classname);
	}

	public DatabaseExcep(Throwable excep, String message, String method, String classname) {
		super(excep, message, method, classname);
	}

	public DatabaseExcep(int errorcode, Throwable excep, String message, String method) {
		super(errorcode, excep, message, method);
	}

	public DatabaseExcep(Throwable excep, String message, String method) {
		super(excep, message, method);
	}

	public DatabaseExcep(int errorcode, Throwable excep, String message) {
		super(errorcode, excep, message);
	}

	public DatabaseExcep(Throwable excep) {
		super(excep);
	}

	public DatabaseExcep(int errorcode, Throwable excep) {
		super(errorcode, excep);
	}

	public DatabaseExcep(Throwable excep, String message) {
		super(excep, message);
	}

	public DatabaseExcep(int errorcode, String message) {
		super(errorcode, message);
	}

	/**
	 * Code-only form: no cause or message is passed on.
	 */
	public DatabaseExcep(int errorcode) {
		super(errorcode);
	}

}
