package ch.dunes.util;

/**
 * Error of the server or of a client's access to it.
 */
public class DunesServerException extends Exception {
	private static final long serialVersionUID = 1L;

	/**
	 * The naming or reflection failure stays reachable as the cause.
	 */
	public DunesServerException(String message, Throwable cause) {
		super(message, cause);
	}
}
