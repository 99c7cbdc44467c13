/*
 * Stand-in for the game server, which is not part of this client and is not rebuilt here. It takes
 * NetworkManager's requests in-process and answers the way the server does, every answer computed
 * from the requests: a join signs the player in and answers the table's state, a bet raises the
 * table's bet and pot, an action is told back as a message, and leaving answers the settled state
 * and then the event that ends the game. Each game code has one table, cleared when its last player
 * leaves.
 */
package gameserver;

import com.ixnevan.network.client.NetworkManager;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;

public final class GameServer {

	/** Seconds a turn lasts. */
	static final int TURN_SECONDS = 15;

	private final HashMap<String, Table> tables = new HashMap<String, Table>();
	private int nextPlayerId = 1;

	static final class Table {
		final ArrayList<String> names = new ArrayList<String>();
		final ArrayList<Integer> ids = new ArrayList<Integer>();
		final long startTime = System.currentTimeMillis();
		long bet;
		long pot;
		int bets;
		String message = "";
	}

	public synchronized void receive(String request) {
		try {
			JSONObject json = new JSONObject(request);
			String game = json.getString("game");
			String name = json.getString("name");
			String cmd = json.getString("cmd");
			Table table = this.tables.get(game);
			if (table == null) {
				table = new Table();
				this.tables.put(game, table);
			}
			if (cmd.equals("join")) {
				if (!table.names.contains(name)) {
					table.names.add(name);
					table.ids.add(this.nextPlayerId++);
				}
				table.message = name + " joined";
				answerState(table, name, null);
			} else if (cmd.equals("bet")) {
				long amount = json.getLong("amount");
				table.bet += amount;
				table.pot += amount;
				table.bets++;
				table.message = name + " bets " + amount;
				answerState(table, name, null);
			} else if (cmd.equals("action")) {
				answer(new JSONObject().put("type", "message").put("own", 1)
						.put("text", name + " action " + json.getInt("action") + " " + json.getLong("value")));
			} else if (cmd.equals("leave")) {
				table.message = name + " wins " + table.pot;
				JSONArray settlement = new JSONArray().put(true).put(table.startTime).put(System.currentTimeMillis())
						.put(0).put(name).put(table.bets).put("settled").put(new JSONArray()).put(table.pot)
						.put(table.message).put("{}");
				answerState(table, name, settlement);
				int seat = table.names.indexOf(name);
				int id = seat < 0 ? 0 : table.ids.remove(seat);
				table.names.remove(name);
				if (table.names.isEmpty()) {
					this.tables.remove(game);
				}
				answer(new JSONObject().put("type", "event").put("event", "end").put("player", id));
			}
		} catch (JSONException e) {
			throw new IllegalArgumentException("Bad request: " + request, e);
		}
	}

	/**
	 * The state in GameState's short layout, or with the settlement at index 6 when one is given.
	 */
	private void answerState(Table table, String name, JSONArray settlement) throws JSONException {
		JSONArray records = new JSONArray();
		JSONArray ids = new JSONArray();
		for (int i = 0; i < table.names.size(); i++) {
			records.put(new JSONArray().put(table.names.get(i)).put(false).put(table.startTime).put(0)
					.put(String.valueOf(table.ids.get(i))).put(0).put("").put(new JSONArray()).put("{}"));
			ids.put(table.ids.get(i));
		}
		JSONArray state = new JSONArray().put(1).put(TURN_SECONDS).put(table.startTime).put(0L).put(table.bet)
				.put(table.pot);
		if (settlement != null) {
			state.put(settlement);
		}
		state.put(records).put(ids).put(table.message).put(1).put(0).put(table.names.indexOf(name));
		answer(new JSONObject().put("type", "state").put("name", name).put("settled", settlement != null)
				.put("state", state));
	}

	private void answer(JSONObject json) {
		NetworkManager.receive(json.toString());
	}
}
