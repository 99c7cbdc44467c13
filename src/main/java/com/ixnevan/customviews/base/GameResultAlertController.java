/*
 * Abstract RelativeLayout whose three constructors pass straight to RelativeLayout, so subclasses
 * can be built in code or inflated from XML, with or without a default style.
 */
package com.ixnevan.customviews.base;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * The result popup of a game.
 */
public abstract class GameResultAlertController extends RelativeLayout {

	public GameResultAlertController(Context context) {
		super(context);
	}

	public GameResultAlertController(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public GameResultAlertController(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
}
