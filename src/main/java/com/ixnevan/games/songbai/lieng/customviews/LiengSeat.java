/*
 * Seat for three-card tables that inflates lieng_seat into itself in its constructor; initViews
 * must follow, since it finds the views that layout provides.
 */
package com.ixnevan.games.songbai.lieng.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import com.ixnevan.customviews.SeatGeneral;
import com.rajakartu.developing.R;

/**
 * A seat of the three-card tables.
 */
public class LiengSeat extends SeatGeneral {

	public LiengSeat(Context ctx, AttributeSet attrs) {
		super(ctx, attrs);
		LayoutInflater.from(ctx).inflate(R.layout.lieng_seat, this);
		initViews();
	}
}
