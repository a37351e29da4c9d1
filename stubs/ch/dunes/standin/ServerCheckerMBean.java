/*
 * Stand-in for the server's checker MBean, dunes:name=ServerChecker.
 */
package ch.dunes.standin;

public interface ServerCheckerMBean {

	public boolean isServerValid();

}
