/*
 * Layout that inflates the timecountermessage layout into itself and keeps references to its
 * message text, time text and progress view. It also creates a Handler during construction, so it
 * must be built on a thread that has a Looper.
 */
package com.ixnevan.games.songbai.baicao.customviews;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixnevan.customviews.ProgressView;
import com.rajakartu.developing.R;

public class TimeCounterMessage extends RelativeLayout {

	private ProgressView progressView;
	private TextView messageView;
	private TextView timeView;
	
	private boolean running = false;
	private Handler handler = new Handler();

	public TimeCounterMessage(Context context, AttributeSet attrs) {
		super(context, attrs);
		LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Inflating with this view as the root attaches the layout's views as its children, which
		// is why findViewById on this view finds them below.
		inflater.inflate(R.layout.timecountermessage, this);

		messageView = (TextView)findViewById(R.id.message);
		timeView = (TextView)findViewById(R.id.time);
		progressView = (ProgressView)findViewById(R.id.progressview);
	}
}
