/*
 * A plain Button subclass, built from layout XML through its two-argument constructor.
 */
package com.ixnevan.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

/**
 * The game's action button.
 */
public class ButtonProgress extends Button {

	public ButtonProgress(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
