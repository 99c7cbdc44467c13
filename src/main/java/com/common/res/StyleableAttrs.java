package com.common.res;

import com.rajakartu.developing.R;

/**
 * Attribute sets read with obtainStyledAttributes.
 */
public final class StyleableAttrs {

	/** The seat's layout, a reference. */
	public static final int[] seat = { R.attr.seatLayout };
}
