/*
 * Holds one UserBase whose display name and username are both set to the given name.
 */
package com.ixnevan.network.client;

import com.ixnevan.object.UserBase;

/**
 * The signed-in player.
 */
public final class Session {

	private final UserBase user = new UserBase();

	public Session(String name) {
		this.user.name = name;
		this.user.username = name;
	}

	public UserBase getUser() {
		return this.user;
	}
}
