package ch.dunes.mbean.util;

import ch.dunes.util.jdbc.DatasourceConnection;

import java.sql.Connection;

import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.sql.DataSource;

/**
 * Object for provide a database connection without using a helper user token.
 * 
 * The connection is taken directly from the "java:/DunesDS" datasource.
 */
public class DatasourceConnectionInternal extends DatasourceConnection {
	private DataSource ds = null;
	
	public DatasourceConnectionInternal() throws NamingException {
		InitialContext ctx = new InitialContext();
		// Throws NamingException here if "java:/DunesDS" is not bound, so no instance exists
		// without a datasource.
		ds = (DataSource)ctx.lookup("java:/DunesDS");
	}
	
	public Connection connect() throws Exception {
		try {
			// get a connection from the datasource
			Connection connection = this.ds.getConnection();
			// Keeps the connection's original auto-commit flag before forcing manual commit; the
			// caller must commit or roll back.
			this.setAutoCommit( connection.getAutoCommit() );
			connection.setAutoCommit(false);
			
			return connection;

		} catch (Exception ex) {
			throw ex;
		}
	}
	
	protected boolean isCheckpointNeeded() {
		return false;
	}
}
