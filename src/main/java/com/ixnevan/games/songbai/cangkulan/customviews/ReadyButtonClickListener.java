package com.ixnevan.games.songbai.cangkulan.customviews;

import android.view.View;

/**
 * Ready sends action 0; the button stays disabled until setControlState enables it again.
 */
final class ReadyButtonClickListener implements View.OnClickListener {
    final GameActionControlsCangKuLan controls;

    ReadyButtonClickListener(GameActionControlsCangKuLan paramGameActionControlsTLMN) {
        this.controls = paramGameActionControlsTLMN;
    }

    public final void onClick(View paramView) {
        this.controls.readyButton.setEnabled(false);
        this.controls.actionListener.onAction(0, 0L);
    }
}
