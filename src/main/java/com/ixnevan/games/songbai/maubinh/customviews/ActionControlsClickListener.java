/*
 * Handles a click on the finish control: disables finishButton against repeat presses, calls
 * finish on the card panel, then sends action code 4 with argument 0 through gameController.
 */
package com.ixnevan.games.songbai.maubinh.customviews;

import android.view.View;

final class ActionControlsClickListener implements View.OnClickListener {

    final GameActionControlsMauBinh controls;

    ActionControlsClickListener(GameActionControlsMauBinh controls) {
        this.controls = controls;
    }

    @Override
    public final void onClick(View v) {
		this.controls.finishButton.setEnabled(false);
		this.controls.cardPanel.finish();
		this.controls.gameController.sendAction(4,
				0L);
    }
}
