/*
 * Image view for one card that shows the card's face as its background and keeps its own layout
 * params, left and top margins, and selected state. The margin setters and setSelected each
 * rewrite the whole margin set on the stored params. Setting a left margin drops the top margin,
 * setting a top margin drops the left margin, and selection keeps the left margin and adds a
 * bottom margin.
 */
package com.ixnevan.games.songbai.cangkulan.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.ixnevan.customviews.game.CardResources;
import com.ixnevan.object.Card;
import com.ixnevan.utils.DimenUtils;
import com.rajakartu.developing.R;

public class CardView extends ImageView {
	protected Card card;
	boolean selected = false;
	private boolean hidden;
	private RelativeLayout.LayoutParams layoutParams;
	public int index;
	private int marginLeft;
	private int marginTop;

	public CardView(Context context, AttributeSet attrs) {
		super(context, attrs);
		index = -1;
		hidden = false;
		selected = false;
		marginLeft = 0;
		marginTop = 0;
		setupBackground();
	}

	public CardView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		index = -1;
		hidden = false;
		selected = false;
		marginLeft = 0;
		marginTop = 0;
		setupBackground();
	}

	private void applyLayoutParams(RelativeLayout.LayoutParams layoutparams) {
		super.setLayoutParams(layoutparams);
		layoutParams = layoutparams;
	}

	private void setupBackground() {
		card = null;
		CardResources.getInstance();
		// Until setCard is called, the background uses the resource for a null card.
		setBackgroundResource(CardResources.getCardResource(null));
	}

	public final int getMarginLeft() {
		return marginLeft;
	}

	public final void setMarginLeft(int marginleft) {
		// The margins that setSelected writes are overwritten on the next line. Layout params must
		// be set first, as ArrayCard does before any margin call.
		setSelected(false);
		layoutParams.setMargins(marginleft, 0, 0, 0);
		applyLayoutParams(layoutParams);
		marginLeft = marginleft;
	}

	public final int getMarginTop() {
		return marginTop;
	}

	public final void setMarginTop(int margintop) {
		setSelected(false);
		layoutParams.setMargins(0, margintop, 0, 0);
		applyLayoutParams(layoutParams);
		marginTop = margintop;
	}

	public final Card getCard() {
		return card;
	}

	public final void setCard(Card card) {
		this.card = card;
		setBackgroundResource(CardResources.getCardResource(card));
	}

	@Override
	public void setLayoutParams(ViewGroup.LayoutParams params) {
		super.setLayoutParams(params);
		layoutParams = (RelativeLayout.LayoutParams) params;
	}

	@Override
	public ViewGroup.LayoutParams getLayoutParams() {
		return layoutParams;
	}

	@Override
	public boolean isSelected() {
		return selected;
	}

	@Override
	public void setSelected(boolean selected) {
		this.selected = selected;
		if (selected) {
			// The stored left margin is kept. In ArrayCard mode 0 the card is aligned to the
			// bottom, so the bottom margin lifts it.
			layoutParams.setMargins(marginLeft, 0, 0, DimenUtils.getPixelSize(getContext(), R.dimen.cardselected_margin));
		} else {
			layoutParams.setMargins(marginLeft, 0, 0, 0);
			// Deselecting also clears the foreground image. The card face is the background, so it
			// stays visible.
			setImageResource(0);
		}
		applyLayoutParams(layoutParams);
	}
}
