/*
 * Runnable that, when run, ends the game by calling finishGame on the activity it was built with.
 */
package com.ixnevan.games.songbai;

final class FinishActivityRunnable implements Runnable {
	final BaiToActivity activity;

	FinishActivityRunnable(BaiToActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		this.activity.finishGame();
	}
}
