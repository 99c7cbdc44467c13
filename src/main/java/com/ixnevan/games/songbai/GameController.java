package com.ixnevan.games.songbai;

import com.ixnevan.customviews.base.GameActionListener;
import com.ixnevan.games.data.BaseGame;
import com.ixnevan.network.client.NetworkManager;
import com.ixnevan.network.client.Session;
import com.ixnevan.utils.GameException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Sends the signed-in player's requests for one game to the server.
 */
public class GameController implements GameActionListener {

	private final Session session;
	private final String game;

	public GameController(Session session, String game) {
		this.session = session;
		this.game = game;
	}

	public final void join() {
		send(request("join"));
	}

	public final void leave() {
		send(request("leave"));
	}

	/**
	 * Bets on the given game; there is nothing to bet on without one.
	 */
	public final void submitBet(long amount, BaseGame game) throws GameException {
		if (game == null) {
			throw new GameException("No game to bet on");
		}
		try {
			send(request("bet").put("amount", amount));
		} catch (JSONException e) {
			throw new GameException(e.getMessage());
		}
	}

	public final void sendAction(int action, long value) {
		try {
			send(request("action").put("action", action).put("value", value));
		} catch (JSONException e) {
			throw new IllegalStateException(e);
		}
	}

	@Override
	public final void onAction(int action, long value) {
		sendAction(action, value);
	}

	private JSONObject request(String cmd) {
		try {
			return new JSONObject().put("cmd", cmd).put("game", this.game).put("name", this.session.getUser().name);
		} catch (JSONException e) {
			throw new IllegalStateException(e);
		}
	}

	private void send(JSONObject request) {
		NetworkManager.send(request);
	}
}
