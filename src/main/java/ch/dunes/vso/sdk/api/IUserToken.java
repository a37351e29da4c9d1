package ch.dunes.vso.sdk.api;

/**
 * The identity a client presents when it connects to the server.
 */
public interface IUserToken {

}
