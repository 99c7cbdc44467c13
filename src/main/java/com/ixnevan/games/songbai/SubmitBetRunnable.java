/*
 * Submits a bet of the stored amount through the activity's controller. The bet data is looked up
 * by the stored key when the task runs, not when it is built. Any exception is logged and not
 * thrown.
 */
package com.ixnevan.games.songbai;

import com.ixnevan.utils.LogUtil;

final class SubmitBetRunnable implements Runnable {
	final BaiToActivity activity;
	final long amount;
	final String key;

	SubmitBetRunnable(BaiToActivity activity, long amount, String key) {
		this.activity = activity;
		this.amount = amount;
		this.key = key;
	}

	@Override
	public final void run() {
		try {
			this.activity.controller.submitBet(this.amount, this.activity.dataByName.get(this.key));
		} catch (Exception e) {
			LogUtil.logError(getClass().getName(), "Error:" + e.getMessage(), e);
		}
	}
}
