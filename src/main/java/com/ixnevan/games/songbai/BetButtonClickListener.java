/*
 * Click listener that posts a bet of BET_AMOUNT chips, for the shown player's name, onto the
 * activity's handler instead of betting inside the click.
 */
package com.ixnevan.games.songbai;

import android.view.View;

/**
 * Bets for the player whose table is shown.
 */
final class BetButtonClickListener implements View.OnClickListener {

	final BaiToActivity activity;

	BetButtonClickListener(BaiToActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		this.activity.handler.post(new SubmitBetRunnable(this.activity, BaiToActivity.BET_AMOUNT, this.activity.currentName));
	}
}
