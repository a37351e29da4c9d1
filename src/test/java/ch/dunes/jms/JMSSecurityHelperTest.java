/*
 * Checks the platform JMS security helper before and after it is switched to the old-provider
 * helper. The default helper returns the same credentials on every call, accepts any username and
 * password, and has a client certificate cache. The old-provider helper issues new credentials on
 * each call, accepts only the password it issued, has no cache and rejects credentials once they
 * have expired.
 */
package ch.dunes.jms;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import ch.dunes.vso.sdk.api.IUsernamePasswordToken;

import org.junit.Test;

public class JMSSecurityHelperTest {

	@Test
	public void platformHelpersIssueAndCheckCredentials() {
		IJMSSecurityHelper ssl = JMSSecurityHelper.getPlatformInstance();
		assertSame(ssl.getJMSCredentials(), ssl.getJMSCredentials());
		assertTrue(ssl.checkJMSCredentials("anyone", "anything"));
		assertNotNull(ssl.getClientCertsKeyStoreCache());

		// Replaces the platform instance for the whole JVM, so later getPlatformInstance calls in
		// other tests also get the old-provider helper.
		JMSSecurityHelper.initServerHelperOldJMS();
		IJMSSecurityHelper old = JMSSecurityHelper.getPlatformInstance();
		IUsernamePasswordToken issued = old.getJMSCredentials();
		// Each call issues a fresh pair, so two calls do not give equal tokens.
		assertFalse(issued.equals(old.getJMSCredentials()));
		assertTrue(old.checkJMSCredentials(issued.getUsername(), issued.getPassword()));
		assertFalse(old.checkJMSCredentials(issued.getUsername(), "wrong"));
		assertNull(old.getClientCertsKeyStoreCache());
	}

	@Test
	public void oldProviderForgetsExpiredCredentials() {
		// The timeout is set before the provider is built, and a negative value makes credentials
		// expire as soon as they are issued. The finally block clears it so that other tests get
		// the default timeout.
		System.setProperty("org.vmware.o11n.server.jms.dynamicCredentialsTimeout", "-1");
		try {
			IJMSSecurityHelper old = new JMSSecirtyHelperOldJMSProvider();
			IUsernamePasswordToken expired = old.getJMSCredentials();
			assertFalse(old.checkJMSCredentials(expired.getUsername(), expired.getPassword()));
		} finally {
			System.clearProperty("org.vmware.o11n.server.jms.dynamicCredentialsTimeout");
		}
	}
}
