package ch.dunes.util.security;

/**
 * The access point through which a client reaches the server.
 */
public enum AccessPointType {
	/**
	 * Lowercase constant; valueOf needs exactly "server".
	 */
	server
}
