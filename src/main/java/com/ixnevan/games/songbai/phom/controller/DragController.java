package com.ixnevan.games.songbai.phom.controller;

import android.content.Context;
import android.os.IBinder;
import android.view.MotionEvent;
import android.view.View;

import com.ixnevan.games.songbai.phom.dragdrop.DragItem;
import com.ixnevan.games.songbai.phom.dragdrop.DropTarget;
import com.ixnevan.object.Card;
import com.ixnevan.utils.GameException;
import com.ixnevan.utils.LogUtil;

import java.util.ArrayList;

/**
 * Carries one card at a time from a drag source to the drop target under the finger; a drop that
 * is not taken puts the card back.
 */
public class DragController {

	private final ArrayList<DropTarget> dropTargets = new ArrayList<DropTarget>();
	private IBinder windowToken;
	private DragItem dragItem;

	public DragController(Context context) {
	}

	public final void setWindowToken(IBinder windowToken) {
		this.windowToken = windowToken;
	}

	/** Targets are tried in the order they were added. */
	public final void addDropTarget(DropTarget target) {
		dropTargets.add(target);
	}

	/** A new drag can start while no other is under way. */
	public final boolean isDragEnabled() {
		return dragItem == null;
	}

	public final void startDrag(View view, Object dragInfo) {
		// dragInfo must be a Card, or this throws ClassCastException.
		dragItem = new DragItem(view, (Card) dragInfo);
	}

	public final boolean onInterceptTouchEvent(MotionEvent event) {
		// Takes every touch while a drag is under way, so the layer gets them, not its children.
		return dragItem != null;
	}

	public final boolean onTouchEvent(MotionEvent event) {
		if (dragItem == null) {
			return false;
		}
		int action = event.getAction();
		if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
			DragItem item = dragItem;
			// Cleared before drop, so a new drag can start once the drop is handled.
			dragItem = null;
			drop(item, action == MotionEvent.ACTION_UP, (int) event.getRawX(), (int) event.getRawY());
		}
		// Moves and other events are consumed while dragging but change nothing.
		return true;
	}

	private void drop(DragItem item, boolean released, int x, int y) {
		int[] location = new int[2];
		for (DropTarget target : dropTargets) {
			View view = (View) target;
			view.getLocationOnScreen(location);
			// Only a release lands on a target; a cancel always puts the card back. Bounds are
			// screen pixels, right and bottom edges excluded. The first containing target in add
			// order wins, so a covering layer must be added last.
			if (released && x >= location[0] && x < location[0] + view.getWidth() && y >= location[1]
					&& y < location[1] + view.getHeight()) {
				try {
					target.onDrop(item, x, y);
				} catch (GameException e) {
					// A target that throws gets the card put back.
					LogUtil.logError("DragController", "Error:" + e.getMessage(), e);
					item.putBack();
				}
				// Later targets are not tried after the first hit.
				return;
			}
		}
		item.putBack();
	}
}
