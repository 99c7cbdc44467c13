package com.ixnevan.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixnevan.object.UserBase;
import com.rajakartu.developing.R;

/**
 * What every seat at a table shares: its player, the info block with the name and the marker, and
 * the hooks that bind them.
 */
public abstract class SeatGeneral extends RelativeLayout {

	protected UserBase user;
	protected View infoLayout;
	protected TextView nameText;
	protected ImageView markerImage;

	public SeatGeneral(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public SeatGeneral(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	/**
	 * Subclasses call this after inflating their layout. A view the layout lacks leaves its field
	 * null.
	 */
	protected void initViews() {
		infoLayout = findViewById(R.id.seat_info);
		nameText = (TextView) findViewById(R.id.seat_name);
		markerImage = (ImageView) findViewById(R.id.seat_marker);
	}

	protected void initListeners() {
	}

	/**
	 * Final so that every user change redraws; override showUser instead.
	 */
	public final void setUser(UserBase user) {
		this.user = user;
		showUser();
	}

	protected void showUser() {
		// Needs initViews to have run and a non-null user.
		nameText.setText(user.name);
	}

	public void setInfoVisible(boolean visible) {
		// INVISIBLE keeps the block's space, so the seat's layout does not shift.
		infoLayout.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
	}

	public void resetAnimations() {
		clearAnimation();
	}

	/**
	 * Where chips fly to and from, on screen.
	 */
	public int[] getChipLocation() {
		int[] location = new int[2];
		// Screen pixels of the seat's top-left corner, x then y.
		getLocationOnScreen(location);
		return location;
	}
}
