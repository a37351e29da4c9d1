/*
 * Connects a client to the server's factory and keeps one logged-in handler for it. Each connect
 * builds naming properties that hold only the URL, looks the factory up under its JNDI name, wraps
 * it in a new VSOFactoryInvocationHandler and logs in with either a user token or the id of an
 * open session. The new handler replaces the old one only after its login succeeds. disconnect
 * logs that handler out and drops it, so a later connect starts from nothing.
 */
package ch.dunes.model.client;

import ch.dunes.util.DunesServerException;
import ch.dunes.util.security.AccessPointType;
import ch.dunes.vso.sdk.api.IUserToken;
import ch.dunes.vso.sdk.api.IVSOFactory;

import com.vmware.o11n.model.support.proxy.VSOFactoryInvocationHandler;

import java.lang.reflect.InvocationTargetException;
import java.util.Properties;

import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.security.auth.login.LoginException;

/**
 * Client of the server's factory, reached through one access point.
 */
public class VSOAccessPointAwareFactoryClient {

	private boolean internal;

	private AccessPointType accessPointType;

	private InVMJmsClient jmsClient;

	private boolean notificationEnabled = true;

	private boolean cacheEnabled = true;

	private VSOFactoryInvocationHandler handler;

	public VSOAccessPointAwareFactoryClient(boolean internal, AccessPointType accessPointType, InVMJmsClient jmsClient) {
		this.internal = internal;
		this.accessPointType = accessPointType;
		this.jmsClient = jmsClient;
	}

	public void setNotificationEnabled(boolean notificationEnabled) {
		this.notificationEnabled = notificationEnabled;
	}

	public void setCacheEnabled(boolean cacheEnabled) {
		this.cacheEnabled = cacheEnabled;
	}

	/**
	 * The handler is stored only after login returns, so a failed login (LoginException) leaves
	 * any earlier handler and its session unchanged.
	 */
	protected void connectInternal(String url, IUserToken userToken) throws LoginException, DunesServerException {
		VSOFactoryInvocationHandler newHandler = initHandler(url);
		newHandler.login(userToken);
		handler = newHandler;
	}

	/**
	 * Joins a session opened elsewhere, so two clients can share one session, and a logout by
	 * either closes it for both.
	 */
	protected void connectInternal(String url, String sessionId) throws LoginException, DunesServerException {
		VSOFactoryInvocationHandler newHandler = initHandler(url);
		newHandler.login(sessionId);
		handler = newHandler;
	}

	/**
	 * The reflective exceptions declared by the overload are wrapped with the URL in the message,
	 * while a DunesServerException from the lookup passes through unchanged.
	 */
	private VSOFactoryInvocationHandler initHandler(String url) throws DunesServerException {
		Properties props = new Properties();
		props.setProperty(Context.PROVIDER_URL, url);
		try {
			return initHandler(internal, props);
		} catch (ReflectiveOperationException ex) {
			throw new DunesServerException("Unable to reach the server factory at " + url, ex);
		}
	}

	/**
	 * Does nothing when no handler is held, and clearing the field makes a second call harmless.
	 */
	public void disconnect() {
		if (handler != null) {
			handler.logout();
			handler = null;
		}
	}

	/**
	 * Looks the server's factory up in the naming service that the properties name.
	 */
	protected VSOFactoryInvocationHandler initHandler(boolean internal, Properties props)
			throws InstantiationException, IllegalAccessException,
			InvocationTargetException, NoSuchMethodException,
			DunesServerException {
		// A name that is not bound gives a NamingException, which becomes a DunesServerException.
		// A bound object that is not an IVSOFactory fails the cast with an unwrapped
		// ClassCastException.
		try {
			return new VSOFactoryInvocationHandler((IVSOFactory) new InitialContext(props).lookup(IVSOFactory.JNDI_NAME));
		} catch (NamingException ex) {
			throw new DunesServerException("Unable to find the server factory", ex);
		}
	}
}
