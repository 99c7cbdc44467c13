package com.ixnevan.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Turn progress bar; the turn duration in seconds is shared by every instance.
 */
public class ProgressView extends View {

	/**
	 * Static, in seconds: setDuration changes it for every ProgressView at once.
	 */
	static int duration = 0;

	public ProgressView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public static void setDuration(int seconds) {
		duration = seconds;
	}
}
