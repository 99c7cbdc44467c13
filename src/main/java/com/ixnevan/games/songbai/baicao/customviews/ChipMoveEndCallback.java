/*
 * Runs when a chip move animation ends and posts a ChipTransferTask, built from this callback, to
 * the controller's handler. The callback carries the moved amount.
 */
package com.ixnevan.games.songbai.baicao.customviews;

import com.ixnevan.customviews.base.AnimationEndCallback;

final class ChipMoveEndCallback implements AnimationEndCallback {
	final GameChipControllerBaiCao controller;
	final long amount;

	ChipMoveEndCallback(GameChipControllerBaiCao controller, long amount) {
		this.controller = controller;
		this.amount = amount;
	}

	@Override
	public final void onAnimationEnd() {
		controller.handler.post(new ChipTransferTask(this));
	}
}
