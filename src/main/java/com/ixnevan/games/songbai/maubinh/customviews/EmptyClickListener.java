/*
 * Click listener that PlayerSeat.setCards gives every dealt card; onClick is empty, so a click
 * does nothing here.
 */
package com.ixnevan.games.songbai.maubinh.customviews;

import android.view.View;

final class EmptyClickListener implements View.OnClickListener {

    final PlayerSeat seat;

    EmptyClickListener(PlayerSeat seat) {
        this.seat = seat;
    }

    @Override
    public final void onClick(View cardView) {
    }

}
