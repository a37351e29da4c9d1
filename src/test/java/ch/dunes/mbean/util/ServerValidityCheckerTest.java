package ch.dunes.mbean.util;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import ch.dunes.standin.ServerChecker;

import java.lang.management.ManagementFactory;

import javax.management.MBeanServer;
import javax.management.ObjectName;

import org.junit.Test;

public class ServerValidityCheckerTest {

	@Test
	public void readsServerValidOfTheChecker() throws Exception {
		MBeanServer server = ManagementFactory.getPlatformMBeanServer();
		ServerChecker checker = new ServerChecker();
		ObjectName name = new ObjectName(MBeanConstants.OBJECTNAME_SERVERCHECKER);
		server.registerMBean(checker, name);
		try {
			assertFalse(ServerValidityChecker.isServerValid(server));
			checker.setServerValid(true);
			assertTrue(ServerValidityChecker.isServerValid(server));
		} finally {
			// Unregistering in finally frees the name, because registering it again in the same
			// JVM would throw InstanceAlreadyExistsException.
			server.unregisterMBean(name);
		}
	}
}
