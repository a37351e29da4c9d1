/*
 * Contract for JMS security helpers: issuing credentials, checking a username and password, and
 * supplying the client-certificate key store cache.
 */
package ch.dunes.jms;

import ch.dunes.vso.sdk.api.IUsernamePasswordToken;

import com.vmware.o11n.security.ClientCertsKeyStoreCache;

public interface IJMSSecurityHelper {

	public abstract IUsernamePasswordToken getJMSCredentials();

	public abstract boolean checkJMSCredentials(String username, String password);

	public abstract ClientCertsKeyStoreCache getClientCertsKeyStoreCache();

}
