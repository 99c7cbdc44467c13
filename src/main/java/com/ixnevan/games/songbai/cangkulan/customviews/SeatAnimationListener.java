package com.ixnevan.games.songbai.cangkulan.customviews;

import android.view.animation.Animation;

/**
 * The end callback does nothing.
 */
final class SeatAnimationListener implements Animation.AnimationListener {
    final CangKuLanSeat seat;

    SeatAnimationListener(CangKuLanSeat paramCangKuLanSeat) {
        this.seat = paramCangKuLanSeat;
    }

    public final void onAnimationEnd(Animation paramAnimation) {
    }

    public final void onAnimationRepeat(Animation paramAnimation) {
    }

    public final void onAnimationStart(Animation paramAnimation) {
    }
}
