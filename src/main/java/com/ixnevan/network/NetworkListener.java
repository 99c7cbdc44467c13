package com.ixnevan.network;

import com.ixnevan.network.model.NetworkResponse;

/**
 * Receives what the game server sends, on the main thread.
 */
public interface NetworkListener {

	void onResponse(NetworkResponse response);

	void onEvent(String eventType, int playerId);

	/**
	 * isCurrentUser carries the answer's own field, which is 0 when that field is absent.
	 */
	void onMessage(String message, int isCurrentUser);
}
