/*
 * Redraws the activity's view with the data stored under the activity's current name, but only
 * when that name equals the session user's name. A GameException thrown by the redraw is printed
 * and not passed on.
 */
package com.ixnevan.games.songbai;

import com.ixnevan.utils.GameException;

final class RefreshCurrentRunnable implements Runnable {
	final BaiToActivity activity;

	RefreshCurrentRunnable(BaiToActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		if (this.activity.currentName.equals(this.activity.session.getUser().name)) {
			try {
				this.activity.refreshView(this.activity.dataByName.get(this.activity.currentName));
			} catch (GameException e) {
				e.printStackTrace();
			}
		}
	}
}
