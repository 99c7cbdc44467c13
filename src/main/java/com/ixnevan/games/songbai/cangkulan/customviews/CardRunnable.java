/*
 * Runnable that relays out an ArrayCard. The only constructor sets immediate to true, so each run
 * calls ArrayCard.animateRelayout on the held row and returns.
 */
package com.ixnevan.games.songbai.cangkulan.customviews;

final class CardRunnable implements Runnable {
    final ArrayCard card;
    final boolean immediate;

    CardRunnable(ArrayCard card) {
        this.card = card;
        this.immediate = true;
    }

    /**
     * The value of immediate decides which layout path runs.
     */
    public final void run() {
        if (this.immediate) {
            ArrayCard.animateRelayout(this.card);
            return;
        }
        if (this.card.mode == 0) {
            this.card.layoutHorizontal();
            return;
        }
        if (this.card.mode == 1) {
            this.card.layoutVertical();
            return;
        }
    }
}
