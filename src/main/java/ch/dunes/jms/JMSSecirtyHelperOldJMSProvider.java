package ch.dunes.jms;

import ch.dunes.util.UserToken;
import ch.dunes.vso.sdk.api.IUsernamePasswordToken;

import com.vmware.o11n.security.ClientCertsKeyStoreCache;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

/**
 * This class contains a cache for random user credentials,
 * it's used in the old scenario in which the JMS broker
 * was configured with a java login module.
 * The default method of authentication is based on client certificates.
 */
public class JMSSecirtyHelperOldJMSProvider implements IJMSSecurityHelper {


	/**
	 * Milliseconds (30 seconds); used when the system property below is absent.
	 */
	private static final long GARBAGE_CLEAN_TIMEOUT = 30000;

	/*
	 * LinkedHashMap in access order is used as an LRU cache,
	 * all accesses are synchronized on the map
	 */
	final LinkedHashMap<IUsernamePasswordToken, Long> generatedCredentials = new LinkedHashMap<IUsernamePasswordToken, Long>(16, 0.75f, true) {
		// Runs only on put, and removes at most the single eldest entry. An entry put at t=1000
		// with the default timeout is dropped by the first put after t=31000.
		@Override
		protected boolean removeEldestEntry(Map.Entry<IUsernamePasswordToken, Long> eldest) {
			return eldest.getValue() + getGarbageCleanTimeout() < System.currentTimeMillis();
		}
	};

	private long getGarbageCleanTimeout() {
		// Read on every put, so a change takes effect without restart; a non-numeric value throws
		// NumberFormatException.
		String timeout = System.getProperty("org.vmware.o11n.server.jms.dynamicCredentialsTimeout");
		if (timeout != null)  {
			return Long.parseLong(timeout);
		}
		else {
			return GARBAGE_CLEAN_TIMEOUT;
		}
	}

	@Override
	public IUsernamePasswordToken getJMSCredentials() {
		// Both user and password are fresh random UUIDs, so each call yields distinct credentials.
		String user = UUID.randomUUID().toString();
		String password = UUID.randomUUID().toString();
		IUsernamePasswordToken token = new UserToken(user, password);
		synchronized(generatedCredentials) {
			generatedCredentials.put(token, System.currentTimeMillis());
		}
		return token;
	}

	@Override
	public boolean checkJMSCredentials(String username, String password) {
		// Matches only if a token with this user and password was issued and not yet evicted.
		IUsernamePasswordToken token = new UserToken(username, password);
		synchronized(generatedCredentials) {
			return generatedCredentials.containsKey(token);
		}
	}

	@Override
	public ClientCertsKeyStoreCache getClientCertsKeyStoreCache() {
		// This provider uses no client certificates.
		return null;
	}

}
