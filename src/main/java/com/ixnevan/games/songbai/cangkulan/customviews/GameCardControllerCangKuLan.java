/*
 * Card controller that inflates its own layout and binds a count label, a center indicator, and
 * the container and center card fields held by the parent class. Until they are used, the
 * indicator and the center card stay hidden, and the center card shows drawable game_card_hide_l.
 * The constructor stores horizontalMargin, which is half of the screen width left over beside a
 * fixed-width center area.
 */
package com.ixnevan.games.songbai.cangkulan.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixnevan.customviews.base.GameCardController;
import com.ixnevan.utils.DimenUtils;
import com.ixnevan.utils.GameException;
import com.rajakartu.developing.R;

public class GameCardControllerCangKuLan extends GameCardController {

    protected TextView countText;
    ImageView centerIndicator;
    CenterCardCallback centerCardCallback;
    private int pendingOffset = 0;
    private final int horizontalMargin;

    public GameCardControllerCangKuLan(Context context, AttributeSet attrs) throws GameException {
        super(context, attrs);

        // Example: on a 1080-pixel screen where the dimension resolves to 720 pixels, (1080 - 720)
        // >> 1 gives 180. When the center area is wider than the screen, the result is negative.
        int screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        int centerWidth = DimenUtils.getPixelSize(context, R.dimen.dimen480);
        horizontalMargin = (screenWidth - centerWidth) >> 1;
    }

    @Override
    protected final int[] getCenterCardSize() {
        // Width first, then height: 226 by 92 dp, converted to pixels for the current display.
        return new int[]{DimenUtils.dpToPx(getContext(), 226), DimenUtils.dpToPx(getContext(), 92)};
    }

    @Override
    protected final int getCenterCardMarginTop() {
        return getResources().getDimensionPixelOffset(R.dimen.phom_centercard_margintop);
    }

    @Override
    protected final void bindViews() {
        ((LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.gamecard_controller_cangkulan, this);
        countText = (TextView) findViewById(R.id.card_count_center);
        centerIndicator = (ImageView) findViewById(R.id.card_center_indicator);
        // views held by the parent class
        containerLayout = (RelativeLayout) findViewById(R.id.gamecardcontroller);
        centerCard = (ImageView) findViewById(R.id.card_center);
    }

    @Override
    public final void setCountVisible(boolean visible) {
        // Runs the parent behaviour, then applies the same flag to the count label. A hidden label
        // uses INVISIBLE, so it still keeps its layout space.
        super.setCountVisible(visible);
        countText.setVisibility(visible?View.VISIBLE : View.INVISIBLE);

    }

    @Override
    protected final void bindListeners() {

        centerIndicator.setVisibility(View.INVISIBLE);
        centerIndicator.setOnClickListener(new CenterCardClickListener(this));
        centerCard.setImageResource(R.drawable.game_card_hide_l);
        centerCard.setVisibility(View.INVISIBLE);
    }

    /**
     * This game keeps no pending state, so there is nothing to clear.
     */
    @Override
    protected final void clearPending() {
    }

}
