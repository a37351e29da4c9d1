/*
 * Checked exception for MBean helper failures that carries a numeric error code and an optional
 * wrapped exception. MBeanInvoker chooses the code from the constants below. toString adds the
 * code, and the wrapped exception's message, to the standard text.
 */
package ch.dunes.mbean.util;

public class DunesMBeanException extends Exception {
	private static final long serialVersionUID = 1L;
	/**
	 * The codes run from -1 (the default until a constructor sets one) through 8; constructors
	 * that take only a message use ERRORCODE_GENERAL.
	 */
	public static final transient long ERRORCODE_UNKNOWN = -1;
	public static final transient long ERRORCODE_GENERAL = 1;
	public static final transient long ERRORCODE_INSTANCE_NOT_FOUND = 2;
	public static final transient long ERRORCODE_MALFORMED_OBJECT_NAME = 3;
	public static final transient long ERRORCODE_MBEAN_EX = 4;
	public static final transient long ERRORCODE_REFLECTION_EX = 5;
	public static final transient long ERRORCODE_AGENT_EX = 6;
	public static final transient long ERRORCODE_ATTRIBUTE_NOT_FOUND = 7;
	public static final transient long ERRORCODE_INVALID_ATTRIBUTE = 8;
	
	
	
	/**
	 * Stored here and not passed to the superclass, so getCause returns null; it can be reached
	 * only through getOriginalException and toString.
	 */
	private Exception originalEx = null;
	private long errorCode = ERRORCODE_UNKNOWN;

	public DunesMBeanException(long anErrorCode) {
		this.errorCode = anErrorCode;
	}
	
	public DunesMBeanException(long anErrorCode, String message) {
		super(message);
		this.errorCode = anErrorCode;
	}

	public DunesMBeanException(String message) {
		super(message);
		this.errorCode = ERRORCODE_GENERAL;
	}

	public DunesMBeanException(long anErrorCode, Exception orgEx) {
		this.errorCode = anErrorCode;
		this.originalEx = orgEx;
	}

	public DunesMBeanException(long anErrorCode, String message, Exception orgEx) {
		super(message);
		this.errorCode = anErrorCode;
		this.originalEx = orgEx;
	}
	
	public DunesMBeanException(String message, Exception orgEx) {
		super(message);
		this.errorCode = ERRORCODE_GENERAL;
		this.originalEx = orgEx;
	}

	public long getErrorCode() {
		return this.errorCode;
	}
	
	public Exception getOriginalException() {
		return this.originalEx;
	}
	
	public String toString() {
		// For example, code 4 with message "Unable to invoke method 'x'" gives
		// "ch.dunes.mbean.util.DunesMBeanException: Unable to invoke method 'x' - ErrorCode: 4 -
		// ErrorMessage: " followed by the wrapped exception's message.
		String text = super.toString() + " - ErrorCode: " + this.errorCode;
		if (this.originalEx != null) {
			text = text + " - ErrorMessage: " + this.originalEx.getMessage();
		}
		return text;
	}
}
