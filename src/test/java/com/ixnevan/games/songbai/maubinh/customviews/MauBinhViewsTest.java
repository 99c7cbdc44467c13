/*
 * Drives the Mau Binh seat and its card panel under Robolectric, using synthetic touches on a
 * landscape screen. Each test starts from a seat that holds the thirteen dealt cards in their home
 * row. Helpers send screen-coordinate touches to a view or to the seat's drag layer, then advance
 * the main looper so that moves and animations finish. The tests cover slot placement and
 * swapping, row labels and Binh lung, the finish action and its message, sending a card by long
 * press, and the seat's blink and placement.
 */
package com.ixnevan.games.songbai.maubinh.customviews;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Point;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixnevan.games.songbai.GameController;
import com.ixnevan.games.songbai.phom.customviews.CardView;
import com.ixnevan.network.NetworkListener;
import com.ixnevan.network.client.NetworkManager;
import com.ixnevan.network.client.Session;
import com.ixnevan.network.model.NetworkResponse;
import com.ixnevan.object.Card;
import com.ixnevan.utils.GameException;

import org.json.JSONArray;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowInstrumentation;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land")
public class MauBinhViewsTest {

	// slot i gets card i: one pair, flush, full house
	private static final int[] DEAL = { 2, 0, 2, 1, 7, 2, 3, 1, 6, 1, 9, 1, 11, 1, 13, 1, 5, 0, 5, 2, 5, 3, 8, 0, 8, 2 };

	private Activity activity;
	private PlayerSeat seat;
	private MauBinhUserCard panel;

	@Before
	public void setUp() throws Exception {
		ShadowInstrumentation.getInstrumentation().setInTouchMode(true);
		activity = Robolectric.buildActivity(Activity.class).setup().get();
		RelativeLayout table = new RelativeLayout(activity);
		seat = new PlayerSeat(activity, Robolectric.buildAttributeSet().build());
		table.addView(seat);
		activity.setContentView(table);
		Card[] cards = new Card[13];
		for (int i = 0; i < 13; i++) {
			cards[i] = new Card(new JSONArray().put(DEAL[2 * i]).put(DEAL[2 * i + 1]));
		}
		seat.setCards(cards);
		panel = seat.userCard;
		idle(0);
	}

	private static void idle(int ms) {
		// Advances the main looper's clock and runs every task and animation frame that falls due
		// within that time.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
	}

	private CardView card(int i) {
		return panel.cardViews.get(i);
	}

	private static int[] at(View v) {
		int[] at = new int[2];
		v.getLocationOnScreen(at);
		return at;
	}

	// x, y on screen, as the raw coordinates
	private static void touch(View v, int action, int x, int y) {
		MotionEvent e = MotionEvent.obtain(0, 0, action, x, y, 0);
		// Shifting by the view's screen position makes getX and getY relative to v, while the raw
		// coordinates stay on screen.
		e.offsetLocation(-at(v)[0], -at(v)[1]);
		v.dispatchTouchEvent(e);
	}

	private static void drag(View v, int dx, int dy) {
		int x = at(v)[0] + 10, y = at(v)[1] + 10;
		touch(v, MotionEvent.ACTION_DOWN, x, y);
		touch(v, MotionEvent.ACTION_MOVE, x + dx, y + dy);
		touch(v, MotionEvent.ACTION_UP, x + dx, y + dy);
		idle(500);
	}

	private void place(CardView c, int slot) {
		View s = panel.slotViews[slot];
		// Moves the card by the gap between its layout position and the slot's. For example, a
		// card at left 40 and a slot at left 100 give dx 60.
		drag(c, s.getLeft() - c.getLeft(), s.getTop() - c.getTop());
	}

	private void assertBottomRow() {
		for (int i = 0; i < 13; i++) {
			// A slotIndex of -1 marks a card that is in no slot, and slotPositions[i] is where
			// card i rests when unplaced.
			assertEquals(-1, card(i).slotIndex);
			assertEquals(panel.slotPositions[i], new Point(card(i).getLeft(), card(i).getTop()));
		}
	}

	private void assertLabels(String... texts) {
		TextView[] labels = { panel.nameChi1, panel.nameChi2, panel.nameChi3, panel.nameSet };
		for (int i = 0; i < 4; i++) {
			// A null text means the label must be GONE. Any other text means VISIBLE with exactly
			// that text.
			assertEquals(texts[i] == null ? View.GONE : View.VISIBLE, labels[i].getVisibility());
			if (texts[i] != null) {
				assertEquals(texts[i], labels[i].getText().toString());
			}
		}
	}

	private static int emptyListeners() throws Exception {
		Field f = NetworkManager.class.getDeclaredField("listeners");
		f.setAccessible(true);
		int n = 0;
		for (Object l : (List<?>) f.get(null)) {
			n += l instanceof EmptyNetworkListener ? 1 : 0;
		}
		return n;
	}

	@Test
	public void dragsCardsIntoSlotsSwapsAndSendsBack() throws Exception {
		int listeners = emptyListeners();
		assertBottomRow();
		place(card(0), 0);
		assertSame(card(0), panel.cardsBySlot.get(0));
		assertEquals(panel.slotViews[0].getLeft() + 1, card(0).getLeft());
		// Dropping a second card on an occupied slot gives it the slot and sends the first card
		// home.
		place(card(1), 0);
		assertSame(card(1), panel.cardsBySlot.get(0));
		assertEquals(-1, card(0).slotIndex);
		drag(card(1), 0, -200);
		place(card(0), 9); // above the unplaced row, and picked up there again
		assertTrue(card(0).getTop() < panel.slotPositions[0].y);
		// This drag starts on the seat's drag layer at the card's screen spot, not on the card
		// itself, and it ends 200 px higher.
		touch(seat.dragLayer, MotionEvent.ACTION_DOWN, at(card(0))[0] + 10, at(card(0))[1] + 10);
		release(at(card(0))[0] + 10, at(card(0))[1] - 190);
		idle(500);
		assertTrue(panel.cardsBySlot.isEmpty());
		assertBottomRow();
		// The panel has registered one EmptyNetworkListener more than at the start. Replacing the
		// content view detaches the seat, which must remove that listener again.
		assertEquals(listeners + 1, emptyListeners());
		activity.setContentView(new RelativeLayout(activity));
		assertEquals(listeners, emptyListeners());
	}

	@Test
	public void labelsRowsOrBinhLung() {
		for (int i = 0; i < 13; i++) {
			place(card(i), i);
		}
		// Each card in its own slot gives a pair of 2s in front, the suit-1 flush in the middle
		// and 5s full of 8s at the back.
		assertLabels("One pair", "Flush", "Full house", null);
		place(card(3), 12); // middle row high card, below the front pair
		// The drop swaps: the 8 from slot 12 moves into slot 3, which leaves the middle row as 8,
		// 6, 9, 11 and 13 in mixed suits.
		assertSame(card(12), panel.cardsBySlot.get(3));
		assertEquals(panel.slotViews[3].getLeft() + 1, card(12).getLeft());
		// When a later row scores below an earlier one, the three row names hide and only Binh
		// lung shows.
		assertLabels(null, null, null, "Binh lung");
		place(card(3), 3);
		// By the same swap, the 5 from slot 8 goes to front slot 0, which leaves 5, 2 and 7 in
		// front.
		place(card(0), 8); // last row two pair, below the middle flush
		assertLabels(null, null, null, "Binh lung");
	}

	@Test
	public void finishLocksCardsAndSendsAction() {
		GameActionControlsMauBinh controls = new GameActionControlsMauBinh(activity, Robolectric.buildAttributeSet().build());
		controls.setGame(panel, new GameController(new Session("ann"), "MAUBINH"));
		final List<String> sent = new ArrayList<String>();
		NetworkListener listener = new NetworkListener() {
			public void onResponse(NetworkResponse response) {
			}

			public void onEvent(String eventType, int playerId) {
			}

			public void onMessage(String message, int isCurrentUser) {
				sent.add(message);
			}
		};
		NetworkManager.addListener(listener);
		try {
			controls.finishButton.performClick();
			idle(0);
		} finally {
			// Removing the listener in finally keeps it out of NetworkManager's static list even
			// if the click throws.
			NetworkManager.removeListener(listener);
		}
		assertFalse(controls.finishButton.isEnabled());
		// One message, naming the player, action 4 and value 0, reaches the listeners.
		assertEquals(Arrays.asList("ann action 4 0"), sent);
		// After finishing, a drop into a slot is refused and the card goes home.
		place(card(0), 0);
		assertTrue(panel.cardsBySlot.isEmpty());
		assertBottomRow();
	}

	private void longPress(CardView c) {
		touch(seat.dragLayer, MotionEvent.ACTION_DOWN, at(c)[0] + 10, at(c)[1] + 10);
		// One second is past the long-press delay, so the card is lifted and its view holds no
		// card while it is dragged.
		idle(1000);
		assertNull(c.getCard());
	}

	private void release(int x, int y) {
		touch(seat.dragLayer, MotionEvent.ACTION_MOVE, x, y);
		touch(seat.dragLayer, MotionEvent.ACTION_UP, x, y);
	}

	@Test
	public void sendsCardByLongPressAndPutsItBack() {
		panel.finish();
		CardView c = card(12);
		Card dealt = c.getCard();
		longPress(c);
		// Dropping on the send zone fails with a GameException, which the drag controller logs,
		// and the card goes back to its view.
		release(at(seat.sendCardZone)[0] + 5, at(seat.sendCardZone)[1] + 5);
		assertSame(dealt, c.getCard());
		List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("DragController");
		assertEquals(1, logs.size());
		assertTrue(logs.get(0).throwable instanceof GameException);
		longPress(c);
		release(at(c)[0] + 10, at(c)[1] + 10);
		assertSame(dealt, c.getCard());
		assertEquals(1, ShadowLog.getLogsForTag("DragController").size());
	}

	@Test
	public void updateSeatBlinksInALoop() {
		ShadowChoreographer.setPaused(true);
		seat.updateSeat(0);
		List<Animation> seen = new ArrayList<Animation>();
		// Eighty steps of 20 ms sample 1.6 s and record each change of the running animation,
		// which must go on, off, then on again.
		for (int t = 0; t < 80; t++) {
			Animation a = seat.blinkView.getAnimation();
			if (seen.isEmpty() || seen.get(seen.size() - 1) != a) {
				seen.add(a);
			}
			idle(20);
		}
		assertEquals(Arrays.asList(seat.blinkOnAnimation, seat.blinkOffAnimation, seat.blinkOnAnimation), seen);
		MauBinhSeat other = new MauBinhSeat(activity, Robolectric.buildAttributeSet().build());
		((RelativeLayout) seat.getParent()).addView(other);
		other.updateSeat(1);
		idle(20);
		// At seat position 1 the seat sits at the parent's left edge. At position 3 it moves right
		// until its right edge meets the parent's.
		assertEquals(0, other.getLeft());
		other.updateSeat(3);
		idle(20);
		assertTrue(other.getLeft() > 0);
		assertEquals(((View) seat.getParent()).getWidth(), other.getRight());
		touch(other, MotionEvent.ACTION_DOWN, at(other)[0] + 5, at(other)[1] + 5);
		touch(other, MotionEvent.ACTION_UP, at(other)[0] + 5, at(other)[1] + 5);
	}
}
