package com.ixnevan.games.songbai.phom.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.ixnevan.games.songbai.phom.dragdrop.DragItem;
import com.ixnevan.games.songbai.phom.dragdrop.DropTarget;
import com.ixnevan.utils.GameException;

/**
 * The area a card is dropped on to send it; drops go on to its drop target.
 */
public class SendCardZone extends View implements DropTarget {

	private DropTarget dropTarget;

	public SendCardZone(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public final void setDropTarget(DropTarget dropTarget) {
		this.dropTarget = dropTarget;
	}

	@Override
	public final int getDropAction(int x, int y) {
		// dropTarget must be set before any drag reaches this zone.
		return dropTarget.getDropAction(x, y);
	}

	@Override
	public final void onDrop(DragItem item, int x, int y) throws GameException {
		// A GameException from the target reaches DragController, which puts the card back.
		dropTarget.onDrop(item, x, y);
	}
}
