/*
 * Handles taps on the play button by sending action code 3 to the controls' action listener.
 */
package com.ixnevan.games.songbai.cangkulan.customviews;

import android.view.View;

final class PlayButtonClickListener implements View.OnClickListener {
    final GameActionControlsCangKuLan controls;

    PlayButtonClickListener(GameActionControlsCangKuLan controls) {
        this.controls = controls;
    }

    public final void onClick(View view) {
        // Disabled until setControlState enables it again.
        this.controls.playButton.setEnabled(false);
        this.controls.actionListener.onAction(3, 0L);
    }
}
