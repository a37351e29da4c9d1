/*
 * Callback handler that leaves every callback it receives untouched.
 */
package ch.dunes.jms;

import java.io.IOException;

import javax.security.auth.callback.Callback;
import javax.security.auth.callback.CallbackHandler;
import javax.security.auth.callback.UnsupportedCallbackException;

/**
 * Callback handler that ignores all callbacks.
 */
public class JMSSecurityCallbackHandler implements CallbackHandler {

	/**
	 * Returns without filling any callback or throwing, whatever the array holds, null included.
	 */
	@Override
	public void handle(Callback[] callbacks) throws IOException, UnsupportedCallbackException {
	}

}
