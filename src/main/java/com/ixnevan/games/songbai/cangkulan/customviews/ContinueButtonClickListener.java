/*
 * Handles taps on the continue button by sending action code 4, with a zero argument, to the
 * controls' action listener.
 */
package com.ixnevan.games.songbai.cangkulan.customviews;

import android.view.View;

final class ContinueButtonClickListener implements View.OnClickListener {
    final GameActionControlsCangKuLan controls;

    ContinueButtonClickListener(GameActionControlsCangKuLan controls) {
        this.controls = controls;
    }

    public final void onClick(View view) {
        // The button stays disabled until the next setControlState call re-enables all buttons.
        this.controls.continueButton.setEnabled(false);
        this.controls.actionListener.onAction(4, 0L);
    }
}
