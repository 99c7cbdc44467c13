/*
 * Local player's seat. It finds the MauBinhUserCard panel, a send-card zone and a drag layer in
 * its layout and links them to one DragController. Each dealt card then gets an EmptyClickListener
 * and a CardLongClickListener, whose long press goes through sendCard to hand the card to the drag
 * controller and empty the view.
 */
package com.ixnevan.games.songbai.maubinh.customviews;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import com.ixnevan.games.songbai.phom.controller.DragController;
import com.ixnevan.games.songbai.phom.customviews.CardView;
import com.ixnevan.games.songbai.phom.customviews.DragLayer;
import com.ixnevan.games.songbai.phom.customviews.SendCardZone;
import com.ixnevan.object.Card;
import com.rajakartu.developing.R;

public class PlayerSeat extends MauBinhSeat {

	protected SendCardZone sendCardZone;

	protected DragController dragController;

	protected SendCardListener sendCardListener;

	protected OnClickListener clickListener;

	protected OnLongClickListener longClickListener;

	protected MauBinhUserCard userCard;

	protected DragLayer dragLayer;

	public PlayerSeat(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public PlayerSeat(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	protected final void initListeners() {
		super.initListeners();
		this.clickListener = new EmptyClickListener(this);
		this.longClickListener = new CardLongClickListener(this);
	}

	@Override
	protected final void initViews() {
		super.initViews();
		this.sendCardZone = (SendCardZone) this.findViewById(R.id.sendcardzone);
		this.userCard = (MauBinhUserCard) this
				.findViewById(R.id.panel_user_card);
		this.dragLayer = (DragLayer) this.findViewById(R.id.draglayer);
		// Both the send-card zone and the drag layer become drop targets, and drops on the zone
		// reach CardSendListener.
		this.sendCardZone.setDropTarget(new CardSendListener(this));
		this.dragController = new DragController(this.getContext());
		// getWindowToken is null until the view is attached, so onAttachedToWindow sets the token
		// again.
		this.dragController.setWindowToken(this.getWindowToken());
		this.dragLayer.setDragController(this.dragController);
		this.dragController.addDropTarget(this.sendCardZone);
		this.dragController.addDropTarget(this.dragLayer);
	}

	/**
	 * Deals the hand into the player's cards; each card takes the seat's click and long-click
	 * listeners.
	 */
	public final void setCards(Card[] cards) {
		this.userCard.setCards(cards);
		// Listeners are set after userCard.setCards because that call creates new CardView
		// objects, discarding the old ones along with their listeners.
		for (CardView card : this.userCard.cardViews) {
			card.setOnClickListener(this.clickListener);
			card.setOnLongClickListener(this.longClickListener);
		}
	}

	public final boolean sendCard(View view) {
		CardView card = (CardView) view;
		Card cardObj = card.getCard();
		// A view whose Card is already null has been sent, so a second long press returns false.
		if (cardObj != null) {
			// Below Honeycomb no drag starts and false is returned.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
				this.dragController.startDrag(view, cardObj);
				card.setCard(null);

				return true;
			} else {
				return false;
			}
		} else {
			return false;
		}
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		// Relies on initViews having created dragController before the view is attached.
		this.dragController.setWindowToken(this.getWindowToken());
	}
	
	@Override
	public final void updateSeat(int index) {
		super.updateSeat(index);
	}
}
