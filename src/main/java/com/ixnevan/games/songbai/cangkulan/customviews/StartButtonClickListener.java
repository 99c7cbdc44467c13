/*
 * Handles taps on the start button by sending action code 2 to the controls' action listener.
 */
package com.ixnevan.games.songbai.cangkulan.customviews;

import android.view.View;

final class StartButtonClickListener implements View.OnClickListener {
    final GameActionControlsCangKuLan controls;

    StartButtonClickListener(GameActionControlsCangKuLan controls) {
        this.controls = controls;
    }

    public final void onClick(View view) {
        // Disabled until the next setControlState call.
        this.controls.startButton.setEnabled(false);
        this.controls.actionListener.onAction(2, 0L);
    }
}
