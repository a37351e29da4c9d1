/*
 * Factory client aimed at the server running in the same VM. The constructor builds a "host:port"
 * URL from the server.bind.address system property and the port from NetworkPort. Each connect
 * overload passes that URL to connectInternal, together with either a user token or a session id.
 */
package ch.dunes.ejb.client;

import ch.dunes.model.client.InVMJmsClient;
import ch.dunes.model.client.VSOAccessPointAwareFactoryClient;
import ch.dunes.net.NetworkPort;
import ch.dunes.util.DunesServerException;
import ch.dunes.util.security.AccessPointType;
import ch.dunes.vso.sdk.api.IUserToken;

import java.rmi.RemoteException;

import javax.security.auth.login.LoginException;

public class VSOServerFactoryClient extends VSOAccessPointAwareFactoryClient {

    private String url;

    public VSOServerFactoryClient() {
        super(false, AccessPointType.server, new InVMJmsClient());
        String localServer = System.getProperty("server.bind.address");
        int port = NetworkPort.getJbossServerPort();
        this.url = localServer + ":" + port;
    }

    public void connect(IUserToken userToken) throws RemoteException,
            LoginException, DunesServerException {
        connectInternal(url, userToken);
    }

    public void connect(String sessionId) throws RemoteException, LoginException,
            DunesServerException {
        connectInternal(url, sessionId);
    }
}
