package com.ixnevan.games.songbai.cangkulan.customviews;

import android.view.animation.Animation;

/**
 * Same as SeatAnimationListener: it takes no action.
 */
final class SeatAnimationFinishListener implements Animation.AnimationListener {
    final CangKuLanSeat seat;

    SeatAnimationFinishListener(CangKuLanSeat paramCangKuLanSeat) {
        this.seat = paramCangKuLanSeat;
    }

    public final void onAnimationEnd(Animation paramAnimation) {
    }

    public final void onAnimationRepeat(Animation paramAnimation) {
    }

    public final void onAnimationStart(Animation paramAnimation) {
    }
}
