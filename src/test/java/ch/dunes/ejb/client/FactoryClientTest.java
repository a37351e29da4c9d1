package ch.dunes.ejb.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import ch.dunes.standin.ServerFactory;
import ch.dunes.util.DunesServerException;
import ch.dunes.util.UserToken;
import ch.dunes.vso.sdk.api.IVSOFactory;

import com.vmware.o11n.model.support.proxy.VSOFactoryInvocationHandler;

import java.util.Collections;

import javax.security.auth.login.LoginException;

import org.junit.Test;
import org.springframework.context.support.GenericApplicationContext;
import org.springframework.mock.jndi.SimpleNamingContextBuilder;

public class FactoryClientTest {

	private ServerFactory factory = new ServerFactory(Collections.singletonMap("vcoadmin", "secret"));

	@Test
	public void internalClientHoldsSessionWhileContextRuns() {
		GenericApplicationContext context = new GenericApplicationContext();
		// The handler is passed as the constructor argument, so the client reaches the factory
		// without any naming lookup.
		context.registerBean(VSOInternalServerFactoryClient.class, new VSOFactoryInvocationHandler(factory));
		context.refresh();
		assertEquals("[internal]", factory.getSessions().values().toString());
		context.close();
		assertTrue(factory.getSessions().isEmpty());
	}

	@Test
	public void clientOpensAndJoinsSessionsThroughNaming() throws Exception {
		// Installs an empty naming context that later new InitialContext calls use, so the first
		// connect finds nothing under the factory's name.
		SimpleNamingContextBuilder naming = SimpleNamingContextBuilder.emptyActivatedContextBuilder();
		VSOServerFactoryClient client = new VSOServerFactoryClient();
		try {
			// The lookup fails before any login, so the NamingException arrives wrapped as a
			// DunesServerException.
			client.connect(new UserToken("vcoadmin", "secret"));
			fail();
		} catch (DunesServerException expected) {
		}
		naming.bind(IVSOFactory.JNDI_NAME, factory);
		try {
			client.connect(new UserToken("vcoadmin", "wrong"));
			fail();
		} catch (LoginException expected) {
		}
		client.connect(new UserToken("vcoadmin", "secret"));
		// Only one session is open at this point, so the first key is the one just opened.
		String sessionId = factory.getSessions().keySet().iterator().next();
		// Joining opens no new session: the map still holds one entry.
		new VSOServerFactoryClient().connect(sessionId);
		assertEquals(Collections.singletonMap(sessionId, "vcoadmin"), factory.getSessions());

		// The joined client shares this session, so it is closed for that client too, and joining
		// the id again fails below.
		client.disconnect();
		assertTrue(factory.getSessions().isEmpty());
		try {
			new VSOServerFactoryClient().connect(sessionId);
			fail();
		} catch (LoginException expected) {
		}
	}
}
