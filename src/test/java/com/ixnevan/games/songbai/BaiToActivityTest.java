/*
 * Robolectric tests of the DOMINO99 table. Each test opens Domino99Activity through GameIntents
 * and drains the main looper. The After hook clicks leave if the table is still open, so no table
 * outlives its test. The tests cover the opening state for the signed-in Player, bets adding up in
 * bet and pot, another name's state being stored but not displayed, and leaving, which settles the
 * game.
 */
package com.ixnevan.games.songbai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import com.ixnevan.games.data.GameIntents;
import com.ixnevan.games.data.SettlementInfo;
import com.ixnevan.network.client.NetworkManager;
import com.rajakartu.developing.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BaiToActivityTest {

	private BaiToActivity table;

	@Before
	public void open() {
		table = (BaiToActivity) Robolectric.buildActivity(Domino99Activity.class,
				GameIntents.createGameIntent("DOMINO99", RuntimeEnvironment.getApplication())).setup().get();
		// Draining the looper runs work posted to the main looper, including NetworkManager's
		// listener deliveries, before anything is asserted.
		idle();
	}

	@After
	public void leave() {
		if (!table.isFinishing()) {
			table.findViewById(R.id.leave_button).performClick();
			idle();
		}
	}

	private static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	private String shown(int id) {
		return ((TextView) table.findViewById(id)).getText().toString();
	}

	@Test
	public void opensTheTableOfTheSignedInPlayer() {
		assertEquals("Player", table.currentName);
		assertEquals(0L, table.dataByName.get("Player").pot);
		assertEquals("Player joined", shown(R.id.table_message));
		assertEquals("Bet: 0", shown(R.id.table_bet));
		assertEquals("Pot: 0", shown(R.id.table_pot));
	}

	@Test
	public void betsAddUpAndABetWithoutGameIsOnlyLogged() {
		table.findViewById(R.id.bet_button).performClick();
		idle();
		table.findViewById(R.id.bet_button).performClick();
		// Two clicks of 100 each give a bet and pot of 200, while the message names only the last
		// bet.
		idle();
		assertEquals("Player bets 100", shown(R.id.table_message));
		assertEquals("Bet: 200", shown(R.id.table_bet));
		assertEquals("Pot: 200", shown(R.id.table_pot));
		// A bet for a name that has no game data must leave the displayed pot at 200.
		new SubmitBetRunnable(table, 100L, "nobody").run();
		idle();
		assertEquals("Pot: 200", shown(R.id.table_pot));
	}

	@Test
	public void anotherPlayersStateIsKeptButNotShown() {
		String state = "[1,15,0,0,5,500,[],[2],\"Other bets\",1,0,0]";
		// Feeds a state answer straight into NetworkManager.receive. Its pot field of 500 is
		// stored under Other while the displayed pot stays at 0.
		NetworkManager.receive("{\"type\":\"state\",\"name\":\"Other\",\"settled\":false,\"state\":" + state + "}");
		idle();
		assertEquals(500L, table.dataByName.get("Other").pot);
		assertEquals("Pot: 0", shown(R.id.table_pot));
		// Even with Other as the current name, a bet must not change the displayed pot.
		table.currentName = "Other";
		table.findViewById(R.id.bet_button).performClick();
		idle();
		assertEquals("Pot: 0", shown(R.id.table_pot));
	}

	@Test
	public void leavingSettlesAndClosesTheTable() {
		table.findViewById(R.id.bet_button).performClick();
		idle();
		table.findViewById(R.id.leave_button).performClick();
		idle();
		// After leaving, Player's detail is an active SettlementInfo whose score equals the single
		// bet of 100.
		SettlementInfo settled = (SettlementInfo) table.dataByName.get("Player").detail;
		assertTrue(settled.active);
		assertEquals(100, settled.score);
		assertEquals("Pot: 100", shown(R.id.table_pot));
		assertTrue(table.isFinishing());
	}
}
