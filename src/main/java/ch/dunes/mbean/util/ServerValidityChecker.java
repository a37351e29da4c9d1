/*
 * Reads the ServerValid attribute of the MBean named OBJECTNAME_SERVERCHECKER and returns it; JMX
 * exceptions reach the caller unchanged.
 */
package ch.dunes.mbean.util;

import javax.management.AttributeNotFoundException;
import javax.management.InstanceNotFoundException;
import javax.management.MBeanException;
import javax.management.MBeanServer;
import javax.management.MalformedObjectNameException;
import javax.management.ObjectName;
import javax.management.ReflectionException;

public class ServerValidityChecker {
    public static boolean isServerValid(final MBeanServer mbeanServer) throws MalformedObjectNameException,
            AttributeNotFoundException, InstanceNotFoundException, MBeanException, ReflectionException {
        final ObjectName objName = new ObjectName(MBeanConstants.OBJECTNAME_SERVERCHECKER);
        final String attribute = "ServerValid";

        // The cast unboxes the value, so a null attribute throws NullPointerException and a
        // non-Boolean throws ClassCastException.
        return (Boolean) mbeanServer.getAttribute(objName, attribute);
    }
}
