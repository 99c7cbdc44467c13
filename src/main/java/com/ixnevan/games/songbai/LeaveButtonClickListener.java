package com.ixnevan.games.songbai;

import android.view.View;

/**
 * Asks the server to leave; the table closes when the server ends the game.
 */
final class LeaveButtonClickListener implements View.OnClickListener {

	final BaiToActivity activity;

	LeaveButtonClickListener(BaiToActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		// Only sends leave; the table stays open until the end event arrives.
		this.activity.controller.leave();
	}
}
