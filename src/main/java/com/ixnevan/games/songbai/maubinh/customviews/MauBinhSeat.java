/*
 * Seat view that inflates maubinh_seat, uses its info block as the blink target and places itself
 * on the table. init must inflate before initViews, whose lookups need the layout, and
 * initListeners then builds two half-second fades, up from 0.3 to full opacity and back down;
 * updateSeat starts the upward one.
 */
package com.ixnevan.games.songbai.maubinh.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.RelativeLayout;

import com.ixnevan.customviews.SeatGeneral;
import com.rajakartu.developing.R;

/**
 * A Mau Binh seat: the player's cards, the zone cards are sent to, and an info block that blinks
 * while the seat is in play.
 */
public class MauBinhSeat extends SeatGeneral {

	View blinkView;

	Animation blinkOnAnimation;

	Animation blinkOffAnimation;

	/**
	 * True until updateSeat starts a blink.
	 */
	boolean blinkStopped = true;

	public MauBinhSeat(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public MauBinhSeat(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	private void init() {
		LayoutInflater.from(getContext()).inflate(R.layout.maubinh_seat, this);
		initViews();
		initListeners();
	}

	@Override
	protected void initViews() {
		super.initViews();
		this.blinkView = this.infoLayout;
	}

	@Override
	protected void initListeners() {
		super.initListeners();
		this.blinkOnAnimation = new AlphaAnimation(0.3F, 1.0F);
		this.blinkOnAnimation.setDuration(500L);
		// The two fades get different listeners: this one on the upward fade, another on the
		// downward one.
		this.blinkOnAnimation.setAnimationListener(new SeatEndAnimationListener(this));
		this.blinkOffAnimation = new AlphaAnimation(1.0F, 0.3F);
		this.blinkOffAnimation.setDuration(500L);
		this.blinkOffAnimation.setAnimationListener(new SeatBlinkAnimationListener(this));
	}

	/**
	 * Places the seat at table position 0 (bottom) to 3 (right) and starts its blink.
	 */
	public void updateSeat(int index) {
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		// Example: index 1 gets CENTER_VERTICAL and ALIGN_PARENT_LEFT; 0 is bottom centre, 2 top
		// centre, 3 right centre, and any other value centres both ways.
		params.addRule(index == 0 ? ALIGN_PARENT_BOTTOM : index == 2 ? ALIGN_PARENT_TOP : CENTER_VERTICAL, TRUE);
		params.addRule(index == 1 ? ALIGN_PARENT_LEFT : index == 3 ? ALIGN_PARENT_RIGHT : CENTER_HORIZONTAL, TRUE);
		setLayoutParams(params);
		this.blinkStopped = false;
		this.blinkView.startAnimation(this.blinkOnAnimation);
	}
}
