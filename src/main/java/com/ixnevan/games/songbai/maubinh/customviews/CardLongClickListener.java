/*
 * Long-press handler for dealt cards: passes the card to PlayerSeat.sendCard only when the seat's
 * drag controller allows dragging and the view is in touch mode; otherwise it returns false and
 * leaves the press unconsumed.
 */
package com.ixnevan.games.songbai.maubinh.customviews;

import android.view.View;

final class CardLongClickListener implements View.OnLongClickListener {

    final PlayerSeat seat;

    CardLongClickListener(PlayerSeat seat) {
        this.seat = seat;
    }

    @Override
    public final boolean onLongClick(View cardView) {
        if (this.seat.dragController.isDragEnabled() && cardView.isInTouchMode()) {
            return this.seat.sendCard(cardView);
        } else {
            return false;
        }
    }

}
