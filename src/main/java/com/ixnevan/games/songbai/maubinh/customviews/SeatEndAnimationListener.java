/*
 * When its animation ends, starts the seat's blinkOffAnimation on blinkView unless blinkStopped is
 * set, so setting the flag ends the sequence after the current run.
 */
package com.ixnevan.games.songbai.maubinh.customviews;

import android.view.animation.Animation;

final class SeatEndAnimationListener implements
        Animation.AnimationListener {

    final MauBinhSeat seat;

    SeatEndAnimationListener(MauBinhSeat seat) {
        this.seat = seat;
    }

    @Override
    public final void onAnimationStart(Animation animation) {

    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        if (!this.seat.blinkStopped) {
            this.seat.blinkView.startAnimation(this.seat.blinkOffAnimation);
        }
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {

    }

}
