package com.ixnevan.customviews.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.ixnevan.utils.GameException;

/**
 * The centre of a card table: a face-down centre card, sized and placed by the game.
 */
public abstract class GameCardController extends RelativeLayout {

	protected RelativeLayout containerLayout;
	protected ImageView centerCard;

	public GameCardController(Context context, AttributeSet attrs) throws GameException {
		super(context, attrs);
		// Runs before the subclass constructor body and its field initializers, so bindViews must
		// set centerCard itself.
		bindViews();
		if (centerCard == null) {
			// A layout without a centre card fails here rather than later in setCountVisible.
			throw new GameException("The layout has no centre card");
		}
		// The size and margin hooks also run before the subclass constructor body.
		int[] size = getCenterCardSize();
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(size[0], size[1]);
		params.addRule(CENTER_HORIZONTAL, TRUE);
		params.topMargin = getCenterCardMarginTop();
		centerCard.setLayoutParams(params);
		bindListeners();
	}

	/** Width and height of the centre card, in pixels. */
	protected abstract int[] getCenterCardSize();

	protected abstract int getCenterCardMarginTop();

	protected abstract void bindViews();

	protected abstract void bindListeners();

	protected abstract void clearPending();

	public void setCountVisible(boolean visible) {
		centerCard.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
	}
}
