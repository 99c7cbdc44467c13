package com.ixnevan.customviews.base;

/**
 * Receives the action of a game button, handed in by the screen that holds the controls.
 */
public interface GameActionListener {

	/**
	 * GameController sends action and value to the server unchanged.
	 */
	void onAction(int action, long value);
}
