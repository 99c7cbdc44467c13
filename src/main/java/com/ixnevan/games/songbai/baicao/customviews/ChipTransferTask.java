package com.ixnevan.games.songbai.baicao.customviews;

/**
 * Adds the chips that reached the pot to the amount it shows.
 */
final class ChipTransferTask implements Runnable {
	final ChipMoveEndCallback callback;

	ChipTransferTask(ChipMoveEndCallback callback) {
		this.callback = callback;
	}

	@Override
	public final void run() {
		// The pot text must be a plain whole number; "1200" plus 300 shows "1500".
		long pot = Long.parseLong(callback.controller.potView.getText().toString());
		callback.controller.potView.setText(String.valueOf(pot + callback.amount));
	}
}
