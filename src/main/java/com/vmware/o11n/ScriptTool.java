package com.vmware.o11n;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardOpenOption;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;
import java.util.Properties;

import javax.management.MBeanException;

/**
 * Runs a SQL script on a JDBC database.
 */
public class ScriptTool {

	/**
	 * Runs the statements of the file "script", each ended by ';', on the database "url" + "database"
	 * and appends each statement run to the file "log" when one is set.
	 */
	public void execute(Properties props) throws MBeanException {
		try {
			if (props.getProperty("driver") != null) {
				// Optional; loading the class lets drivers that register themselves reach
				// DriverManager.
				Class.forName(props.getProperty("driver"));
			}
			String script = Files.readString(Path.of(props.getProperty("script")));
			// No separator is added: "jdbc:hsqldb:" and "mem:runner" give
			// "jdbc:hsqldb:mem:runner".
			String url = props.getProperty("url", "") + props.getProperty("database", "");
			String log = props.getProperty("log");
			Connection connection = DriverManager.getConnection(url, props.getProperty("user"), props.getProperty("password", ""));
			try {
				Statement statement = connection.createStatement();
				// Splits on every ';', also inside literals; blank pieces such as the one in
				// ";\n;" are skipped.
				for (String sql : script.split(";")) {
					if (sql.trim().length() > 0) {
						// A failing statement ends the run; statements already run stay executed.
						statement.execute(sql);
						if (log != null) {
							// Logged only after the statement succeeded, trimmed, with ';' and a
							// newline; the file is created on first write.
							Files.writeString(Path.of(log), sql.trim() + ";\n",
									StandardOpenOption.CREATE, StandardOpenOption.APPEND);
						}
					}
				}
			} finally {
				connection.close();
			}
		} catch (Exception ex) {
			// Any failure, reading the script or loading the driver included, becomes this
			// MBeanException.
			throw new MBeanException(ex, "Unable to run the SQL script " + props.getProperty("script"));
		}
	}
}
