package com.ixnevan.customviews.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

/**
 * A row of game buttons: inflates its layout, binds the buttons and sends their actions to the
 * action listener.
 */
public abstract class GameActionControls extends RelativeLayout {

	public GameActionListener actionListener;

	/**
	 * The layout id comes first so init can inflate it before binding.
	 */
	protected GameActionControls(int contentLayoutId, Context context, AttributeSet attrs) {
		super(context, attrs);
		init(contentLayoutId);
	}

	protected GameActionControls(int contentLayoutId, Context context, AttributeSet attrs, int style) {
		super(context, attrs, style);
		init(contentLayoutId);
	}

	private void init(int contentLayoutId) {
		// Runs inside the superclass constructor, before subclass field initializers. Fields set
		// in bindViews must not have initializers, or they are reset afterwards.
		LayoutInflater.from(getContext()).inflate(contentLayoutId, this);
		bindViews();
		bindListeners();
	}

	protected abstract void bindViews();

	protected abstract void bindListeners();

	/**
	 * Shows the buttons of a control state.
	 */
	public abstract void setControlState(int state);
}
