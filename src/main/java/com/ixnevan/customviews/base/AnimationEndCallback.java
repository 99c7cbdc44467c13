/*
 * One no-argument callback, onAnimationEnd, with no result.
 */
package com.ixnevan.customviews.base;

public interface AnimationEndCallback {

	void onAnimationEnd();
}
