/*
 * Network listener for one table: replies update dataByName and trigger a redraw, only the end
 * event closes the table, and messages are ignored.
 */
package com.ixnevan.games.songbai;

import com.ixnevan.games.data.BaseGame;
import com.ixnevan.games.data.GameStateFactory;
import com.ixnevan.network.NetworkListener;
import com.ixnevan.network.model.NetworkResponse;

/**
 * Keeps each state the server sends under its player's name and redraws the table; the end event
 * closes it.
 */
final class TableNetworkListener implements NetworkListener {

	final BaiToActivity activity;

	TableNetworkListener(BaiToActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onResponse(NetworkResponse response) {
		BaseGame game = GameStateFactory.parseGame(response.state, response.settled, this.activity.gameCode);
		// A state that fails to parse is not stored, yet a redraw is still posted.
		if (game != null) {
			this.activity.dataByName.put(response.name, game);
		}
		this.activity.handler.post(new RefreshCurrentRunnable(this.activity));
	}

	@Override
	public final void onEvent(String eventType, int playerId) {
		// Any other event type, and the player id, are ignored.
		if (eventType.equals("end")) {
			this.activity.handler.post(new FinishActivityRunnable(this.activity));
		}
	}

	@Override
	public final void onMessage(String message, int isCurrentUser) {
	}
}
