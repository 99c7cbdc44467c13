/*
 * Seat view that keeps the parent seat's behavior but shows the player name in white, masked with
 * asterisks when the hideNames debug flag is set, and uses a star image for its marker.
 */
package com.ixnevan.games.songbai.baicao.customviews;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;

import com.ixnevan.games.songbai.lieng.customviews.LiengSeat;
import com.ixnevan.utils.DebugFlags;
import com.rajakartu.developing.R;

public class BaiCaoSeat extends LiengSeat {
	protected int seatIndex = 0;
	public boolean isOwnSeat = false;

	public BaiCaoSeat(Context ctx, AttributeSet attrs) {
		super(ctx, attrs);
	}

	/**
	 * The body is empty, so resetAnimations on this seat does nothing and the parent's version is
	 * not called.
	 */
	@Override
	public final void resetAnimations() {
	}

	@Override
	public final void setInfoVisible(boolean visible) {
		super.setInfoVisible(visible);
		if (visible) {
			// The name text is rewritten only when the info becomes visible. Hiding the info
			// leaves the text as it was.
			if (DebugFlags.hideNames) {
				nameText.setText(Html.fromHtml("<font color=\"#ffffff\">*****</font>"));
			} else {
				nameText.setText(Html.fromHtml("<font color=\"#ffffff\">" + user.name + "</font>"));
			}
		}
	}

	@Override
	protected final void initViews() {
		super.initViews();
		markerImage.setImageResource(R.drawable.star);
	}
}
