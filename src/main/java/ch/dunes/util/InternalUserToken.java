package ch.dunes.util;

import ch.dunes.vso.sdk.api.IUserToken;

/**
 * The identity of the server's own internal user.
 */
public class InternalUserToken implements IUserToken {

}
