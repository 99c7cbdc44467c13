package com.ixnevan.network.model;

import org.json.JSONArray;

/**
 * A game state answer: whose state it is, the positional state and whether it has the settled
 * layout.
 */
public final class NetworkResponse {

	public final String name;
	/**
	 * Read by position, not by key. settled tells which layout the positions follow.
	 */
	public final JSONArray state;
	public final boolean settled;

	public NetworkResponse(String name, JSONArray state, boolean settled) {
		this.name = name;
		this.state = state;
		this.settled = settled;
	}
}
