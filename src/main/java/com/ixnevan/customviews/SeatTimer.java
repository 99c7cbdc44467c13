/*
 * Counts whole seconds down as its text and tells one observer when the count ends, passing the
 * timer as the update argument and a null Observable.
 */
package com.ixnevan.customviews;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.Observer;

/**
 * Counts a turn down by the second and tells its observer when time runs out.
 */
public class SeatTimer extends TextView implements Runnable {

	private final Handler handler = new Handler();
	private Observer observer;
	int remaining = 0;

	public SeatTimer(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public final void setObserver(Observer observer) {
		this.observer = observer;
	}

	public final void clearObserver(Observer observer) {
		if (this.observer == observer) {
			this.observer = null;
		}
	}

	public final void start(int seconds) {
		// Cancels any pending tick, so a restart never leaves two countdowns running.
		stop();
		remaining = seconds;
		setText(String.valueOf(remaining));
		handler.postDelayed(this, 1000L);
	}

	public final void stop() {
		handler.removeCallbacks(this);
	}

	public final void reset() {
		stop();
		remaining = 0;
		setText("");
	}

	@Override
	public final void run() {
		remaining--;
		setText(String.valueOf(remaining));
		// Example: start(3) shows 3, then 2 and 1 a second apart, and at 0 the observer is called.
		if (remaining > 0) {
			handler.postDelayed(this, 1000L);
		} else if (observer != null) {
			observer.update(null, this);
		}
	}
}
