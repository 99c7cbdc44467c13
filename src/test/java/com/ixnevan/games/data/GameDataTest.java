/*
 * Robolectric tests of the data layer. They cover GameStateFactory reading a positional game array
 * in its short and settled layouts, SettlementInfo, FriendData from its array and object forms,
 * and GameIntents building the DOMINO99 intent. RECORDS holds three player records of nine, nine
 * and five fields.
 */
package com.ixnevan.games.data;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.ixnevan.games.songbai.Domino99Activity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GameDataTest {

	private static final String RECORDS = "[[\"ann\",true,5,2,\"a\",3,\"win\",[[14,0],[9,3]],\"{x}\"],"
			+ "[\"bob\",false,6,1,\"b\",0,\"\",[],\"{}\"],[\"cut\",false,7,0,\"c\"]]";

	@Test
	public void parsesTheShortLayout() throws Exception {
		// The null message field is expected back as an empty string. The trailing 45 and 2 are
		// expected back as level 30 and seat 1; in the settled case, -2 and 0 give level 0 and
		// seat -1.
		GameState game = (GameState) GameStateFactory.parseGame(
				new JSONArray("[1,15,100,200,50,300," + RECORDS + ",[7,8],null,45,2,1]"), false, "DOMINO99");
		assertTrue(game.ready);
		assertEquals(300L, game.pot);
		assertEquals("", game.message);
		assertEquals(30, game.level);
		assertEquals(1, game.seat);
		assertArrayEquals(new long[] { 7, 8 }, game.playerIds);
		// Each item is a Card built from a [number, index] pair, so [14,0] prints 14_0 and [9,3]
		// has index 3.
		GameRecord ann = (GameRecord) game.records[0];
		assertEquals("win", ann.label);
		assertEquals("14_0", ann.items[0].toString());
		assertEquals(3, ann.items[1].getIndex());
		assertEquals("{x}", ann.extraJson);
		// bob's empty item array is expected to leave items null rather than empty.
		assertNull(game.records[1].items);
		// A record shorter than nine keeps what it read, with extraJson reset.
		assertEquals("c", game.records[2].code);
		assertEquals("{}", game.records[2].extraJson);
		// An empty array gives null instead of throwing.
		assertNull(GameStateFactory.parseGame(new JSONArray("[]"), false, "POKER"));
	}

	@Test
	public void parsesTheSettledLayout() throws Exception {
		String active = "[true,1,2,4,\"pot\",2,\"d\",[[10,2]],90,\"sum\",\"{}\"]";
		GameState game = (GameState) GameStateFactory.parseGame(new JSONArray(
				"[0,15,100,200,50,300," + active + "," + RECORDS + ",[7],\"hi\",-2,0,null]"), true, "DOMINO99");
		// In the settled layout, the extra array after the pot becomes a SettlementInfo held in
		// detail, with the bet card 10_2 and score 90.
		SettlementInfo info = (SettlementInfo) game.detail;
		assertFalse(game.ready);
		assertEquals("hi", game.message);
		assertEquals(0, game.level);
		assertEquals(-1, game.seat);
		assertEquals(90, info.score);
		assertEquals("10_2", info.bets[0].toString());
		assertEquals("win", game.records[0].label);
		// An inactive settlement with zeros in its bets and score fields is expected to give null
		// bets and score 0, while extraJson is still read from the last field.
		SettlementInfo inactive = new SettlementInfo(new JSONArray("[false,1,2,4,\"pot\",0,0,0,0,0,\"{y}\"]"));
		assertNull(inactive.bets);
		assertEquals(0, inactive.score);
		assertEquals("{y}", inactive.extraJson);
	}

	@Test
	public void readsFriends() throws Exception {
		// Coin may come as a number or as a string with trailing letters: "1500xx" reads as 1500.
		// The two extra fields of the longer array become badge and badgeColor.
		FriendData plain = new FriendData(new JSONArray("[\"u\",\"al\",1200,0,\"av\",0]"));
		assertEquals(1200L, plain.coin);
		assertEquals("av", plain.avatar);
		assertEquals("", plain.badge);
		FriendData badged = new FriendData(new JSONArray("[\"u\",\"al\",\"1500xx\",0,\"av\",1,\"vip\",\"red\"]"));
		assertEquals(1500L, badged.coin);
		assertEquals("vip", badged.badge);
		assertEquals("red", badged.badgeColor);
		// The object form reads coin from ncoin, and without a status key, status is -1.
		FriendData named = new FriendData(new JSONObject("{\"username\":\"n\",\"ncoin\":9,\"avatar\":\"a\"}"));
		assertEquals("n", named.username);
		assertEquals(9L, named.coin);
		assertEquals(-1, named.status);
	}

	@Test
	public void opensTheDominoTable() {
		// The intent must target Domino99Activity and carry exactly the single-top and
		// brought-to-front flags.
		Intent intent = GameIntents.createGameIntent("DOMINO99", RuntimeEnvironment.getApplication());
		assertEquals(Domino99Activity.class.getName(), intent.getComponent().getClassName());
		assertEquals(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT, intent.getFlags());
	}
}
