package ch.dunes.vso.sdk.api;

import javax.security.auth.login.LoginException;

/**
 * The server's factory, as a client reaches it.
 */
public interface IVSOFactory {

	/**
	 * Clients look the factory up under this name in the naming service.
	 */
	public static final String JNDI_NAME = "dunes/VSOFactory";

	/**
	 * Opens a session for the user and returns its id.
	 */
	public abstract String login(IUserToken userToken) throws LoginException;

	/**
	 * Joins the open session of that id.
	 */
	public abstract String login(String sessionId) throws LoginException;

	public abstract void logout(String sessionId);

}
