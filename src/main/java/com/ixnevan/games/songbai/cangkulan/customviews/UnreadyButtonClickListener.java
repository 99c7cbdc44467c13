/*
 * Handles the unready button: it disables the button, then sends action code 1 with a zero
 * argument.
 */
package com.ixnevan.games.songbai.cangkulan.customviews;

import android.view.View;

final class UnreadyButtonClickListener implements View.OnClickListener {
    final GameActionControlsCangKuLan controls;

    UnreadyButtonClickListener(GameActionControlsCangKuLan controls) {
        this.controls = controls;
    }

    public final void onClick(View view) {
        // The button stays inactive until setControlState enables every button again.
        this.controls.unreadyButton.setEnabled(false);
        this.controls.actionListener.onAction(1, 0L);
    }
}
