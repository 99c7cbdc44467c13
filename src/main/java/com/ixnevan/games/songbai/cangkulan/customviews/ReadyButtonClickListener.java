/*
 * Handles the ready button: it turns the button off, then sends action code 0 to the action
 * listener.
 */
package com.ixnevan.games.songbai.cangkulan.customviews;

import android.view.View;

final class ReadyButtonClickListener implements View.OnClickListener {
    final GameActionControlsCangKuLan controls;

    ReadyButtonClickListener(GameActionControlsCangKuLan controls) {
        this.controls = controls;
    }

    public final void onClick(View view) {
        // The button stays off until setControlState next resets every button.
        this.controls.readyButton.setEnabled(false);
        this.controls.actionListener.onAction(0, 0L);
    }
}
