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
		send("join");
	}

	public final void leave() {
		send("leave");
	}

	/**
	 * Bets on the given game; there is nothing to bet on without one.
	 */
	public final void submitBet(long amount, BaseGame game) throws GameException {
		// On null it throws and nothing is sent.
		if (game == null) {
			throw new GameException("No game to bet on");
		}
		send("bet", "amount", amount);
	}

	public final void sendAction(int action, long value) {
		send("action", "action", action, "value", value);
	}

	@Override
	public final void onAction(int action, long value) {
		// Button actions go to the server unchanged.
		sendAction(action, value);
	}

	/**
	 * Sends a request for this game and player, with the given names and values after the command.
	 */
	private void send(String cmd, Object... namesAndValues) {
		try {
			// Every request names cmd, game and player. send("bet", "amount", 100L) adds "amount":
			// 100.
			JSONObject request = new JSONObject().put("cmd", cmd).put("game", this.game).put("name", this.session.getUser().name);
			// Names and values must alternate. An odd count throws ArrayIndexOutOfBoundsException,
			// and a non-String name throws ClassCastException.
			for (int i = 0; i < namesAndValues.length; i += 2) {
				request.put((String) namesAndValues[i], namesAndValues[i + 1]);
			}
			NetworkManager.send(request);
		} catch (JSONException e) {
			// Rethrown unchecked, so callers need no try.
			throw new IllegalStateException(e);
		}
	}
}
