/*
 * Keeps the CangKuLanSeat it was built with. The start and repeat callbacks are empty as well, so
 * no callback touches the seat.
 */
package com.ixnevan.games.songbai.cangkulan.customviews;

import android.view.animation.Animation;

/**
 * The end callback does nothing.
 */
final class SeatAnimationListener implements Animation.AnimationListener {
    final CangKuLanSeat seat;

    SeatAnimationListener(CangKuLanSeat seat) {
        this.seat = seat;
    }

    public final void onAnimationEnd(Animation animation) {
    }

    public final void onAnimationRepeat(Animation animation) {
    }

    public final void onAnimationStart(Animation animation) {
    }
}
