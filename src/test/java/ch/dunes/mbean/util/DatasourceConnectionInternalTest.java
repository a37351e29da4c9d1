/*
 * Checks that DatasourceConnectionInternal takes its data source from JNDI under "java:/DunesDS".
 * Construction must fail while that name is unbound. Once it is bound, connect must return a
 * connection with auto-commit turned off.
 */
package ch.dunes.mbean.util;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.fail;

import java.sql.Connection;

import javax.naming.NamingException;

import org.hsqldb.jdbc.JDBCDataSource;
import org.junit.Test;
import org.springframework.mock.jndi.SimpleNamingContextBuilder;

public class DatasourceConnectionInternalTest {

	@Test
	public void connectsThroughDunesDatasourceWithAutoCommitOff() throws Exception {
		SimpleNamingContextBuilder naming = SimpleNamingContextBuilder.emptyActivatedContextBuilder();
		try {
			// The constructor alone throws, so the lookup happens when the object is built and not
			// in connect.
			new DatasourceConnectionInternal();
			fail();
		} catch (NamingException expected) {
		}
		JDBCDataSource datasource = new JDBCDataSource();
		// An in-memory HSQLDB database exists only while the JVM runs and needs no files.
		datasource.setUrl("jdbc:hsqldb:mem:dunes");
		datasource.setUser("SA");
		naming.bind("java:/DunesDS", datasource);

		Connection connection = new DatasourceConnectionInternal().connect();
		assertFalse(connection.getAutoCommit());
		connection.close();
	}
}
