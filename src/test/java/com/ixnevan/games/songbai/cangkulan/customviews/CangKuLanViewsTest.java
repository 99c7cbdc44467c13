/*
 * Robolectric tests of the CangKuLan views on an 800dp by 480dp landscape screen. They cover the
 * action controls, ArrayCard rows in horizontal and vertical modes, seat placement and the seat
 * timer, four dealt seats on one table, the centre card and the discard rows. Helpers build cards
 * from [number, suit] arrays, place a view in a fresh RelativeLayout and drain the looper, and
 * fold visibility or layout rules into bit masks so that one int compares a whole set.
 */
package com.ixnevan.games.songbai.cangkulan.customviews;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.ixnevan.games.songbai.GameController;
import com.ixnevan.network.NetworkListener;
import com.ixnevan.network.client.NetworkManager;
import com.ixnevan.network.client.Session;
import com.ixnevan.network.model.NetworkResponse;
import com.ixnevan.object.Card;
import com.rajakartu.developing.R;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land")
public class CangKuLanViewsTest {

	private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

	private static void idle(long ms) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
	}

	private <T extends View> T show(T view) {
		RelativeLayout table = new RelativeLayout(activity);
		table.addView(view);
		activity.setContentView(table);
		idle(0);
		return view;
	}

	/**
	 * Bit i is set when views[i] is VISIBLE; for example, visible(card, countText) is 3 when both
	 * show.
	 */
	private static int visible(View... views) {
		int mask = 0;
		for (int i = 0; i < views.length; i++) {
			mask |= views[i].getVisibility() == View.VISIBLE ? 1 << i : 0;
		}
		return mask;
	}

	/**
	 * Bit n is set when RelativeLayout rule n holds a value, so ALIGN_PARENT_TOP sets bit 10.
	 */
	private static int rules(View view) {
		int mask = 0, rules[] = ((RelativeLayout.LayoutParams) view.getLayoutParams()).getRules();
		for (int i = 0; i < rules.length; i++) {
			mask |= rules[i] != 0 ? 1 << i : 0;
		}
		return mask;
	}

	private static Card card(int number, int suit) throws Exception {
		return new Card(new JSONArray().put(number).put(suit));
	}

	/**
	 * Cards run by number first, then by suit within each number, so hand(2) is 2_0, 2_1, 2_2,
	 * 2_3, 3_0, 3_1, 3_2, 3_3.
	 */
	private static Card[] hand(int perSuit) throws Exception {
		Card[] hand = new Card[perSuit * 4];
		for (int i = 0; i < hand.length; i++) {
			hand[i] = card(2 + i / 4, i % 4);
		}
		return hand;
	}

	private static Rect box(View view) {
		int[] at = new int[2];
		view.getLocationOnScreen(at);
		return new Rect(at[0], at[1], at[0] + view.getWidth(), at[1] + view.getHeight());
	}

	/**
	 * Gives the horizontal distance between card i and the card before it, measured as the
	 * difference of their left margins.
	 */
	private static int gap(ArrayCard row, int i) {
		return row.cards.get(i).getMarginLeft() - row.cards.get(i - 1).getMarginLeft();
	}

	@Test
	public void controlsShowTheButtonsOfEachStateAndSendTheirActions() {
		GameActionControlsCangKuLan c = new GameActionControlsCangKuLan(activity, null);
		View[] b = { c.readyButton, c.unreadyButton, c.startButton, c.playButton, c.continueButton, c.arrangeButton,
				c.quickPlayButton };
		// bit i of shown: b[i] visible
		int[] states = { 4, 0, 1, 2, 3, 4, 6, 4, 8 }, shown = { 72, 2, 1, 4, 0, 72, 16, 16, 72 };
		// State 0 expects 2 (unreadyButton only), 1 expects 1 (readyButton) and 2 expects 4
		// (startButton); state 3 shows nothing. State 4 shows play and quick play (72) at first,
		// but right after state 6 it is expected to show only continueButton (16), so the result
		// depends on the state before.
		for (int i = 0; i < states.length; i++) {
			c.setControlState(states[i]);
			assertEquals("state " + states[i], shown[i], visible(b));
		}
		List<String> sent = new ArrayList<String>(), expected = new ArrayList<String>();
		// The listener keeps only the message texts, in arrival order.
		NetworkListener listener = new NetworkListener() {
			public void onResponse(NetworkResponse response) {}
			public void onEvent(String eventType, int playerId) {}
			public void onMessage(String message, int own) { sent.add(message); }
		};
		NetworkManager.addListener(listener);
		// With a GameController for ana, each click must come back as the message "ana action n
		// 0". The actions array gives n for b[i], so quickPlayButton sends 7, not 6.
		c.actionListener = new GameController(new Session("ana"), "CANGKULAN");
		int[] actions = { 0, 1, 2, 3, 4, 5, 7 };
		try {
			for (int i = 0; i < b.length; i++) {
				b[i].performClick();
				// Each click is expected to leave its button disabled.
				assertFalse(b[i].isEnabled());
				expected.add("ana action " + actions[i] + " 0");
			}
			// onMessage runs only from posts that NetworkManager makes to the main looper. This
			// idle must therefore come before the listener is removed in finally, or the copied
			// listener list would miss it.
			idle(0);
		} finally {
			NetworkManager.removeListener(listener);
		}
		assertEquals(expected, sent);
		// State 1 must enable every button again, including the ones just disabled.
		c.setControlState(1);
		for (View button : b) {
			assertTrue(button.isEnabled());
		}
	}

	@Test
	public void cardRowDealsBySuitFocusesTappedRowAndSelectsOneCard() throws Exception {
		ArrayCard row = show(new ArrayCard(activity));
		Card[] five = { card(3, 1), card(2, 0), card(2, 3), card(4, 2), card(3, 0) };
		row.setCards(five);
		String order = "";
		for (CardView v : row.cards) {
			order += v.getCard() + " " + v.getMarginLeft() + ",";
		}
		// Cards are grouped by suit in the order 0, 2, 1, 3, rising by number within a suit, each
		// 40 to the right of the one before.
		assertEquals("2_0 0,3_0 40,4_2 80,3_1 120,2_3 160,", order);
		row.setLayoutMode(1);
		row.setCards(five);
		// In mode 1 the row runs downward, and the fifth card is expected at top margin 200, a
		// step of 50.
		assertEquals(200, row.cards.get(4).getMarginTop());

		row.setLayoutMode(0);
		row.setCards(hand(5));
		idle(0);
		// With twenty cards the step shrinks to 19. Tapping 6_0 makes its suit group focus row 0,
		// whose gaps widen to 25 while card 17 in another group keeps 19.
		assertEquals(19, gap(row, 2));
		row.cardsByKey.get("6_0").performClick();
		// runOneTask runs only the first posted task, so the 300ms slide is still under way and
		// the moved card stays disabled until it ends.
		shadowOf(Looper.getMainLooper()).runOneTask();
		assertEquals(0, row.focusRow);
		assertEquals(25, gap(row, 2));
		assertEquals(19, gap(row, 17));
		CardView moved = row.cards.get(2);
		assertEquals(300, shadowOf(moved).getAnimations().get(0).getDuration());
		assertFalse(moved.isEnabled());
		idle(300);
		assertTrue(moved.isEnabled());

		// Only one card can be selected: selecting 4_0 clears 3_0, and a second click on 4_0
		// clears it.
		CardView a = row.cardsByKey.get("3_0"), b = row.cardsByKey.get("4_0");
		a.performClick();
		b.performClick();
		assertFalse(a.isSelected());
		assertTrue(b.isSelected());
		b.performClick();
		assertFalse(b.isSelected());
	}

	@Test
	public void verticalRelayoutSlidesOnlyTheCardsThatMove() throws Exception {
		ArrayCard row = show(new ArrayCard(activity));
		row.setLayoutMode(1);
		row.setCards(hand(2));
		idle(0);
		// The vertical order is 2_0, 3_0 | 2_2, 3_2 | 2_1, 3_1 | 2_3, 3_3. Focusing the second
		// group must animate 3_2 at index 3 but leave 3_0 at index 1, whose place does not change.
		row.cardsByKey.get("2_2").performClick();
		shadowOf(Looper.getMainLooper()).runOneTask();
		assertEquals(1, row.focusRow);
		assertTrue(shadowOf(row.cards.get(1)).getAnimations().isEmpty());
		assertFalse(shadowOf(row.cards.get(3)).getAnimations().isEmpty());
	}

	@Test
	public void overlapKeepsEveryRowStartSpreadLikeTheFocusRow() throws Exception {
		ArrayCard row = show(new PlayerSeat(activity, null)).cardRow;
		row.setCards(hand(5));
		// Indices 5, 10 and 15 each open a new suit group. Each must sit as far from the card
		// before it as card 17 does inside the last group.
		for (int i : new int[] { 5, 10, 15 }) {
			assertEquals("card " + i, gap(row, 17), gap(row, i));
		}
	}

	@Test
	public void handWithNoSharedStepSpreadsItsFocusRow() throws Exception {
		Card[] hand = new Card[16];
		for (int i = 0; i < 16; i++) {
			// Builds thirteen cards of suit 3, numbered 2 to 14, plus the 2 of suits 0, 1 and 2,
			// so three groups hold one card and one group holds thirteen.
			hand[i] = i < 13 ? card(2 + i, 3) : card(2, i - 13);
		}
		ArrayCard row = show(new PlayerSeat(activity, null)).cardRow;
		row.setCards(hand); // every card outside the focus row starts its row
		// Card 15 is the last of the thirteen, and it is expected at the spread of 25.
		assertEquals(25, gap(row, 15));
		row = show(new ArrayCard(activity));
		row.setLayoutMode(1);
		row.setCards(Arrays.copyOf(hand, 7)); // all in the focus row
		// Seven cards of suit 3 in mode 1 are expected 41 apart vertically.
		assertEquals(41 * 6, row.cards.get(6).getMarginTop());
	}

	@Test
	public void seatPositionPicksLayoutRulesAndModeAndTimerTellsObserver() {
		// bit n: RelativeLayout rule n is set
		int[] seatRules = { 1 << 14, 1 << 15, 1 << 14 | 1 << 12, 1 << 15 | 1 << 11 };
		// In RelativeLayout's rule numbers, seat positions 0 to 3 expect centre-horizontal,
		// centre-vertical, centre-horizontal plus parent-bottom, and centre-vertical plus
		// parent-right. The info panel uses parent top and left, top and left, bottom and left,
		// and top and right.
		int[] infoRules = { 1 << 10 | 1 << 9, 1 << 10 | 1 << 9, 1 << 12 | 1 << 9, 1 << 10 | 1 << 11 };
		// The margins are listed as left, top, right, bottom for positions 0 to 3.
		int[][] infoMargins = { { 212, 10, 0, 0 }, { 12, 105, 0, 0 }, { 212, 0, 0, 50 }, { 0, 105, 12, 0 } };
		for (CangKuLanSeat seat : new CangKuLanSeat[] { new CangKuLanSeat(activity, null), new PlayerSeat(activity, null) }) {
			show(seat);
			for (int p = 0; p < 4; p++) {
				seat.setSeatPosition(p);
				View info = seat.findViewById(R.id.seat_info);
				RelativeLayout.LayoutParams m = (RelativeLayout.LayoutParams) info.getLayoutParams();
				assertArrayEquals(infoMargins[p], new int[] { m.leftMargin, m.topMargin, m.rightMargin, m.bottomMargin });
				assertEquals(seatRules[p], rules(seat));
				assertEquals(infoRules[p], rules(info));
				// Positions 1 and 3 put row0 into mode 1, the vertical layout, and positions 0 and
				// 2 into mode 0.
				assertEquals(p % 2, ((ArrayCard) seat.findViewById(R.id.row0)).mode);
			}
			idle(0);
			View info = seat.findViewById(R.id.seat_info);
			int[] chip = seat.getChipLocation(), at = new int[2];
			info.getLocationOnScreen(at);
			// The chip point must fall strictly inside the info panel's screen box.
			assertTrue(chip[0] > at[0] && chip[0] < at[0] + info.getWidth());
			assertTrue(chip[1] > at[1] && chip[1] < at[1] + info.getHeight());

			// A timer of 2 stopped after 1000ms, or reset at once, must never notify the observer
			// even after 3000ms more. An uninterrupted run notifies it once by 2500ms.
			int[] told = { 0 };
			seat.setTimerObserver((o, arg) -> told[0]++);
			seat.startTimer(2);
			idle(1000);
			seat.stopTimer();
			idle(3000);
			seat.startTimer(2);
			seat.resetTimer();
			idle(3000);
			assertEquals(0, told[0]);
			seat.startTimer(2);
			idle(2500);
			assertEquals(1, told[0]);
		}
	}

	@Test
	public void fourDealtSeatsShowEveryNameAndHandApart() throws Exception {
		// Four seats at positions 0 to 3, eight cards each, must keep every card row clear of
		// every info panel and of the other seats' rows.
		RelativeLayout table = new RelativeLayout(activity);
		activity.setContentView(table);
		CangKuLanSeat[] seats = new CangKuLanSeat[4];
		for (int p = 0; p < 4; p++) {
			table.addView(seats[p] = new CangKuLanSeat(activity, null));
			seats[p].setSeatPosition(p);
			seats[p].cardRow.setCards(hand(2));
		}
		idle(0);
		for (CangKuLanSeat s : seats) {
			for (CangKuLanSeat t : seats) {
				assertFalse(Rect.intersects(box(s.cardRow), box(t.findViewById(R.id.seat_info))));
				assertTrue(s == t || !Rect.intersects(box(s.cardRow), box(t.cardRow)));
			}
		}
		// Clicking 3_3 in seat 0 must lift it above its neighbour 2_3 on screen.
		CardView up = seats[0].cardRow.cardsByKey.get("3_3");
		up.performClick();
		idle(0);
		assertTrue(box(up).top < box(seats[0].cardRow.cardsByKey.get("2_3")).top);
	}

	@Test
	public void centreCardStartsHiddenFaceDownAndShowsWithTheCount() throws Exception {
		GameCardControllerCangKuLan g = new GameCardControllerCangKuLan(activity, null);
		ImageView card = (ImageView) g.findViewById(R.id.card_center);
		RelativeLayout.LayoutParams p = (RelativeLayout.LayoutParams) card.getLayoutParams();
		// The centre card is expected to be 226 by 92 with a top margin of 100, face down, and
		// hidden until the count is shown.
		assertArrayEquals(new int[] { 226, 92, 100 }, new int[] { p.width, p.height, p.topMargin });
		assertEquals(R.drawable.game_card_hide_l, shadowOf(card.getDrawable()).getCreatedFromResId());
		assertEquals(0, visible(card));
		g.setCountVisible(true);
		assertEquals(3, visible(card, g.countText));
		g.setCountVisible(false);
		assertEquals(0, visible(card, g.countText));
	}

	@Test
	public void discardBindsItsFourRows() {
		// Built with an empty attribute set; each discardCards entry must be the very view found
		// under its row id.
		GameDiscardCangkulan d = new GameDiscardCangkulan(activity, Robolectric.buildAttributeSet().build());
		int[] ids = { R.id.row_discard_0, R.id.row_discard_1, R.id.row_discard_2, R.id.row_discard_3 };
		for (int i = 0; i < 4; i++) {
			assertNotNull(d.discardCards[i]);
			assertSame(d.findViewById(ids[i]), d.discardCards[i]);
		}
	}
}
