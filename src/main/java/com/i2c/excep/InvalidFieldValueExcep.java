/*
 * A GeneralExcep subtype that CardHolderInfo declares on its add, delete and update methods.
 * getUpdateInformation catches only this type, logs a warning with its message and rethrows it. A
 * GeneralExcep or BaseExcep handler also catches it. Every constructor forwards its arguments
 * unchanged to GeneralExcep.
 */
package com.i2c.excep;

public class InvalidFieldValueExcep extends GeneralExcep {

	public InvalidFieldValueExcep(int errorcode, Throwable excep, String message,
			String method, String classname) {
		super(errorcode, excep, message, method, classname);
	}

	public InvalidFieldValueExcep(Throwable excep, String message, String method,
			String classname) {
		super(excep, message, method, classname);
	}

	public InvalidFieldValueExcep(int errorcode, Throwable excep, String message,
			String method) {
		super(errorcode, excep, message, method);
	}

	public InvalidFieldValueExcep(Throwable excep, String message, String method) {
		super(excep, message, method);
	}

	public InvalidFieldValueExcep(int errorcode, Throwable excep, String message) {
		super(errorcode, excep, message);
	}

	public InvalidFieldValueExcep(Throwable excep) {
		super(excep);
	}

	public InvalidFieldValueExcep(int errorcode, Throwable excep) {
		super(errorcode, excep);
	}

	public InvalidFieldValueExcep(Throwable excep, String message) {
		super(excep, message);
	}

	public InvalidFieldValueExcep(int errorcode, String message) {
		super(errorcode, message);
	}

	public InvalidFieldValueExcep(int errorcode) {
		super(errorcode);
	}

}
