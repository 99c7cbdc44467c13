/*
 * Handles taps on the quick play button by sending action code 7, with a zero argument, to the
 * action listener.
 */
package com.ixnevan.games.songbai.cangkulan.customviews;

import android.view.View;

final class QuickPlayButtonClickListener implements View.OnClickListener {
    final GameActionControlsCangKuLan controls;

    QuickPlayButtonClickListener(GameActionControlsCangKuLan controls) {
        this.controls = controls;
    }

    @Override
    public final void onClick(View view) {
        // Turned off first, so the button cannot send a second code before setControlState
        // re-enables it.
        this.controls.quickPlayButton.setEnabled(false);
        this.controls.actionListener.onAction(7, 0L);
    }
}
