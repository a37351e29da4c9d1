/*
 * Stand-in for the application server that hosts the back end: registers its MBeans in the platform MBean server,
 * sets the SqlScriptRunner's attributes from a descriptor file and starts it, starts the internal factory client
 * in Spring on the factory stand-in, and stops all on a line (or the end) of standard input.
 */
package ch.dunes.standin;

import ch.dunes.ejb.client.VSOInternalServerFactoryClient;
import ch.dunes.mbean.util.MBeanAttributeHelper;
import ch.dunes.mbean.util.MBeanConstants;
import ch.dunes.mbean.util.MBeanInvoker;
import ch.dunes.mbean.util.ServerValidityChecker;

import com.vmware.o11n.SqlScriptRunner;
import com.vmware.o11n.model.support.proxy.VSOFactoryInvocationHandler;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.InputStreamReader;
import java.lang.management.ManagementFactory;
import java.util.Collections;
import java.util.Properties;

import javax.management.Attribute;
import javax.management.MBeanServer;
import javax.management.ObjectName;

import org.springframework.context.support.GenericApplicationContext;

public class ApplicationServer {

	public static void main(String[] args) throws Exception {
		MBeanServer server = ManagementFactory.getPlatformMBeanServer();
		ServerChecker checker = new ServerChecker();
		server.registerMBean(checker, new ObjectName(MBeanConstants.OBJECTNAME_SERVERCHECKER));
		ObjectName runnerName = new ObjectName("dunes:name=SqlScriptRunner");
		server.registerMBean(new SqlScriptRunner(), runnerName);

		Properties descriptor = new Properties();
		FileReader reader = new FileReader(args[0]);
		descriptor.load(reader);
		reader.close();
		for (String attribute : descriptor.stringPropertyNames()) {
			String value = MBeanAttributeHelper.parseMBeanAttribute(descriptor.getProperty(attribute));
			server.setAttribute(runnerName, new Attribute(attribute, value));
		}
		MBeanInvoker invoker = new MBeanInvoker(server);
		invoker.invokeMBean(runnerName, "start", null);

		GenericApplicationContext context = new GenericApplicationContext();
		context.registerBean(VSOInternalServerFactoryClient.class,
				new VSOFactoryInvocationHandler(new ServerFactory(Collections.<String, String>emptyMap())));
		context.refresh();
		checker.setServerValid(true);
		System.out.println("Server valid: " + ServerValidityChecker.isServerValid(server));

		System.out.println("Press Enter to stop the server.");
		new BufferedReader(new InputStreamReader(System.in)).readLine();
		context.close();
		invoker.invokeMBean(runnerName, "stop", null);
	}
}
