/*
 * Animation listener that re-enables its card view when the slide ends and does nothing on start
 * or repeat; VerticalSlideListener inherits this behaviour unchanged.
 */
package com.ixnevan.games.songbai.cangkulan.customviews;

import android.view.animation.Animation;

/**
 * Enables the card again once its horizontal slide has ended.
 */
class HorizontalSlideListener implements Animation.AnimationListener {
    final ArrayCard card;
    final CardView view;

    HorizontalSlideListener(ArrayCard card, CardView view) {
        this.card = card;
        this.view = view;
    }

    public final void onAnimationEnd(Animation animation) {
        this.view.setEnabled(true);
    }

    public final void onAnimationRepeat(Animation animation) {
    }

    public final void onAnimationStart(Animation animation) {
    }
}
