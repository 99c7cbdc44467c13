package com.ixnevan.games.songbai.phom.dragdrop;

import com.ixnevan.utils.GameException;

/**
 * A place a dragged card can be dropped on, at screen point x, y.
 */
public interface DropTarget {

	int getDropAction(int x, int y);

	/**
	 * Failure reaches the caller as a checked GameException.
	 */
	void onDrop(DragItem item, int x, int y) throws GameException;
}
