package com.ixnevan.games.songbai.maubinh.customviews;

import android.content.Context;
import android.util.AttributeSet;

import com.ixnevan.customviews.ButtonProgress;
import com.ixnevan.customviews.base.GameActionControls;
import com.ixnevan.games.songbai.GameController;
import com.rajakartu.developing.R;

/**
 * The finish button of Mau Binh: it ends arranging the card panel and tells the game controller.
 */
public class GameActionControlsMauBinh extends GameActionControls {

	/**
	 * Set by bindViews during the superclass constructor. An initializer here would reset it to
	 * null.
	 */
	ButtonProgress finishButton;

	MauBinhUserCard cardPanel;

	GameController gameController;

	public GameActionControlsMauBinh(Context context, AttributeSet attrs) {
		// super inflates this layout and calls bindViews and bindListeners before this body runs.
		super(R.layout.game_controls_maubinh, context, attrs);
	}

	/**
	 * Both stay null until setGame is called.
	 */
	public final void setGame(MauBinhUserCard cardPanel, GameController gameController) {
		this.cardPanel = cardPanel;
		this.gameController = gameController;
	}

	@Override
	protected final void bindViews() {
		finishButton = (ButtonProgress) findViewById(R.id.finish);
	}

	@Override
	protected final void bindListeners() {
		finishButton.setOnClickListener(new ActionControlsClickListener(this));
	}

	/** Any new state lets the player finish again. */
	@Override
	public final void setControlState(int state) {
		finishButton.setEnabled(true);
	}
}
