/*
 * Layout that routes touches to its DragController once one is set, and as a drop target reports
 * action 0 and calls putBack on any card dropped on it.
 */
package com.ixnevan.games.songbai.phom.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import com.ixnevan.games.songbai.phom.controller.DragController;
import com.ixnevan.games.songbai.phom.dragdrop.DragItem;
import com.ixnevan.games.songbai.phom.dragdrop.DropTarget;

/**
 * Hands the touches of a drag to the drag controller; a card dropped on it goes back.
 */
public class DragLayer extends RelativeLayout implements DropTarget {

	private DragController dragController;

	public DragLayer(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public final void setDragController(DragController dragController) {
		this.dragController = dragController;
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		// The controller intercepts only while a drag is under way, so children get touches
		// between drags; without a controller, normal RelativeLayout handling applies.
		return dragController == null ? super.onInterceptTouchEvent(event)
				: dragController.onInterceptTouchEvent(event);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		return dragController == null ? super.onTouchEvent(event) : dragController.onTouchEvent(event);
	}

	@Override
	public final int getDropAction(int x, int y) {
		return 0;
	}

	@Override
	public final void onDrop(DragItem item, int x, int y) {
		item.putBack();
	}
}
