/*
 * Notified by CardAnimationListener when a dropped card's final animation ends; it clears the user
 * card's dragging flag, after which moves and releases are ignored until the next touch down.
 */
package com.ixnevan.games.songbai.maubinh.customviews;

import java.util.Observable;
import java.util.Observer;

final class CardMoveObserver implements Observer {

    final CardDropRunnable dropTask;

    CardMoveObserver(CardDropRunnable dropTask) {
        this.dropTask = dropTask;
    }

    @Override
    public final void update(Observable observable, Object data) {
        synchronized (this) {
            dropTask.touchListener.userCard.dragging = false;
        }
    }
}
