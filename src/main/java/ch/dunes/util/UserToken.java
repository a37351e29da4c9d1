/*
 * Holds the username and password a client logs in with; equality and hash code use both fields
 * and accept nulls.
 */
package ch.dunes.util;

import ch.dunes.vso.sdk.api.IUsernamePasswordToken;

import java.util.Objects;

/**
 * A username and its password; two tokens with the same fields are equal.
 */
public class UserToken implements IUsernamePasswordToken {

	private final String username;

	private final String password;

	public UserToken(String username, String password) {
		this.username = username;
		this.password = password;
	}

	@Override
	public String getUsername() {
		return username;
	}

	@Override
	public String getPassword() {
		return password;
	}

	@Override
	public boolean equals(Object other) {
		// This also rejects null and any other IUsernamePasswordToken implementation, even when
		// its fields match.
		if (!(other instanceof UserToken)) {
			return false;
		}
		UserToken token = (UserToken) other;
		// Objects.equals treats two null fields as equal, so two tokens that are both null in a
		// field still match.
		return Objects.equals(username, token.username) && Objects.equals(password, token.password);
	}

	@Override
	public int hashCode() {
		return Objects.hash(username, password);
	}
}
