/*
 * Chip controller that passes positive amounts to the parent's chip move. Negative amounts instead
 * animate chips from the given seat to the pot's screen position. A zero amount moves nothing.
 */
package com.ixnevan.games.songbai.baicao.customviews;

import android.content.Context;
import android.util.AttributeSet;

import com.ixnevan.customviews.SeatGeneral;
import com.ixnevan.customviews.base.AnimationEndCallback;
import com.ixnevan.games.songbai.poker.customviews.GameChipControllerPoker;
import com.ixnevan.utils.LogUtil;

public class GameChipControllerBaiCao extends GameChipControllerPoker {
	public GameChipControllerBaiCao(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public GameChipControllerBaiCao(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs);
	}

	@Override
	public final void moveChips(SeatGeneral from, long coin, long usercoin, AnimationEndCallback endCallback, boolean animate) {
		if (coin > 0L) {
			super.moveChips(from, coin, usercoin, endCallback, animate);
		} else if (coin < 0L) {
			// The sign only picks the direction, and the animation gets the magnitude, so -500
			// moves 500 toward the pot.
			coin = Math.abs(coin);
			if (from == null) {
				LogUtil.log("GameChipControllerBaiCao", "getChipFromPlayer: to is null");
				return;
			}

			int[] fromCoord = from.getChipLocation();
			int toCoord[] = new int[2];
			potView.getLocationOnScreen(toCoord);
			// Handed a ChipMoveEndCallback that holds the positive amount, which posts a
			// ChipTransferTask when that callback fires.
			animateChips(fromCoord, toCoord, coin, from, new ChipMoveEndCallback(this, coin), animate);
		}
	}
}
