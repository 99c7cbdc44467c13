package com.ixnevan.games.songbai.phom.dragdrop;

import android.view.View;

import com.ixnevan.object.Card;

/**
 * The card being dragged and the view it came from.
 */
public final class DragItem {

	/**
	 * view must implement DragSource, because putBack casts it to one to return the card.
	 */
	public final View view;
	public final Card card;

	public DragItem(View view, Card card) {
		this.view = view;
		this.card = card;
	}

	/** Gives the card back to the view it came from. */
	public final void putBack() {
		((DragSource) view).setCard(card);
	}
}
