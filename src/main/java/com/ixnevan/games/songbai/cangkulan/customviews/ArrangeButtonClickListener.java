/*
 * Handles taps on the arrange button of GameActionControlsCangKuLan by sending action code 5 to
 * that view's action listener.
 */
package com.ixnevan.games.songbai.cangkulan.customviews;

import android.view.View;

final class ArrangeButtonClickListener implements View.OnClickListener {
    final GameActionControlsCangKuLan controls;

    ArrangeButtonClickListener(GameActionControlsCangKuLan controls) {
        this.controls = controls;
    }

    public final void onClick(View view) {
        // The button is disabled before the action is sent, so a repeat tap does nothing until
        // setControlState enables every button again.
        this.controls.arrangeButton.setEnabled(false);
        this.controls.actionListener.onAction(5, 0L);
    }
}
