/*
 * Registers a fresh SqlScriptRunner MBean, set up for an in-memory HSQLDB database, before each
 * test and removes it after each test. The tests drive the MBean only through MBeanInvoker. They
 * check that start and stop run their scripts and log each statement, that failures carry the
 * matching DunesMBeanException error codes, and that ObjectNameHelper finds the name from part of
 * it.
 */
package com.vmware.o11n;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import ch.dunes.mbean.util.DunesMBeanException;
import ch.dunes.mbean.util.MBeanInvoker;
import ch.dunes.mbean.util.ObjectNameHelper;

import java.io.File;
import java.lang.management.ManagementFactory;
import java.nio.file.Files;
import java.sql.DriverManager;
import java.sql.ResultSet;

import javax.management.MBeanServer;
import javax.management.ObjectName;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class SqlScriptRunnerTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private MBeanServer server = ManagementFactory.getPlatformMBeanServer();

	private ObjectName name;

	private SqlScriptRunner runner = new SqlScriptRunner();

	private MBeanInvoker invoker;

	@Before
	public void register() throws Exception {
		runner.setDriver("org.hsqldb.jdbc.JDBCDriver");
		// The test expects url and database to be joined into "jdbc:hsqldb:mem:runner", the URL it
		// reads back from below.
		runner.setUrl("jdbc:hsqldb:");
		runner.setDatabase("mem:runner");
		runner.setUsername("SA");
		// The extra key "test=runner" makes the full name differ from the partial
		// "dunes:name=SqlScriptRunner" that the last test searches with.
		name = new ObjectName("dunes:name=SqlScriptRunner,test=runner");
		server.registerMBean(runner, name);
		invoker = new MBeanInvoker(server);
	}

	@After
	public void unregister() throws Exception {
		// Each @Before registers under the same name, so skipping this step would make the next
		// registration fail.
		server.unregisterMBean(name);
	}

	/**
	 * Writes the SQL to a new file in the temporary folder, which the rule deletes after the test,
	 * and returns the file's path.
	 */
	private String script(String sql) throws Exception {
		File file = folder.newFile();
		Files.writeString(file.toPath(), sql);
		return file.getPath();
	}

	@Test
	public void startAndStopRunTheirScripts() throws Exception {
		File log = new File(folder.getRoot(), "sql.log");
		runner.setLog(log.getPath());
		// The lone ";" between the two statements makes an empty statement, which the log check
		// below expects to be skipped.
		runner.setStartupScript(script("CREATE TABLE event (name VARCHAR(10));\n;\nINSERT INTO event VALUES ('start');\n"));
		runner.setShutdownScript(script("INSERT INTO event VALUES ('stop');"));

		// Both null and an empty array are passed as the arguments of an operation that takes
		// none.
		invoker.invokeMBean(name, "start", null);
		invoker.invokeMBean(name, "stop", new Object[0]);

		// A second connection to the same named in-memory database sees the rows. GROUP_CONCAT
		// joins them with commas in insertion order, giving "start,stop".
		ResultSet rows = DriverManager.getConnection("jdbc:hsqldb:mem:runner", "SA", "").createStatement()
				.executeQuery("SELECT GROUP_CONCAT(name) FROM event");
		rows.next();
		assertEquals("start,stop", rows.getString(1));
		// Both scripts append to one log in run order. Each statement appears trimmed and ended by
		// ";\n", and the empty statement leaves no line.
		assertEquals("CREATE TABLE event (name VARCHAR(10));\nINSERT INTO event VALUES ('start');\n"
				+ "INSERT INTO event VALUES ('stop');\n", Files.readString(log.toPath()));
	}

	@Test
	public void failuresGiveTheirErrorCodes() throws Exception {
		// The table does not exist, so the script fails, and start reports the failure as
		// ERRORCODE_MBEAN_EX.
		runner.setStartupScript(script("INSERT INTO missing VALUES (1);"));
		try {
			invoker.invokeMBean(name, "start", null);
			fail();
		} catch (DunesMBeanException ex) {
			assertEquals(DunesMBeanException.ERRORCODE_MBEAN_EX, ex.getErrorCode());
		}
		try {
			// Invoking a name that is not registered gives ERRORCODE_INSTANCE_NOT_FOUND instead.
			invoker.invokeMBean(new ObjectName("dunes:name=Missing"), "start", null);
			fail();
		} catch (DunesMBeanException ex) {
			assertEquals(DunesMBeanException.ERRORCODE_INSTANCE_NOT_FOUND, ex.getErrorCode());
		}
	}

	@Test
	public void findsRegisteredNameFromPartialName() throws Exception {
		assertEquals(name, ObjectNameHelper.findAnyObjectName(server, "dunes:name=SqlScriptRunner"));
		// A partial name that matches nothing gives null rather than an exception.
		assertNull(ObjectNameHelper.findAnyObjectName(server, "dunes:name=Missing"));
	}
}
