package com.ixnevan.games.songbai.phom.dragdrop;

import com.ixnevan.object.Card;

/**
 * A view a card can be dragged from; a drag that is not taken gives the card back to it.
 */
public interface DragSource {

	/**
	 * DragItem.putBack hands the dragged card back through this.
	 */
	void setCard(Card card);
}
