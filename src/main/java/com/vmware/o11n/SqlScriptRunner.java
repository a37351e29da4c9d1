/*
 * Exposes database connection settings and two script paths as MBean attributes, and runs a SQL
 * script when the bean starts and when it stops. start and stop each pass their script path to
 * executeSQLScript, which copies every non-null setting into a Properties object and hands it to
 * ScriptTool. Settings must be set before start or stop to be used.
 */
package com.vmware.o11n;

import java.util.Properties;

import javax.management.MBeanException;

import org.slf4j.LoggerFactory;

public class SqlScriptRunner implements SqlScriptRunnerMBean {

	/**
	 * DB driver class name
	 */
	private String driver;

	/**
	 * DB URL
	 */
	private String url;

	/**
	 * DB username
	 */
	private String username;

	/**
	 * DB password
	 */
	private String password;

	/**
	 * log file
	 */
	private String log;

	/**
	 * Data base
	 */
	private String database;

	/**
	 * Path run by start; when null, start only logs.
	 */
	private String startupScript;

	/**
	 * Path run by stop; when null, stop only logs.
	 */
	private String shutdownScript;

	public String getShutdownScript() {
		return shutdownScript;
	}

	public String getStartupScript() {
		return startupScript;
	}

	public void setShutdownScript(String script) {
		this.shutdownScript = script;
	}

	public void setStartupScript(String script) {
		this.startupScript = script;
	}

	public String getDriver() {
		return driver;
	}

	public void setDriver(String driver) {
		this.driver = driver;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public String getLog() {
		return log;
	}

	public void setLog(String log) {
		this.log = log;
	}

	public String getDatabase() {
		return database;
	}

	public void setDatabase(String database) {
		this.database = database;
	}

	/**
	 * The success line is logged only if execute returns without throwing.
	 */
	protected void executeSQLScript(String file) throws MBeanException {
		LoggerFactory.getLogger(getClass()).info(
				"Executing sql script : " + file);
		ScriptTool t = new ScriptTool();
		// Null settings are left out, so with only url set and file "a.sql" the properties hold
		// just url and script.
		Properties props = new Properties();
		if (getDriver() != null) {
			props.setProperty("driver", getDriver());
		}
		if (getUrl() != null) {
			props.setProperty("url", getUrl());
		}

		if (getDatabase() != null) {
			props.setProperty("database", getDatabase());
		}

		if (getUsername() != null) {
			// Stored under the key "user", not "username".
			props.setProperty("user", getUsername());
		}

		if (getPassword() != null) {
			props.setProperty("password", getPassword());
		}

		if (getLog() != null) {
			props.setProperty("log", getLog());
		}
		// The script key is always set, even when every connection setting is null.
		props.setProperty("script", file);
		t.execute(props);
		LoggerFactory.getLogger(getClass()).info("SQL execution SUCCESSFUL");
	}

	@Override
	public void start() throws MBeanException {
		LoggerFactory.getLogger(getClass()).info("Starting MBean");
		if (getStartupScript() != null) {
			executeSQLScript(getStartupScript());
		}
	}

	@Override
	public void stop() throws MBeanException {
		LoggerFactory.getLogger(getClass()).info("Stopping MBean");
		if (getShutdownScript() != null) {
			executeSQLScript(getShutdownScript());
		}
	}

}
