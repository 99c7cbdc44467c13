package com.ixnevan.games.songbai.poker.customviews;

import android.view.View;
import android.view.animation.Animation;

import com.ixnevan.customviews.base.AnimationEndCallback;

/**
 * Takes the chip away when its slide ends, then runs the callback.
 */
final class ChipAnimationListener implements Animation.AnimationListener {

	/**
	 * Gives both the handler the removal is posted to and the layout that owns the chip.
	 */
	final GameChipControllerPoker controller;
	final View chip;
	final AnimationEndCallback endCallback;

	ChipAnimationListener(GameChipControllerPoker controller, View chip, AnimationEndCallback endCallback) {
		this.controller = controller;
		this.chip = chip;
		this.endCallback = endCallback;
	}

	@Override
	public final void onAnimationEnd(Animation animation) {
		// Removed after this draw pass, which is still going through the chip.
		controller.handler.post(new Runnable() {
			@Override
			public void run() {
				controller.removeView(chip);
			}
		});
		// Runs at once, before the posted removal, so the chip is still a child while the callback
		// runs.
		endCallback.onAnimationEnd();
	}

	@Override
	public final void onAnimationRepeat(Animation animation) {
	}

	@Override
	public final void onAnimationStart(Animation animation) {
	}
}
