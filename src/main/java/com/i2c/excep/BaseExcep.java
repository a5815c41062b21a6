package com.i2c.excep;

/**
 * Parent of every exception of this project: an Exception whose message and cause are the ones
 * given, and which keeps the error code and the method and class where it was raised. The
 * overloads without an error code use DEFAULT_ERROR_CODE.
 */
public class BaseExcep extends Exception {

	/**
	 * -1 marks an exception raised without an error code; every overload that takes none passes
	 * this value on.
	 */
	public static final int DEFAULT_ERROR_CODE = -1;

	/**
	 * These are set only by the five-argument constructor, and the other overloads fill whatever
	 * they lack with DEFAULT_ERROR_CODE or null.
	 */
	protected final int errorcode;
	protected final String method;
	protected final String classname;

	public BaseExcep(int errorcode, Throwable excep, String message, String method,
			String classname) {
		super(message, excep);
		this.errorcode = errorcode;
		this.method = method;
		this.classname = classname;
	}

	public BaseExcep(Throwable excep, String message, String method, String classname) {
		this(DEFAULT_ERROR_CODE, excep, message, method, classname);
	}

	public BaseExcep(int errorcode, Throwable excep, String message, String method) {
		this(errorcode, excep, message, method, null);
	}

	public BaseExcep(Throwable excep, String message, String method) {
		this(DEFAULT_ERROR_CODE, excep, message, method, null);
	}

	public BaseExcep(int errorcode, Throwable excep, String message) {
		this(errorcode, excep, message, null, null);
	}

	public BaseExcep(Throwable excep) {
		this(DEFAULT_ERROR_CODE, excep, null, null, null);
	}

	public BaseExcep(int errorcode, Throwable excep) {
		this(errorcode, excep, null, null, null);
	}

	public BaseExcep(Throwable excep, String message) {
		this(DEFAULT_ERROR_CODE, excep, message, null, null);
	}

	public BaseExcep(int errorcode, String message) {
		this(errorcode, null, message, null, null);
	}

	public BaseExcep(int errorcode) {
		this(errorcode, null, null, null, null);
	}

}
