/*
 * Holds a CangKuLanSeat reference that none of the three callbacks reads, so attaching it to an
 * animation changes neither the seat nor the animation.
 */
package com.ixnevan.games.songbai.cangkulan.customviews;

import android.view.animation.Animation;

/**
 * Same as SeatAnimationListener: it takes no action.
 */
final class SeatAnimationFinishListener implements Animation.AnimationListener {
    final CangKuLanSeat seat;

    SeatAnimationFinishListener(CangKuLanSeat seat) {
        this.seat = seat;
    }

    public final void onAnimationEnd(Animation animation) {
    }

    public final void onAnimationRepeat(Animation animation) {
    }

    public final void onAnimationStart(Animation animation) {
    }
}
