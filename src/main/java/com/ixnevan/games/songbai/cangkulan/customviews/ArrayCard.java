/*
 * Holds a hand of card views in four rows chosen by each card's index and positions them along one
 * axis by margin: horizontally in mode 0, vertically in mode 1. setCards fills the rows, joins
 * them into the cards list in row index order 0 to 3 and lays them out. Both layout methods use
 * the same step math. If the even overlap per card is under one margin, or the focus row is empty,
 * every card overlaps by that even step. Otherwise cards in the focus row overlap by only one
 * margin and the rest share the remaining overlap. animateRelayout redoes the layout and slides
 * moved cards from their old places.
 */
package com.ixnevan.games.songbai.cangkulan.customviews;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.RelativeLayout;

import com.ixnevan.object.Card;
import com.ixnevan.utils.DimenUtils;
import com.rajakartu.developing.R;

import java.util.ArrayList;
import java.util.Hashtable;

public class ArrayCard extends RelativeLayout {

	/**
	 * Filled with four empty rows by initDimensions. setCards clears these rows but never removes
	 * them, so indexes 0 to 3 stay valid.
	 */
	private ArrayList<ArrayList<CardView>> rows = new ArrayList<ArrayList<CardView>>();
	/**
	 * Flat list of every card view, with the rows joined in index order. The layout methods use a
	 * card's index here as its position along the axis.
	 */
	ArrayList<CardView> cards = new ArrayList<CardView>();
	/**
	 * Maps each card's toString text to its view. A duplicate key keeps only the view added last.
	 */
	protected Hashtable<String, CardView> cardsByKey = new Hashtable<String, CardView>();
	/**
	 * Only the value 2 changes anything: in the evenly stepped layout it offsets the first card by
	 * half of the spare area.
	 */
	private int alignMode = 0;

	/**
	 * 0 lays the cards out horizontally and 1 vertically. With any other value, setCards and
	 * animateRelayout position nothing.
	 */
	int mode = 0;
	/** margin-left of card in row */
	private int marginX = 0;
	private int marginVertical = 0;
	private int cardAreaWidth = 0;
	private int cardAreaHeight = 0;
	private int cardWidth = 0;
	private int cardHeight = 0;
	private int overlapStep = 0;
	/**
	 * A row index, not a position, naming the row kept spread out. It starts as row 3.
	 */
	int focusRow = 3;
	private boolean overlapEnabled = false;
	boolean enabled = true;
	Handler handler = new Handler();
	/**
	 * Left margin of the last card in each row, written at the end of layoutHorizontal. An empty
	 * row repeats the previous row's value, or 0 for row 0.
	 */
	int rowEnds[] = new int[4];
	int positions[] = null;
	/**
	 * Set by each layout to whether the even overlap per card fell below one margin.
	 * setFocusPosition posts its runnable only while this is false.
	 */
	boolean compressed = false;

	private View.OnClickListener clickListener = new CardClickListener(this);
	/** order in which the rows are walked when counting cards */
	int rowOrder[] = { 0, 2, 1, 3 };

	public ArrayCard(Context context) {
		super(context);
		initDimensions();
	}

	public ArrayCard(Context context, AttributeSet attrs) {
		super(context, attrs);
		initDimensions();
	}

	/**
	 * Called from each constructor. The size fields all start at 0, so the resource reads run on
	 * that call. Rows are added every time, so a second call would add rows beyond the four that
	 * rowOrder and rowEnds index.
	 */
	private void initDimensions() {
		for (int i = 0; i < 4; i++) {
			rows.add(i, new ArrayList<CardView>());
		}

		if (marginX == 0 || marginVertical == 0 || cardAreaWidth == 0 || cardWidth == 0 || overlapStep == 0
				|| cardHeight == 0 || cardAreaHeight == 0) {
			marginX = DimenUtils.getPixelSize(getContext(), R.dimen.cardlarge_margin);
			marginVertical = DimenUtils.getPixelSize(getContext(), R.dimen.cardlarge_margin_verical);
			cardAreaWidth = DimenUtils.getPixelSize(getContext(), R.dimen.hardcardwidth400);
			cardAreaHeight = DimenUtils.getPixelSize(getContext(), R.dimen.hardcardheight250);
			cardWidth = DimenUtils.getPixelSize(getContext(), R.dimen.cardlarge_width);
			cardHeight = DimenUtils.getPixelSize(getContext(), R.dimen.cardlarge_height);
			overlapStep = cardWidth - marginX;
		}
	}

	/**
	 * Lays the cards out top to bottom, keeping the focused row spread out.
	 */
	final void layoutVertical() {
		// Since rowOrder is a permutation, this sums the sizes of all rows with an index below
		// focusRow, which is the flat index of the focus row's first card. For example, rows
		// [3,2,4,1] with focusRow 1 give 3.
		int cntfc = 0;
		for (int i = 0; i < rows.size(); i++) {
			if (rowOrder[i] < focusRow) {
				cntfc += rows.get(rowOrder[i]).size();
			}
		}

		// After the increment, the range cntfc to cntfce-1 holds the steps that follow each focus
		// card. In the example, indexes 4 and 5 follow cards 3 and 4, so each focus card keeps one
		// margin showing.
		cntfc++;
		int cntf = rows.get(focusRow).size();
		Log.e("setLocationForPositionAlignWithParentsVerical", "start focus:" + cntfc);
		int cntfce = cntfc + cntf;
		int cnt = cards.size();
		// Cards outside the focus row share the step; when there are none the step is unused, so
		// the divisor is kept at one at least.
		int cnko = Math.max(cnt - cntf, 1);
		// abar is the total overlap needed to fit every card in the area. With cards 100 high, 10
		// cards and an area 500 high, abar is 500 and the even step is 50.
		int abar = cardHeight * cnt - cardAreaHeight;
		if (abar < 0) {
			abar = 0;
		}
		int stepy;
		if (cnt == 0) {
			stepy = 0;
		} else {
			stepy = abar / cnt;
		}
		if (stepy >= marginVertical) {
			compressed = false;
		} else {
			compressed = true;
		}
		// Taken when the even step is under one margin or the focus row is empty. Each card after
		// the first moves up by one more stepy. With 6 cards 100 high in an area 500 high, stepy
		// is 16, so the tops are 0, 84, 168 and so on.
		if (stepy < marginVertical || cntf <= 0) {
			int matop = 0;
			// With alignMode 2, the first card is pushed down by half of cardAreaWidth minus the
			// cards' total height, only when that difference is positive.
			if (alignMode == 2) {
				int cheight = cardAreaWidth - cardHeight * cnt;
				if (cheight > 0) {
					matop = cheight / 2;
				}
			}
			int suby = 0;
			// Holds this view's monitor while the margins are written, so other code synchronized
			// on this ArrayCard cannot run in the middle of the pass.
			synchronized (this) {
				for (int i = 0; i < cards.size(); i++) {
					CardView view = cards.get(i);
					if (i == 0) {
						view.setMarginTop(matop);
					} else {
						suby += stepy;
						view.setMarginTop(cardHeight * i + matop - suby);
					}
					Log.e("setLocationForPositionAlignWithParentsVerical", view.getCard().toString() + " " + view.getMarginTop());
				}
			}
		} else {
			// stepB spreads the overlap the focus cards leave unused over the other cards. In the
			// example above, with a margin of 30 and 3 focus cards, stepB is (500 - 90) / 7 = 58.
			int stepB;
			if (cntf > 10) {
				// Bigger focus rows reserve 1.45 or 1.3 margins per card.
				stepB = (abar - (int) (marginVertical * cntf * 1.45F)) / cnko;
			} else if (cntf > 7) {
				stepB = (abar - (int) (marginVertical * cntf * 1.3F)) / cnko;
			} else {
				stepB = (abar - marginVertical * cntf) / cnko;
			}
			synchronized (this) {
				int subB = 0;
				for (int i = 0; i < cards.size(); i++) {
					CardView view = cards.get(i);
					if (i == 0) {
						view.setMarginTop(0);
					} else if (i >= cntfc && i < cntfce) {
						if (cntf > 10) {
							subB = (int) (subB + marginVertical * 1.45F);
						} else if (cntf > 7) {
							subB = (int) (subB + marginVertical * 1.3F);
						} else {
							subB += marginVertical;
						}
						view.setMarginTop(cardHeight * i - subB);
					} else {
						subB += stepB;
						view.setMarginTop(cardHeight * i - subB);
					}
					Log.e("setLocationForPositionAlignWithParentsVerical", view.getCard().toString() + " " + view.getMarginTop());
				}
			}
		}
	}

	/**
	 * Horizontal form of layoutVertical, using widths and marginX. It adds two things: with
	 * overlap on, the first card of each row also overlaps by only one margin, and at the end
	 * rowEnds records each row's last left margin.
	 */
	final void layoutHorizontal() {
		int rowStarts[] = new int[4];
		rowStarts[0] = 0;
		int cntfc = 0;
		// k counts the nonempty rows.
		int k = 0;
		for (int i = 0; i < rows.size(); i++) {
			if (rows.get(rowOrder[i]).size() > 0) {
				k++;
			}
			if (i > 0) {
				// Each row starts where the previous row by index ends, so rows are walked by index
				// here and not in rowOrder, which visits row 2 before row 1.
				rowStarts[i] = rowStarts[i - 1] + rows.get(i - 1).size();
			}

			if (rowOrder[i] < focusRow) {
				cntfc += rows.get(rowOrder[i]).size();
			}
		}

		cntfc++;
		int cntf = rows.get(focusRow).size();
		Log.e("setLocationForPositionAlignWithParents", "start focus:" + cntfc);
		int cntfce = cntfc + cntf;
		int cnt = cards.size();
		// Kept at one at least, as in layoutVertical.
		int cnko = Math.max(cnt - cntf, 1);
		int abar = cardWidth * cnt - cardAreaWidth;
		if (abar < 0) {
			abar = 0;
		}
		int stepx;
		if (cnt == 0) {
			stepx = 0;
		} else {
			stepx = abar / cnt;
		}
		if (stepx >= marginX) {
			compressed = false;
		} else {
			compressed = true;
		}
		if (stepx < marginX || cntf <= 0) {
			int maleft = 0;
			if (alignMode == 2) {
				int cwidth = cardAreaWidth - cardWidth * cnt;
				if (cwidth > 0) {
					maleft = cwidth / 2;
				}
			}
			int subx = 0;
			synchronized (this) {
				for (int i = 0; i < cards.size(); i++) {
					CardView view = cards.get(i);
					if (i == 0) {
						view.setMarginLeft(maleft);
					} else {
						subx += stepx;
						view.setMarginLeft(maleft + cardWidth * i - subx);
					}
				}
			}
		} else {
			int stepB = 0;
			if (overlapEnabled) {
				// With overlap on, each nonempty row's first card also keeps a full margin, so
				// those k cards are taken out of the shared step; when no other card is left the
				// step is unused.
				stepB = (abar - marginX * (cntf + k - 1)) / Math.max((cnko - k) + 1, 1);
			} else {
				// Without overlap, for example with cards 100 wide, 10 cards, an area 400 wide,
				// marginX 20 and 2 focus cards, stepB is (600 - 40) / 8 = 70.
				stepB = (abar - marginX * cntf) / cnko;
			}
			synchronized (this) {
				int subB = 0;
				for (int i = 0; i < cards.size(); i++) {
					CardView view = cards.get(i);
					if (i == 0) {
						view.setMarginLeft(0);
					} else {
						// A row start that falls inside the focus range is caught by this first
						// test, so its margin is added only once.
						if (i >= cntfc && i < cntfce) {
							subB += marginX;
						} else if (overlapEnabled && (i == rowStarts[0] || i == rowStarts[1] || i == rowStarts[2] || i == rowStarts[3])) {
							subB += marginX;
						} else {
							subB += stepB;
						}
						view.setMarginLeft(cardWidth * i - subB);
					}
				}
			}
		}
		// Runs after both branches. For rows [3,0,2,1], row 1 copies row 0's end.
		for (int i = 0; i < rowEnds.length; i++) {
			int lastSize = rows.get(i).size() - 1;
			if (lastSize < 0) {
				if (i == 0) {
					rowEnds[i] = 0;
				} else {
					rowEnds[i] = rowEnds[i - 1];
				}
				continue;
			}
			rowEnds[i] = rows.get(i).get(lastSize).getMarginLeft();
		}
	}

	/**
	 * Lays the cards out again and slides every card that moved far enough
	 * from its previous place.
	 */
	static void animateRelayout(ArrayCard card) {
		// Every card is disabled first. Cards that do not slide are enabled again below, and
		// sliding cards are left to their slide listener.
		for (CardView view : card.cards) {
			view.setEnabled(false);
		}
		// Selection is cleared before the old positions are read. Those positions come from each
		// card's stored margin fields, not from its layout params.
		card.clearSelection();
		ArrayList<Integer> oldMargins = new ArrayList<Integer>();
		for (CardView view : card.cards) {
			// Old positions are stored by flat index, so the loops below expect the same cards in
			// the same order after the layout.
			oldMargins.add(card.mode == 1 ? view.getMarginTop() : view.getMarginLeft());
		}
		// Cards that moved less than this many pixels snap into place without sliding.
		int minDistance = card.getContext().getResources().getDimensionPixelOffset(R.dimen.denta_min_anim);
		if (card.mode == 0) {
			card.layoutHorizontal();
			for (int i = 0; i < oldMargins.size(); i++) {
				CardView view = card.cards.get(i);
				// The first card is enabled at once and never slides.
				if (i == 0) {
					view.setEnabled(true);
				} else {
					int delta = view.getMarginLeft() - oldMargins.get(i);
					if (Math.abs(delta) < minDistance) {
						view.setEnabled(true);
					} else {
						// Starting at -delta draws the card at its old place and slides it to the
						// margin already set. A card moved from 120 to 80 has delta -40 and starts
						// 40 pixels to the right.
						TranslateAnimation animation = new TranslateAnimation(-delta, 0.0F, 0.0F, 0.0F);
						animation.setInterpolator(card.getContext(), R.anim.linear_interpolator);
						animation.setDuration(300L);
						animation.setAnimationListener(new HorizontalSlideListener(card, view));
						view.startAnimation(animation);
					}
				}
			}
		} else if (card.mode == 1) {
			card.layoutVertical();
			for (int i = 0; i < oldMargins.size(); i++) {
				CardView view = card.cards.get(i);
				if (i == 0) {
					view.setEnabled(true);
				} else {
					int delta = view.getMarginTop() - oldMargins.get(i);
					if (Math.abs(delta) < minDistance) {
						view.setEnabled(true);
					} else {
						// Same slide as the horizontal case, but along the vertical axis.
						TranslateAnimation animation = new TranslateAnimation(0.0F, 0.0F, -delta, 0.0F);
						animation.setInterpolator(card.getContext(), R.anim.linear_interpolator);
						animation.setDuration(300L);
						animation.setAnimationListener(new VerticalSlideListener(card, view));
						view.startAnimation(animation);
					}
				}
			}
		}
	}

	/**
	 * Deals a hand: each card goes into the row of its suit, and the flat list holds the rows in
	 * index order. In mode 0 each card sits on the row's bottom edge, so that a selected card
	 * rises by its bottom margin.
	 */
	public final void setCards(Card[] hand) {
		// Everything from the previous hand is dropped, while the four row lists themselves are
		// kept.
		removeAllViews();
		cards.clear();
		cardsByKey.clear();
		for (ArrayList<CardView> row : rows) {
			row.clear();
		}
		for (Card c : hand) {
			CardView view = new CardView(getContext(), null);
			RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(cardWidth, cardHeight);
			if (mode == 0) {
				params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
			}
			view.setLayoutParams(params);
			view.setCard(c);
			view.setOnClickListener(clickListener);
			// c.getIndex() must be 0 to 3, or the rowOrder lookup throws.
			rows.get(rowOrder[c.getIndex()]).add(view);
			cardsByKey.put(c.toString(), view);
			addView(view);
		}
		// The flat list follows row index order, not dealing order, so a card's position depends
		// on its row.
		for (ArrayList<CardView> row : rows) {
			cards.addAll(row);
		}
		// In any other mode the views are added but not positioned.
		if (mode == 0) {
			layoutHorizontal();
		} else if (mode == 1) {
			layoutVertical();
		}
	}

	public final void enableOverlap() {
		// Only layoutHorizontal reads this flag, and nothing in this class sets it back to false.
		overlapEnabled = true;
	}

	public final void setLayoutMode(int mode) {
		// Cards already laid out are not moved. The new mode applies from the next setCards or
		// animateRelayout.
		this.mode = mode;
	}

	public final void clearSelection() {
		for (CardView view : cards) {
			// On a CardView, setSelected(false) also resets the layout margins to the stored left
			// margin only.
			view.setSelected(false);
		}
	}

	public final void setFocusPosition(int position) {
		// position must be 0 to 3. The compressed flag is whatever the last layout left, so the
		// post depends on the most recent layout pass.
		focusRow = rowOrder[position];
		if (rows.get(focusRow).size() != 0 && !compressed) {
			handler.post(new CardRunnable(this));
		}
	}

}
