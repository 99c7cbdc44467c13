/*
 * Drop target that PlayerSeat gives to its send-card zone. onDrop does no work with the dropped
 * item: it throws GameException when the seat's sendCardListener is null and otherwise simply
 * returns.
 */
package com.ixnevan.games.songbai.maubinh.customviews;

import com.ixnevan.games.songbai.phom.dragdrop.DragItem;
import com.ixnevan.games.songbai.phom.dragdrop.DropTarget;
import com.ixnevan.utils.GameException;

final class CardSendListener implements DropTarget {

    final PlayerSeat seat;

    CardSendListener(PlayerSeat seat) {
        this.seat = seat;
    }

    @Override
    public final int getDropAction(int x, int y) {
        // Returns action 0 for every point.
        return 0;
    }

    @Override
    public final void onDrop(DragItem item, int x, int y)
            throws GameException {
        if (this.seat.sendCardListener == null) {
            throw new GameException("SendCardListener is not initiated");
        }
    }

}
