/*
 * A GeneralExcep subtype that CardHolderInfo's add, delete and update methods declare. Its ten
 * constructors only forward their arguments, in order, to GeneralExcep. getDeleteInformation logs
 * it and prints its stack trace before rethrowing, and getUpdateInformation does not catch it, so
 * there it leaves without a log entry.
 */
package com.i2c.excep;

/**
 * Signals that required information is absent. getAddInformation rethrows it as is, while it
 * logs its other exceptions before it rethrows them.
 */
public class MissingRequiedInfoExcep extends GeneralExcep {

	public MissingRequiedInfoExcep(int errorcode, Throwable excep, String message,
			String method, String classname) {
		super(errorcode, excep, message, method, classname);
	}

	public MissingRequiedInfoExcep(Throwable excep, String message, String method,
			String classname) {
		super(excep, message, method, classname);
	}

	public MissingRequiedInfoExcep(int errorcode, Throwable excep, String message,
			String method) {
		super(errorcode, excep, message, method);
	}

	public MissingRequiedInfoExcep(Throwable excep, String message, String method) {
		super(excep, message, method);
	}

	public MissingRequiedInfoExcep(int errorcode, Throwable excep, String message) {
		super(errorcode, excep, message);
	}

	public MissingRequiedInfoExcep(Throwable excep) {
		super(excep);
	}

	public MissingRequiedInfoExcep(int errorcode, Throwable excep) {
		super(errorcode, excep);
	}

	public MissingRequiedInfoExcep(Throwable excep, String message) {
		super(excep, message);
	}

	public MissingRequiedInfoExcep(int errorcode, String message) {
		super(errorcode, message);
	}

	/**
	 * Code-only form: no cause or message reaches GeneralExcep.
	 */
	public MissingRequiedInfoExcep(int errorcode) {
		super(errorcode);
	}

}
