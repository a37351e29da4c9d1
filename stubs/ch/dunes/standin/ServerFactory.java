/*
 * Stand-in for the server's factory (the orchestrator itself): opens, joins and closes sessions
 * for the internal user and for the users and passwords it is built with.
 */
package ch.dunes.standin;

import ch.dunes.util.InternalUserToken;
import ch.dunes.vso.sdk.api.IUserToken;
import ch.dunes.vso.sdk.api.IUsernamePasswordToken;
import ch.dunes.vso.sdk.api.IVSOFactory;

import java.util.Collections;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import javax.security.auth.login.LoginException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ServerFactory implements IVSOFactory {
	private static Logger log = LoggerFactory.getLogger(ServerFactory.class);

	private final Map<String, String> passwords;

	private final Map<String, String> sessions = new ConcurrentHashMap<String, String>();

	public ServerFactory(Map<String, String> passwords) {
		this.passwords = passwords;
	}

	/**
	 * The open sessions: session id to username.
	 */
	public Map<String, String> getSessions() {
		return Collections.unmodifiableMap(sessions);
	}

	@Override
	public String login(IUserToken userToken) throws LoginException {
		String username = "internal";
		if (userToken instanceof IUsernamePasswordToken) {
			IUsernamePasswordToken token = (IUsernamePasswordToken) userToken;
			username = token.getUsername();
			if (token.getPassword() == null || !token.getPassword().equals(passwords.get(username))) {
				throw new LoginException("Wrong username or password");
			}
		} else if (!(userToken instanceof InternalUserToken)) {
			throw new LoginException("Login refused");
		}
		String sessionId = UUID.randomUUID().toString();
		sessions.put(sessionId, username);
		log.info("Session " + sessionId + " opened for " + username);
		return sessionId;
	}

	@Override
	public String login(String sessionId) throws LoginException {
		if (sessionId == null || !sessions.containsKey(sessionId)) {
			throw new LoginException("No open session " + sessionId);
		}
		return sessionId;
	}

	@Override
	public void logout(String sessionId) {
		if (sessionId != null && sessions.remove(sessionId) != null) {
			log.info("Session " + sessionId + " closed");
		}
	}
}
