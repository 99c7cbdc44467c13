package com.ixnevan.games.songbai.cangkulan.customviews;

import android.util.Log;
import android.view.View;

import com.ixnevan.object.Card;

/**
 * Click on a card in a card row: the first tap moves focus to that card's row, and a tap on a card
 * in the focused row toggles its selection.
 */
final class CardClickListener implements View.OnClickListener {
    final ArrayCard card;

    CardClickListener(ArrayCard card) {
        this.card = card;
    }

    public final void onClick(View view) {

    	Log.e("onClickListener", "onClick");
        if (!(view instanceof CardView)) {
            return;
        }
        CardView currentView = (CardView) view;
        Card currentCard = currentView.getCard();

        if(currentCard != null){
        	
        	Log.e("onClickListener", "onClick:" + currentCard.toString());
	        // rowOrder is indexed by the card's index; an index outside the array throws.
	        int currentRow = this.card.rowOrder[currentCard.getIndex()];
	        // In a compressed row, focus is not moved first and the tap goes straight to
	        // selection.
	        if((currentRow != this.card.focusRow) && !this.card.compressed) {//neu ko phai dang focus, thi cho focus
	        	
	        	this.card.setFocusPosition(currentCard.getIndex());
	            return;
	        }
	        
	        if((this.card.mode == 0) && (this.card.enabled)) {//neu hang bai bat su kien (mode = 0) va ko bi disabled thi moi cho click
	            if(currentView.selected) {//neu hien tai dang dc select thi bo select
	            	currentView.setSelected(false);
	            } else {//neu hien tai ko dc select thi set select
	            	// Only one card is selected at a time: all others are cleared before this one
	            	// is selected.
	            	this.card.clearSelection();//bo select
	            	currentView.setSelected(true);
	            	
	            }
	        }
        }
    }
}
