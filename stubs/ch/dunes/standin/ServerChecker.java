/*
 * Stand-in for the server's checker MBean, dunes:name=ServerChecker: the server is valid once its host says so.
 */
package ch.dunes.standin;

public class ServerChecker implements ServerCheckerMBean {

	private volatile boolean serverValid;

	@Override
	public boolean isServerValid() {
		return serverValid;
	}

	public void setServerValid(boolean serverValid) {
		this.serverValid = serverValid;
	}
}
