/*
 * Narrows DatabaseExcep to one further subtype, so a handler can catch it alone or together with
 * other database errors through DatabaseExcep or BaseExcep. Each of the ten constructors adds no
 * state and hands its arguments, in the same order, to the DatabaseExcep constructor with that
 * signature, which passes them on to BaseExcep.
 */
package com.i2c.excep;

public class LoadKeyValuesExcep extends DatabaseExcep {

	public LoadKeyValuesExcep(int errorcode, Throwable excep, String message,
			String method, String classname) {
		super(errorcode, excep, message, method, classname);
	}

	public LoadKeyValuesExcep(Throwable excep, String message, String method,
			String classname) {
		super(excep, message, method, classname);
	}

	public LoadKeyValuesExcep(int errorcode, Throwable excep, String message,
			String method) {
		super(errorcode, excep, message, method);
	}

	public LoadKeyValuesExcep(Throwable excep, String message, String method) {
		super(excep, message, method);
	}

	public LoadKeyValuesExcep(int errorcode, Throwable excep, String message) {
		super(errorcode, excep, message);
	}

	public LoadKeyValuesExcep(Throwable excep) {
		super(excep);
	}

	public LoadKeyValuesExcep(int errorcode, Throwable excep) {
		super(errorcode, excep);
	}

	public LoadKeyValuesExcep(Throwable excep, String message) {
		super(excep, message);
	}

	public LoadKeyValuesExcep(int errorcode, String message) {
		super(errorcode, message);
	}

	public LoadKeyValuesExcep(int errorcode) {
		super(errorcode);
	}

}
