package ch.dunes.net;

public class NetworkPort {

	/**
	 * The naming port of the application server: the system property "jboss.server.port", 1099 when unset.
	 */
	public static int getJbossServerPort() {
		// A missing or non-numeric property also gives 1099.
		return Integer.getInteger("jboss.server.port", 1099);
	}
}
