/*
 * Posted 100 ms after a card is accepted into a slot. It animates userCard.draggedCard, read when
 * it runs rather than when it was posted, to the target point, with a CardMoveObserver that clears
 * dragging on arrival, and then re-lays the hand row.
 */
package com.ixnevan.games.songbai.maubinh.customviews;

final class CardDropRunnable implements Runnable {

    final CardDragTouchListener touchListener;

    final float targetX, targetY;

    CardDropRunnable(CardDragTouchListener touchListener, float targetX, float targetY) {
        this.touchListener = touchListener;
        this.targetX = targetX;
        this.targetY = targetY;
    }

    @Override
    public final void run() {
        MauBinhUserCard userCard = touchListener.userCard;
        userCard.animateCardTo(
                userCard.draggedCard, targetX,
                targetY, new CardMoveObserver(this));

        userCard.layoutUnplacedCards();
    }

}
