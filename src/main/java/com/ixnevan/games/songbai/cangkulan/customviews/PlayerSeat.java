/*
 * Seat for a player that extends CangKuLanSeat's setup: it creates a seat click listener and binds
 * the card row to row0 with overlap turned on.
 */
package com.ixnevan.games.songbai.cangkulan.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.rajakartu.developing.R;

public class PlayerSeat extends CangKuLanSeat {

    protected View.OnClickListener seatClickListener;

    public PlayerSeat(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PlayerSeat(Context context, AttributeSet attrs, int style) {
        super(context, attrs, style);
    }

    @Override
    protected final void initListeners() {
        // The parent listeners are set up first. Here seatClickListener is only stored and is not
        // attached to any view.
        super.initListeners();
        seatClickListener = new PlayerSeatClickListener(this);
    }

    @Override
    protected final void bindRowViews() {
        super.bindRowViews();
        // The layout must contain row0, because enableOverlap is called on the bound row
        // immediately.
        cardRow = (ArrayCard) findViewById(R.id.row0);
        this.cardRow.enableOverlap();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
    }
}
