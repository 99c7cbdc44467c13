/*
 * Robolectric tests of the BaiCao views. They cover a seat's name label, info panel and marker
 * under setInfoVisible and the hideNames flag, and GameChipControllerBaiCao moving chips between
 * its pot label and a seat. They also check that TimeCounterMessage inflates its three children.
 * Each seat comes from the seat helper with only a user name set.
 */
package com.ixnevan.games.songbai.baicao.customviews;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixnevan.customviews.ProgressView;
import com.ixnevan.object.UserBase;
import com.ixnevan.utils.DebugFlags;
import com.rajakartu.developing.R;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class BaiCaoViewsTest {

	private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

	private BaiCaoSeat seat(String name) {
		BaiCaoSeat seat = new BaiCaoSeat(activity, null);
		UserBase user = new UserBase();
		user.name = name;
		seat.setUser(user);
		return seat;
	}

	private static String name(BaiCaoSeat seat) {
		return ((TextView) seat.findViewById(R.id.seat_name)).getText().toString();
	}

	private static void idle(long ms) {
		// idleFor advances the main looper's clock, so animations and delayed posts that fall due
		// within ms run.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
	}

	@Test
	public void seatShowsWhiteNameStarAndHiddenNames() {
		BaiCaoSeat a = seat("Ann"), b = seat("Bob");
		activity.setContentView(a);
		// Lets the pending layout run so that the seat is attached before its info is toggled.
		idle(0);
		a.setInfoVisible(true);
		Spanned text = (Spanned) ((TextView) a.findViewById(R.id.seat_name)).getText();
		assertEquals("Ann", text.toString());
		// The name is a Spanned whose first foreground span over the three letters is opaque
		// white.
		assertEquals(0xFFFFFFFF, text.getSpans(0, 3, ForegroundColorSpan.class)[0].getForegroundColor());
		assertEquals(View.VISIBLE, a.findViewById(R.id.seat_info).getVisibility());
		assertEquals(R.drawable.star, shadowOf(((ImageView) a.findViewById(R.id.seat_marker)).getDrawable()).getCreatedFromResId());
		// hideNames is static and shared by every seat; the finally block restores it so that
		// later tests see real names.
		DebugFlags.hideNames = true;
		try {
			a.setInfoVisible(true);
			b.setInfoVisible(true);
			// Both three-letter names become five asterisks, so the mask length does not follow
			// the name length.
			assertEquals("*****", name(a));
			assertEquals("*****", name(b));
			a.setInfoVisible(false);
			assertEquals(View.INVISIBLE, a.findViewById(R.id.seat_info).getVisibility());
		} finally {
			DebugFlags.hideNames = false;
		}
	}

	@Test
	public void moveChipsBetweenPotAndSeat() {
		FrameLayout root = new FrameLayout(activity);
		GameChipControllerBaiCao chips = new GameChipControllerBaiCao(activity, null);
		BaiCaoSeat seat = seat("Ann");
		root.addView(chips);
		root.addView(seat, new FrameLayout.LayoutParams(-2, -2));
		// Moving the seat down puts its chip point away from the pot's, so the chip has a path to
		// travel.
		seat.setTranslationY(200);
		activity.setContentView(root);
		idle(0);
		AtomicInteger ends = new AtomicInteger();
		chips.potView.setText("10");
		chips.moveChips(seat, 30, 0, ends::incrementAndGet, true);
		// A chip in flight is an extra child beside potView, giving 2; once it ends, the chip is
		// removed and the count goes back to 1.
		assertEquals(2, chips.getChildCount());
		idle(1000);
		assertEquals(1, ends.get());
		assertEquals(1, chips.getChildCount());
		// A positive amount leaves the pot text at 10. A negative amount, -40, ends with the pot
		// at 50, so 40 is added.
		assertEquals("10", chips.potView.getText().toString());
		chips.moveChips(seat, -40, 0, ends::incrementAndGet, true);
		assertEquals(2, chips.getChildCount());
		idle(1000);
		assertEquals("50", chips.potView.getText().toString());
		assertEquals(1, chips.getChildCount());
		// An amount of 0 and a null seat must leave the pot at 50 with no chip left behind. The
		// null seat logs an error under the controller's tag.
		chips.moveChips(seat, 0, 0, ends::incrementAndGet, true);
		chips.moveChips(null, -5, 0, ends::incrementAndGet, true);
		idle(1000);
		assertEquals(1, ends.get());
		assertEquals(1, chips.getChildCount());
		assertEquals("50", chips.potView.getText().toString());
		assertEquals("getChipFromPlayer: to is null", ShadowLog.getLogsForTag("GameChipControllerBaiCao").get(0).msg);
	}

	@Test
	public void timeCounterInflates() {
		TimeCounterMessage counter = new TimeCounterMessage(activity, null);
		assertTrue(counter.findViewById(R.id.message) instanceof TextView);
		assertTrue(counter.findViewById(R.id.time) instanceof TextView);
		// Each child is looked up by id and checked for its type.
		assertTrue(counter.findViewById(R.id.progressview) instanceof ProgressView);
	}
}
