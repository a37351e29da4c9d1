/*
 * Spring-managed client that opens a connection to the local server with an internal user token
 * once its properties are set, and disconnects when the bean is destroyed. It builds no invocation
 * handler of its own: it returns the one injected through the constructor, so the inherited
 * connection logic runs over that handler.
 */
package ch.dunes.ejb.client;

import ch.dunes.util.DunesServerException;
import ch.dunes.util.InternalUserToken;

import com.vmware.o11n.model.support.proxy.VSOFactoryInvocationHandler;

import java.lang.reflect.InvocationTargetException;
import java.util.Properties;

import org.springframework.beans.factory.DisposableBean;
import org.springframework.beans.factory.InitializingBean;

public class VSOInternalServerFactoryClient extends VSOServerFactoryClient implements
        InitializingBean, DisposableBean {

    private VSOFactoryInvocationHandler factoryInvocationHandler;

    public VSOInternalServerFactoryClient(VSOFactoryInvocationHandler factoryInvocationHandler) {
        this.factoryInvocationHandler = factoryInvocationHandler;
    }

    @Override
    public void destroy() throws Exception {
        disconnect();
    }

    @Override
    public void afterPropertiesSet() throws Exception {
        // Both flags are set before connect so they are already in place when the connection
        // opens.
        setNotificationEnabled(false);
        setCacheEnabled(false);
        connect(new InternalUserToken());
    }

    protected VSOFactoryInvocationHandler initHandler(boolean internal, Properties props)
            throws InstantiationException, IllegalAccessException,
            InvocationTargetException, NoSuchMethodException,
            DunesServerException {
        // Both arguments are ignored; every call returns the same handler that the constructor
        // received.
        return factoryInvocationHandler;
    }
}
