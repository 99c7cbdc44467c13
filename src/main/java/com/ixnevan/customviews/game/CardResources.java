/*
 * Looks up card face drawables once by reflection and hands them out through a lazily made
 * singleton; a null card gets the back.
 */
package com.ixnevan.customviews.game;

import com.ixnevan.object.Card;
import com.rajakartu.developing.R;

/**
 * Maps a card to its face drawable, card_NUMBER_INDEX, and null to the card back.
 */
public final class CardResources {

	private static CardResources instance;
	private final int[][] faces = new int[15][4];

	private CardResources() {
		try {
			for (int number = 2; number <= 14; number++) {
				for (int index = 0; index < 4; index++) {
					// Example: number 14, index 3 reads field card_14_3; rows 0 and 1 stay zero,
					// and any missing field fails construction.
					faces[number][index] = R.drawable.class.getField("card_" + number + "_" + index).getInt(null);
				}
			}
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
	}

	public static CardResources getInstance() {
		if (instance == null) {
			instance = new CardResources();
		}
		return instance;
	}

	public static int getCardResource(Card card) {
		if (card == null) {
			return R.drawable.card_back;
		}
		return getInstance().faces[card.getNumber()][card.getIndex()];
	}
}
