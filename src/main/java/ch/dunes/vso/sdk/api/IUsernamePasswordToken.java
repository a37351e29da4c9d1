package ch.dunes.vso.sdk.api;

/**
 * An identity given by a username and its password.
 */
public interface IUsernamePasswordToken extends IUserToken {

	public abstract String getUsername();

	/**
	 * UserToken returns whatever it was built with, null included.
	 */
	public abstract String getPassword();

}
