/*
 * Game-specific result alert that passes its three constructors straight to
 * GameResultAlertController and adds a static applyResult hook.
 */
package com.ixnevan.games.songbai.cangkulan.customviews;

import android.content.Context;
import android.util.AttributeSet;

import com.ixnevan.customviews.SeatGeneral;
import com.ixnevan.customviews.base.GameResultAlertController;

public class GameResultAlertControllerCangKuLan extends GameResultAlertController {

    public GameResultAlertControllerCangKuLan(final Context context) {
        super(context);
    }

    public GameResultAlertControllerCangKuLan(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    public GameResultAlertControllerCangKuLan(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Static with an empty body, so calling it with any seat, null included, has no effect.
     */
    public static void applyResult(final SeatGeneral seat) {
    }
}
