/*
 * RelativeLayout that inflates its own layout and keeps four ArrayCard discard rows in
 * discardCards, at indexes 0 to 3. Only the constructors that take attributes inflate and bind;
 * the constructor that takes only a context leaves all four slots null.
 */
package com.ixnevan.games.songbai.cangkulan.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.rajakartu.developing.R;

public class GameDiscardCangkulan extends RelativeLayout {

    ArrayCard[] discardCards = new ArrayCard[4];

    public GameDiscardCangkulan(final Context context) {
        super(context);
    }

    public GameDiscardCangkulan(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        bindDiscardRows();
    }

    public GameDiscardCangkulan(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
        bindDiscardRows();
    }

    /**
     * Each id is cast to ArrayCard, so each of those layout views must be an ArrayCard. An id that
     * is missing from the layout leaves its slot null.
     */
    private void bindDiscardRows() {
        ((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.game_cangkulan_discard, this);
        discardCards[0] = (ArrayCard) findViewById(R.id.row_discard_0);
        discardCards[1] = (ArrayCard) findViewById(R.id.row_discard_1);
        discardCards[2] = (ArrayCard) findViewById(R.id.row_discard_2);
        discardCards[3] = (ArrayCard) findViewById(R.id.row_discard_3);
    }

}
