package ch.dunes.jms;

import ch.dunes.util.UserToken;
import ch.dunes.vso.sdk.api.IUsernamePasswordToken;

import com.vmware.o11n.security.ClientCertsKeyStoreCache;

import java.util.UUID;

/**
 * This class is used in SSL client certs authentication scenario,
 * since all security is implemented in the communication layer,
 * i.e. there is a guarantee that only authenticated clients
 * can communicate with the application server, we can avoid
 * all the logic related to the message level authentication (with usernames and passwords)
 *
 */
public class JMSSecurityHelperSSLAuthentication implements IJMSSecurityHelper {

	// use the same empty token for all sessions
	private static final UserToken EMPTY_TOKEN = new UserToken("local:/",
			String.valueOf(UUID.randomUUID()));

	/**
	 * Initialization-on-demand holder for the client certificates key store cache.
	 */
	private static class InitOnDemandClientCertsKeyStoreCache  {
		/**
		 * Created when this holder class is first initialised, which the JVM does once, on the
		 * first getClientCertsKeyStoreCache call.
		 */
		public static ClientCertsKeyStoreCache cache = new ClientCertsKeyStoreCache();
	}


	@Override
	public IUsernamePasswordToken getJMSCredentials() {

		// Always the same instance. Its password is random per class load, so it differs after
		// each restart.
		return EMPTY_TOKEN;
	}

	@Override
	public boolean checkJMSCredentials(String username, String password) {
		/*
		 * in this scenario user credentials are not transmitted
		 * (because they are all equal to the EMPTY_TOKEN)
		 * they are not important
		 */
		return true;
	}

	@Override
	public ClientCertsKeyStoreCache getClientCertsKeyStoreCache() {
		// First call triggers creation of the cache; later calls return the same object.
		return InitOnDemandClientCertsKeyStoreCache.cache;
	}

}
