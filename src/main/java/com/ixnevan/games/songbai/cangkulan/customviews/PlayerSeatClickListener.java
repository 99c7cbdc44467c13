/*
 * Click listener tied to a PlayerSeat; its onClick ignores the click and changes nothing.
 */
package com.ixnevan.games.songbai.cangkulan.customviews;

import android.view.View;

final class PlayerSeatClickListener implements View.OnClickListener {
    final PlayerSeat seat;

    PlayerSeatClickListener(PlayerSeat seat) {
        this.seat = seat;
    }

    public final void onClick(View view) {
    }
}
