package com.ixnevan.games.songbai.phom.customviews;

import android.content.Context;
import android.widget.ImageView;

import com.ixnevan.customviews.game.CardResources;
import com.ixnevan.games.songbai.phom.dragdrop.DragSource;
import com.ixnevan.object.Card;

/**
 * A card of a player's hand: rowIndex is its place among the dealt cards, slotIndex the slot it
 * lies in, -1 for none.
 */
public class CardView extends ImageView implements DragSource {

	public boolean animating = false;
	public int rowIndex;
	/**
	 * -1 until the card lies in a slot.
	 */
	public int slotIndex = -1;
	private Card card;

	public CardView(Context context) {
		super(context);
	}

	public final Card getCard() {
		return card;
	}

	/** Shows the card's face; null leaves the view empty. */
	@Override
	public final void setCard(Card card) {
		this.card = card;
		if (card == null) {
			// Shows nothing, not the card back CardResources gives for null.
			setImageDrawable(null);
		} else {
			setImageResource(CardResources.getCardResource(card));
		}
	}
}
