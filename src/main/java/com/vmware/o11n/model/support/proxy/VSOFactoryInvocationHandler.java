/*
 * Wraps a factory and keeps the session id that its last login returned, so that logout closes
 * exactly that session.
 */
package com.vmware.o11n.model.support.proxy;

import ch.dunes.vso.sdk.api.IUserToken;
import ch.dunes.vso.sdk.api.IVSOFactory;

import javax.security.auth.login.LoginException;

/**
 * Calls the server's factory in the session that the factory gave.
 */
public class VSOFactoryInvocationHandler {

	private IVSOFactory factory;

	private String sessionId;

	public VSOFactoryInvocationHandler(IVSOFactory factory) {
		this.factory = factory;
	}

	public void login(IUserToken userToken) throws LoginException {
		sessionId = factory.login(userToken);
	}

	public void login(String sessionId) throws LoginException {
		// Stores the id the factory returns rather than the argument, so the handler holds
		// whatever id the factory accepted.
		this.sessionId = factory.login(sessionId);
	}

	/**
	 * Before any login the stored id is null, and null is passed to the factory as is.
	 */
	public void logout() {
		factory.logout(sessionId);
		sessionId = null;
	}
}
