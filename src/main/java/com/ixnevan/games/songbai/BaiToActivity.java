/*
 * Base activity for one game's betting table, with subclasses fixing the game code. onCreate wires
 * the bet and leave buttons, builds the session and controller, registers a network listener and
 * joins; that listener fills dataByName and posts redraws on the handler, and refreshView shows a
 * given state.
 */
package com.ixnevan.games.songbai;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.widget.TextView;

import com.ixnevan.games.data.BaseGame;
import com.ixnevan.network.client.NetworkManager;
import com.ixnevan.network.client.Session;
import com.ixnevan.utils.GameException;
import com.rajakartu.developing.R;

import java.util.HashMap;

/**
 * The betting table of one game: it joins the game, keeps each player's latest state by name and
 * shows the signed-in player's.
 */
public class BaiToActivity extends Activity {

	/** Chips one tap on the bet button puts in. */
	static final long BET_AMOUNT = 100L;

	final String gameCode;
	String currentName;
	Session session;
	final HashMap<String, BaseGame> dataByName = new HashMap<String, BaseGame>();
	GameController controller;
	/**
	 * Created with the constructing thread's looper; work posted here runs on that thread.
	 */
	final Handler handler = new Handler();
	private final TableNetworkListener networkListener = new TableNetworkListener(this);
	private TextView messageText;
	private TextView betText;
	private TextView potText;

	protected BaiToActivity(String gameCode) {
		this.gameCode = gameCode;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_baito);
		messageText = (TextView) findViewById(R.id.table_message);
		betText = (TextView) findViewById(R.id.table_bet);
		potText = (TextView) findViewById(R.id.table_pot);
		findViewById(R.id.bet_button).setOnClickListener(new BetButtonClickListener(this));
		findViewById(R.id.leave_button).setOnClickListener(new LeaveButtonClickListener(this));

		session = new Session(getString(R.string.player_name));
		currentName = session.getUser().name;
		controller = new GameController(session, gameCode);
		// Registered before join is sent, so a reply to the join already finds a listener.
		NetworkManager.addListener(networkListener);
		controller.join();
	}

	final void refreshView(BaseGame game) throws GameException {
		// A player with no stored state yet gets a GameException rather than a partial redraw.
		if (game == null) {
			throw new GameException("No game for " + currentName);
		}
		messageText.setText(game.message);
		betText.setText(getString(R.string.table_bet, game.bet));
		potText.setText(getString(R.string.table_pot, game.pot));
	}

	final void finishGame() {
		// Unregisters first, so later server replies no longer reach this finished activity.
		NetworkManager.removeListener(networkListener);
		finish();
	}
}
