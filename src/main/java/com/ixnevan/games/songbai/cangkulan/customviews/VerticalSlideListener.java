package com.ixnevan.games.songbai.cangkulan.customviews;

/**
 * Enables the card again once its vertical slide has ended.
 */
final class VerticalSlideListener extends HorizontalSlideListener {

    /**
     * Behaves exactly like the horizontal slide; only the type differs.
     */
    VerticalSlideListener(ArrayCard card, CardView view) {
        super(card, view);
    }
}
