package com.vmware.o11n;

import javax.management.MBeanException;

/**
 * Its name must be the implementing class name plus "MBean", or JMX registration of that class
 * fails.
 */
public interface SqlScriptRunnerMBean {
	/**
	 * Get the script that will be run when the MBean is stopped.
	 */
	public String getShutdownScript();

	/**
	 * Script that will be run when the MBean is started.
	 */
	public String getStartupScript();

	/**
	 * Set the script that will be run when the MBean is stopped.
	 */
	public void setShutdownScript(String file);

	/**
	 * Set the script that will be run when the MBean is started.
	 */
	public void setStartupScript(String file);

	/**
	 * Start the MBean
	 * 
	 * @throws MBeanException
	 */
	public void start() throws MBeanException;

	/**
	 * Stop the MBean
	 * 
	 * @throws MBeanException
	 */
	public void stop() throws MBeanException;

	/**
	 * Each get/set pair becomes one read-write attribute, e.g. getUrl and setUrl become Url.
	 */
	public String getDriver();

	public void setDriver(String driver);

	public String getUrl();

	public void setUrl(String url);

	public String getUsername();

	public void setUsername(String username);

	public String getPassword();

	public void setPassword(String password);

	public String getLog();

	public void setLog(String log);

	public String getDatabase();

	public void setDatabase(String database);

}
