package ch.dunes.model.client;

/**
 * The JMS client of a factory client that runs in the server's own JVM.
 */
public class InVMJmsClient {

}
