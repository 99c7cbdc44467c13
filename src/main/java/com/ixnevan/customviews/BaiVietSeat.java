package com.ixnevan.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.animation.Animation;
import android.widget.RelativeLayout;

import com.rajakartu.developing.R;

import java.util.Observer;

/**
 * A seat that lays itself out from layoutRes for its position at the table and runs a turn timer.
 */
public abstract class BaiVietSeat extends SeatGeneral {

	protected int layoutRes;
	protected boolean active = false;
	protected SeatTimer timer;
	protected boolean timerChanged = false;
	protected int seatPosition = 0;
	protected RelativeLayout.LayoutParams seatParams;
	protected Animation fadeIn;
	protected Animation fadeOut;
	public boolean isMySeat = false;

	public BaiVietSeat(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public BaiVietSeat(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	/**
	 * Replaces the seat's views with those of layoutRes.
	 */
	protected void updateLayout() {
		// Old children are removed first, so the inflated layout replaces the seat's views instead
		// of adding to them.
		removeAllViews();
		LayoutInflater.from(getContext()).inflate(layoutRes, this);
		// Runs after inflation, so findViewById sees the new layout's views. Subclass hooks then
		// bind and listen in that order.
		initViews();
		bindRowViews();
		initListeners();
	}

	@Override
	protected void initViews() {
		super.initViews();
		// Stays null if layoutRes has no seat_timer view.
		timer = (SeatTimer) findViewById(R.id.seat_timer);
	}

	/**
	 * Hook for subclasses; it does nothing here.
	 */
	protected void bindRowViews() {
	}

	public void setSeatPosition(int position) {
		seatPosition = position;
	}

	/** Picks layoutRes and seatParams for seatPosition. */
	protected abstract void updateSeatParams();

	public abstract boolean isActive();

	public abstract void setTimerObserver(Observer observer);

	public abstract void clearTimerObserver(Observer observer);

	public abstract void startTimer(int seconds);

	public abstract void stopTimer();

	public abstract void resetTimer();
}
