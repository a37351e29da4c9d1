/*
 * JNDI and JMX object names for the web sessions holder, factory calls logger and server checker
 * MBeans, plus the server checker's notification type; ServerValidityChecker reads
 * OBJECTNAME_SERVERCHECKER.
 */
package ch.dunes.mbean.util;

public abstract class MBeanConstants {
	public static final String JNDINAME_WEBSESSIONSHOLDER = "dunes/WebSessionsHolder";
	public static final String OBJECTNAME_WEBSESSIONSHOLDER = "dunes:name=WebSessionsHolder";
	
	public static final String JNDINAME_FACTORYCALLSLOGGER = "dunes/FactoryCallsLogger";
	public static final String OBJECTNAME_FACTORYCALLSLOGGER = "dunes:name=FactoryCallsLogger";
	
	public static final String OBJECTNAME_SERVERCHECKER = "dunes:name=ServerChecker";
	
	/**
	 * Notification used by the ServerChecker.
	 */
	public static final String NOTIFICATION_SERVER_VALID = "com.vmware.vco.server-valid";
}
