/*
 * Appends ",*" to a partial name such as "dunes:name=X", queries the server, and returns the first
 * matching name, or null when nothing matches.
 */
package ch.dunes.mbean.util;

import java.util.Collection;

import javax.management.MBeanServer;
import javax.management.MalformedObjectNameException;
import javax.management.ObjectName;

public class ObjectNameHelper {
	public static ObjectName findAnyObjectName(MBeanServer srv, String partialName) throws MalformedObjectNameException {
		ObjectName partial = new ObjectName(partialName + ",*");
		
		Collection<ObjectName> col = srv.queryNames(partial, null);
		if ((col == null) || (col != null && col.size() <= 0)) {
			return null;
		}
		return col.iterator().next();
	}
}
