/*
 * When the animation it listens to ends, restarts the seat's blinkOnAnimation on blinkView unless
 * blinkStopped is set; setting that flag lets the current run finish and then stops the chain.
 */
package com.ixnevan.games.songbai.maubinh.customviews;

import android.view.animation.Animation;

final class SeatBlinkAnimationListener implements
        Animation.AnimationListener {

    final MauBinhSeat seat;

    SeatBlinkAnimationListener(MauBinhSeat seat) {
        this.seat = seat;
    }

    @Override
    public final void onAnimationStart(Animation animation) {

    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        if (!this.seat.blinkStopped) {
            this.seat.blinkView.startAnimation(this.seat.blinkOnAnimation);
        }
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {

    }

}
