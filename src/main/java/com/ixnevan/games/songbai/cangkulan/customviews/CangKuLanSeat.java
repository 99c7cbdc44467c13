/*
 * Seat view for four table positions. From the position it picks its layout resource, its own
 * placement in the parent and the placement of its info panel. It also sets its card row to
 * horizontal layout for positions 0 and 2 and vertical for 1 and 3. The constructors read the
 * first layout resource from styled attributes and place the info panel, logging errors instead of
 * throwing. setSeatPosition calls updateSeatParams before updateLayout because updateLayout
 * switches on the layoutRes that updateSeatParams sets. The timer methods pass through to the
 * timer and set timerChanged, which resetAnimations clears.
 */
package com.ixnevan.games.songbai.cangkulan.customviews;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.animation.AlphaAnimation;
import android.widget.RelativeLayout;

import com.common.res.StyleableAttrs;
import com.ixnevan.customviews.BaiVietSeat;
import com.ixnevan.utils.DimenUtils;
import com.ixnevan.utils.LogUtil;
import com.rajakartu.developing.R;

import java.util.Observer;

public class CangKuLanSeat extends BaiVietSeat {

	/**
	 * Assigned in initViews. setSeatPosition uses it without a null check.
	 */
	protected ArrayCard cardRow;
	protected int animCount = 0;

	public CangKuLanSeat(Context context, AttributeSet attrs) {
		super(context, attrs);
		try {
			loadStyle(attrs, 0);
			updateLayout();
		} catch (Exception e) {
			LogUtil.logError(getClass().getName(), "Error:" + e.getMessage(), e);
		}
	}

	public CangKuLanSeat(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		try {
			loadStyle(attrs, defStyle);
			updateLayout();
		} catch (Exception e) {
			LogUtil.logError(getClass().getName(), "Error:" + e.getMessage(), e);
		}
	}

	private void loadStyle(AttributeSet attrs, int defStyle) {
		// The attribute at index 0 of the seat styleable names the layout, and seat 0's layout is
		// the fallback. The TypedArray is recycled right after it is read.
		TypedArray a = getContext().obtainStyledAttributes(attrs, StyleableAttrs.seat, defStyle, 0);

		layoutRes = a.getResourceId(0, R.layout.game_cangkulan_seat_0);
		a.recycle();
	}

	@Override
	public final boolean isActive() {
		return active;
	}

	@Override
	public final void setTimerObserver(Observer observer) {
		timer.setObserver(observer);
	}

	@Override
	public final void setSeatPosition(int position) {
		super.setSeatPosition(position);

		updateSeatParams();
		updateLayout();
		setLayoutParams(seatParams);

		// Positions outside 0 to 3 leave the card row's mode unchanged.
		if (seatPosition == 0 || seatPosition == 2) {
			cardRow.setLayoutMode(0);
		} else if (seatPosition == 1 || seatPosition == 3) {
			cardRow.setLayoutMode(1);
		}
		DimenUtils.scaleViews(this);
	}

	@Override
	public final void clearTimerObserver(Observer observer) {
		timer.clearObserver(observer);
	}

	@Override
	public final void startTimer(int seconds) {
		timer.start(seconds);
		// Marks that the timer state changed. resetAnimations clears the mark again.
		timerChanged = true;
	}

	@Override
	protected final void updateLayout() {
		RelativeLayout.LayoutParams layoutparams;
		int left, margintop, marginright, marginbot;
		super.updateLayout();
		layoutparams = (RelativeLayout.LayoutParams) infoLayout.getLayoutParams();
		// Margins start at zero, so a layoutRes that matches no case clears earlier offsets while
		// keeping any rules already on the params.
		left = 0;
		margintop = 0;
		marginright = 0;
		marginbot = 0;
		switch (layoutRes) {
		case R.layout.game_cangkulan_seat_0:
			layoutparams.addRule(ALIGN_PARENT_TOP, TRUE);
			layoutparams.addRule(ALIGN_PARENT_LEFT, TRUE);
			margintop = getResources().getDimensionPixelOffset(R.dimen.dimen10);
			left = getResources().getDimensionPixelOffset(R.dimen.dimen212);
			break;

		case R.layout.game_cangkulan_seat_1:
			layoutparams.addRule(ALIGN_PARENT_TOP, TRUE);
			layoutparams.addRule(ALIGN_PARENT_LEFT, TRUE);
			margintop = getResources().getDimensionPixelOffset(R.dimen.dimen105);
			left = getResources().getDimensionPixelOffset(R.dimen.dimen12);
			break;

		case R.layout.game_cangkulan_seat_3:
			layoutparams.addRule(ALIGN_PARENT_TOP, TRUE);
			layoutparams.addRule(ALIGN_PARENT_RIGHT, TRUE);
			margintop = getResources().getDimensionPixelOffset(R.dimen.dimen105);
			marginright = getResources().getDimensionPixelOffset(R.dimen.dimen12);
			break;

		case R.layout.game_cangkulan_seat_2:
			layoutparams.addRule(ALIGN_PARENT_BOTTOM, TRUE);
			layoutparams.addRule(ALIGN_PARENT_LEFT, TRUE);
			marginbot = getResources().getDimensionPixelOffset(R.dimen.dimen50);
			left = getResources().getDimensionPixelOffset(R.dimen.dimen212);
			break;

		default:
			break;
		}

		layoutparams.setMargins(left, margintop, marginright, marginbot);
		infoLayout.setLayoutParams(layoutparams);
	}

	@Override
	protected void initViews() {
		super.initViews();

		cardRow = (ArrayCard) findViewById(R.id.row0);
		// showUser runs here only when a user is already attached.
		if (user != null) {
			super.showUser();
		}

		synchronized (this) {
			for (int i = 0; i < animCount; i++) {
				synchronized (this) {
					animCount = 0;
				}
			}
		}
		markerImage.setImageResource(R.drawable.star);
	}

	@Override
	public final void resetAnimations() {
		super.resetAnimations();

		// The fade animations are built on the first call and reused afterwards. Each call still
		// clears timerChanged.
		if (fadeOut == null) {
			fadeOut = new AlphaAnimation(1.0F, 0.3F);
			fadeOut.setDuration(300L);
			fadeOut.setAnimationListener(new SeatAnimationListener(this));
			fadeIn = new AlphaAnimation(0.3F, 1.0F);
			fadeIn.setDuration(300L);
			fadeIn.setAnimationListener(new SeatAnimationFinishListener(this));
		}
		timerChanged = false;
	}

	@Override
	protected final void updateSeatParams() {
		// Each call makes a new params object, so rules from an earlier position do not carry
		// over. A position outside 0 to 3 gets only wrap-content sizing and keeps its previous
		// layoutRes.
		seatParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		switch (seatPosition) {
		default:
			break;

		case 0:
			layoutRes = R.layout.game_cangkulan_seat_0;
			seatParams.addRule(CENTER_HORIZONTAL, TRUE);
			break;

		case 1:
			// Seat 1 is only centered vertically, so it stays at the parent's left edge.
			seatParams.addRule(CENTER_VERTICAL, TRUE);
			layoutRes = R.layout.game_cangkulan_seat_1;
			break;

		case 2:
			layoutRes = R.layout.game_cangkulan_seat_2;
			seatParams.addRule(CENTER_HORIZONTAL, TRUE);
			seatParams.addRule(ALIGN_PARENT_BOTTOM, TRUE);
			break;

		case 3:
			layoutRes = R.layout.game_cangkulan_seat_3;
			seatParams.addRule(CENTER_VERTICAL, TRUE);
			seatParams.addRule(ALIGN_PARENT_RIGHT, TRUE);
			break;
		}
	}

	@Override
	public final void resetTimer() {
		timer.reset();
		timerChanged = true;
	}

	@Override
	public final void stopTimer() {
		timer.stop();
		timerChanged = true;
	}

	@Override
	public final int[] getChipLocation() {
		// Screen position of the info panel moved by two fixed dimension offsets. Chip animations
		// read it through getChipLocation as the point where a seat's chips go.
		int location[] = new int[2];
		infoLayout.getLocationOnScreen(location);
		location[0] += getResources().getDimensionPixelOffset(R.dimen.dimen5);
		location[1] += getResources().getDimensionPixelOffset(R.dimen.dimen70);
		return location;
	}

}
