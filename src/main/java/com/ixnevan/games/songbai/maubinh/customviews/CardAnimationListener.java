/*
 * Completes a card move started by MauBinhUserCard.animateCardTo. While the translate animation
 * runs, the card is flagged as animating. When it ends, the card's layout margins are set to the
 * target point, the optional observer is notified and the flag is cleared.
 */
package com.ixnevan.games.songbai.maubinh.customviews;

import android.view.animation.Animation;
import android.widget.RelativeLayout;

import com.ixnevan.games.songbai.phom.customviews.CardView;

import java.util.Observer;

final class CardAnimationListener implements Animation.AnimationListener {

    final MauBinhUserCard userCard;

    final CardView view;

    final float targetX, targetY;

    final Observer observer;

    CardAnimationListener(MauBinhUserCard userCard, CardView view, float targetX,
                          float targetY, Observer observer) {
        this.userCard = userCard;
        this.view = view;
        this.targetX = targetX;
        this.targetY = targetY;
        this.observer = observer;
    }

    @Override
    public final void onAnimationStart(Animation animation) {

        // While this flag is set on the last dragged card, CardDragTouchListener refuses every
        // touch.
        this.view.animating = true;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {

        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) this.view
                .getLayoutParams();
        // The animation only shifts drawing and is built without fill-after, so the margins must
        // be moved to the target here or the card would snap back to where it started.
        lp.setMargins((int) this.targetX, (int) this.targetY, 0, 0);
        this.view.setLayoutParams(lp);
        // CardDropRunnable passes a CardMoveObserver here; the other moves pass null.
        if (observer != null) {
            observer.update(null, null);
        }

        // Cleared last, so touches stay blocked until the observer has run.
        this.view.animating = false;
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {

    }

}
