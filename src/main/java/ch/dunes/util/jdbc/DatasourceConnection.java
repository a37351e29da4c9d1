package ch.dunes.util.jdbc;

/**
 * Base of the objects that provide a database connection.
 */
public class DatasourceConnection {
	/**
	 * False until setAutoCommit stores the mode.
	 */
	private boolean autoCommit;

	/**
	 * Keeps the auto-commit mode that the connection had.
	 */
	protected void setAutoCommit(boolean autoCommit) {
		this.autoCommit = autoCommit;
	}
}
