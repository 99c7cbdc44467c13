package com.ixnevan.games.songbai.poker.customviews;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixnevan.customviews.SeatGeneral;
import com.ixnevan.customviews.base.AnimationEndCallback;
import com.rajakartu.developing.R;

/**
 * Shows the pot and slides chips between the pot and the seats.
 */
public class GameChipControllerPoker extends RelativeLayout {

	public TextView potView;
	/**
	 * Bound to the thread that creates the view, which is where chip removal is deferred to.
	 */
	public Handler handler = new Handler();

	public GameChipControllerPoker(Context context, AttributeSet attrs) {
		super(context, attrs);
		potView = new TextView(context);
		potView.setText("0");
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		params.addRule(CENTER_IN_PARENT, TRUE);
		addView(potView, params);
	}

	/**
	 * Chips of the given amount go from the pot to the seat.
	 */
	public void moveChips(SeatGeneral from, long coin, long usercoin, AnimationEndCallback endCallback, boolean animate) {
		int[] potCoord = new int[2];
		potView.getLocationOnScreen(potCoord);
		// Chips travel from the pot's screen point to the seat's chip location.
		animateChips(potCoord, from.getChipLocation(), coin, from, endCallback, animate);
	}

	/**
	 * Slides a chip between two screen points, then runs the callback; without animation the
	 * callback runs at once.
	 */
	public final void animateChips(int[] from, int[] to, long coin, SeatGeneral seat, AnimationEndCallback endCallback, boolean animate) {
		// Without animation no chip view is added, and the callback runs before this returns.
		if (!animate) {
			endCallback.onAnimationEnd();
			return;
		}
		int[] origin = new int[2];
		getLocationOnScreen(origin);
		ImageView chip = new ImageView(getContext());
		chip.setImageResource(R.drawable.chip);
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		// Margins turn the screen point into this layout's coordinates. For example, start (300,
		// 500) with the layout at (100, 200) gives margins 200 and 300.
		params.setMargins(from[0] - origin[0], from[1] - origin[1], 0, 0);
		addView(chip, params);
		// Deltas are measured from the chip's start, so the slide ends exactly on to in screen
		// terms.
		TranslateAnimation animation = new TranslateAnimation(0.0F, to[0] - from[0], 0.0F, to[1] - from[1]);
		animation.setDuration(500L);
		animation.setAnimationListener(new ChipAnimationListener(this, chip, endCallback));
		chip.startAnimation(animation);
	}
}
