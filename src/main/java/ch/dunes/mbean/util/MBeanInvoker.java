/*
 * Invokes operations through an MBeanServer and turns its checked exceptions into
 * DunesMBeanException with a matching error code. The three-argument invokeMBean derives a
 * signature from the runtime classes of the arguments, then delegates to the four-argument form,
 * which makes the actual call.
 */
package ch.dunes.mbean.util;

import javax.management.InstanceNotFoundException;
import javax.management.MBeanException;
import javax.management.MBeanServer;
import javax.management.ObjectName;
import javax.management.ReflectionException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Helper object for invoking MBeans.
 */
public class MBeanInvoker {
	private static Logger log = LoggerFactory.getLogger(MBeanInvoker.class);
	
	private MBeanServer mbeanServer = null;
	
	/**
	 * A null server is rejected here, so later calls use mbeanServer without checking it.
	 */
	public MBeanInvoker(MBeanServer server) throws DunesMBeanException {
		if (server == null) {
			throw new DunesMBeanException("MBeanServer is null");
		}
		mbeanServer = server;
	}
	
	public Object invokeMBean(ObjectName objName, String opName, Object[] params) throws DunesMBeanException {
		if (params != null) {
			if (params.length > 0) {
				String[] signature = new String[params.length];
				for(int ii=0; ii<params.length; ii++) {
					// Types come from the runtime classes, so an Integer argument yields
					// "java.lang.Integer", not "int", and a null element throws
					// NullPointerException; operations with primitive parameters need the
					// four-argument overload.
					signature[ii]=params[ii].getClass().getName();
				}
				return invokeMBean(objName, opName, params, signature);
			}else {
				return invokeMBean(objName, opName, params, new String[]{});
			}
		}else {
			return invokeMBean(objName, opName, null, null);				
		}
	}

	public Object invokeMBean(ObjectName objName, String opName, Object[] params, String[] signature) throws DunesMBeanException {
		try{
			return mbeanServer.invoke(objName, opName, params, signature);
		}catch(InstanceNotFoundException ex) {
			throw new DunesMBeanException(DunesMBeanException.ERRORCODE_INSTANCE_NOT_FOUND, "Unable to invoke method '" + opName + "'", ex);
		}catch(MBeanException ex) {
			throw new DunesMBeanException(DunesMBeanException.ERRORCODE_MBEAN_EX, "Unable to invoke method '" + opName + "'", ex);
		}catch(ReflectionException ex) {
			throw new DunesMBeanException(DunesMBeanException.ERRORCODE_REFLECTION_EX, "Unable to invoke method '" + opName + "'", ex);
		}
	}
	
	public boolean isRegistered(ObjectName objName) {
		return mbeanServer.isRegistered(objName);
	}	
}
