/*
 * Holds the local player's dealt hand and lets it be sorted into three rows by touch. setCards
 * lays the cards out in an overlapping hand row along the bottom and shows 13 slot placeholders
 * above it. CardDragTouchListener moves cards between the hand row and the slots, keeping
 * cardsBySlot and each card's slotIndex in step. animateCardTo together with CardAnimationListener
 * carries out every move. updateHandLabels labels the rows from HandEvaluator scores after each
 * drop, and finish locks dragging again.
 */
package com.ixnevan.games.songbai.maubinh.customviews;

import android.content.Context;
import android.graphics.LinearGradient;
import android.graphics.Point;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixnevan.games.songbai.maubinh.HandEvaluator;
import com.ixnevan.games.songbai.phom.customviews.CardView;
import com.ixnevan.network.client.NetworkManager;
import com.ixnevan.object.Card;
import com.ixnevan.us.MyApplication;
import com.ixnevan.utils.DimenUtils;
import com.rajakartu.developing.R;

import java.util.HashMap;
import java.util.Observer;
import java.util.Vector;

public class MauBinhUserCard extends RelativeLayout {

	/**
	 * Length in milliseconds of every card move; the attribute constructors replace 300 with the
	 * MaubinhDropCardDuration resource.
	 */
	private int dropDuration = 300;

	private int cardSpacing = 4;

	private int cardMargin = 8;

	/**
	 * Card views in deal order, so a card's position here equals its rowIndex; layoutUnplacedCards
	 * walks this order.
	 */
	final Vector<CardView> cardViews = new Vector<CardView>();

	UserCardCallback callback;

	/**
	 * Placeholders for the 13 slots: indices 0 to 2 are the three-card top row, 3 to 7 the middle
	 * row and 8 to 12 the bottom row.
	 */
	View[] slotViews = new View[13];

	/**
	 * Maps a slot to the card placed in it; a mapped card has slotIndex equal to its key, while an
	 * unplaced card has slotIndex -1 and no entry.
	 */
	HashMap<Integer, CardView> cardsBySlot = new HashMap<Integer, CardView>();

	/**
	 * Keyed by Card.toString(); two cards with the same string would keep only the later view.
	 */
	HashMap<String, CardView> cardsByName = new HashMap<String, CardView>();

	/**
	 * Hand-row spots filled by initViews; unplaced cards take spots 0, 1, 2 and so on in deal
	 * order.
	 */
	Point[] slotPositions = new Point[13];

	/**
	 * Top-left corners of the 13 slot placeholders, applied by setCards.
	 */
	Point[] slotHomePositions = new Point[13];

	TextView nameSet, nameChi1, nameChi2, nameChi3;

	/**
	 * True until setCards runs and again after finish; CardDragTouchListener ignores every event
	 * while it is set.
	 */
	boolean dragLocked = true;

	/**
	 * Card of the latest ACTION_DOWN; it stays set after the drop, and CardDropRunnable reads it
	 * when it runs.
	 */
	CardView draggedCard;

	/**
	 * Finger position minus the card's left and top, taken at the start of a drag.
	 */
	int dragOffsetX;

	int dragOffsetY;

	/**
	 * Set on ACTION_DOWN and cleared by CardMoveObserver when a drop animation ends; moves and
	 * releases are ignored while it is false.
	 */
	boolean dragging = false;

	int originalSlot = 0;

	/**
	 * Whether registerListener has run since the view was last detached.
	 */
	boolean started = false;

	private EmptyNetworkListener networkListener;

	/**
	 * Inflates nothing, so slotViews, the labels and both position arrays keep null entries;
	 * setCards, hideSlots and dragging need one of the attribute constructors.
	 */
	public MauBinhUserCard(Context context) {
		super(context);
	}

	public MauBinhUserCard(Context context, AttributeSet attrs) {
		super(context, attrs);
		// initViews must come first, because hideSlots uses the slot views and labels that it
		// looks up.
		initViews(context);
		hideSlots();

		dropDuration = getResources()
				.getInteger(R.integer.MaubinhDropCardDuration);
		cardMargin = getResources().getDimensionPixelOffset(R.dimen.dimen8);
	}

	public MauBinhUserCard(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initViews(context);
		hideSlots();

		dropDuration = getResources()
				.getInteger(R.integer.MaubinhDropCardDuration);
		cardMargin = getResources().getDimensionPixelOffset(R.dimen.dimen8);
	}

	/**
	 * Maps a rank taken from a five-card score to its label text; any rank outside 0 to 8 gives
	 * the literal "error".
	 */
	private String getAlertText(int rank) {
		String rankName = "error";
		switch (rank) {
		case 8: {
			rankName = getResources().getString(
					R.string.maubinh_alert_straight_flush);
			break;
		}
		case 7: {
			rankName = getResources().getString(
					R.string.maubinh_alert_four_of_kind);
			break;
		}
		case 6: {
			rankName = getResources()
					.getString(R.string.maubinh_alert_full_house);
			break;
		}
		case 5: {
			rankName = getResources().getString(R.string.maubinh_alert_flush);
			break;
		}
		case 4: {
			rankName = getResources().getString(R.string.maubinh_alert_straight);
			break;
		}
		case 3: {
			rankName = getResources().getString(
					R.string.maubinh_alert_three_of_kind);
			break;
		}
		case 2: {
			rankName = getResources().getString(R.string.maubinh_alert_two_pair);
			break;
		}
		case 1: {
			rankName = getResources().getString(R.string.maubinh_alert_one_pair);
			break;
		}
		case 0: {
			rankName = getResources()
					.getString(R.string.maubinh_alert_high_card);
			break;
		}
		}
		return rankName;
	}

	private void initViews(Context context) {

		inflate(context, R.layout.view_maubinh_user_card, this);

		int[] slotIds = { R.id.place_card_0, R.id.place_card_1,
				R.id.place_card_2, R.id.place_card_3, R.id.place_card_4,
				R.id.place_card_5, R.id.place_card_6, R.id.place_card_7,
				R.id.place_card_8, R.id.place_card_9, R.id.place_card_10,
				R.id.place_card_11, R.id.place_card_12 };
		for (int i = 0; i < this.slotViews.length; i++) {
			this.slotViews[i] = findViewById(slotIds[i]);
		}

		// Hand-row geometry inside a 480dp-wide area: the row's top sits one card height plus 1dp
		// above the 320dp line.
		int bottomRowY = DimenUtils.dpToPx(getContext(), 320);
		int translationAreaWidth = DimenUtils.dpToPx(getContext(), 480);
		int cardSpacingMinLimit = DimenUtils.dpToPx(getContext(), 440);
		int cardSpacing = 0;

		int cardWidth = DimenUtils
				.getPixelSize(getContext(), R.dimen.cardlarge_width);
		int cardHeight = DimenUtils.getPixelSize(getContext(),
				R.dimen.cardlarge_height);
		bottomRowY -= cardHeight;
		bottomRowY -= DimenUtils.dpToPx(getContext(), 1); // 1
																// padding
																// top

		int lineWidth = cardWidth * 13;

		int startX, startY;
		// If 13 cards side by side fit in 440dp, the row is centred with no overlap; otherwise it
		// starts 20dp in and each card overlaps the previous one by cardSpacing. At 1px per dp
		// with 40px cards: 520 > 440, so cardSpacing = 80 / 12 = 6, the step is 34, spots run from
		// x 20 to 428 and the last card ends at 468.
		if (lineWidth <= cardSpacingMinLimit) {
			startX = (translationAreaWidth - lineWidth) >> 1;
		} else {
			startX = (translationAreaWidth - cardSpacingMinLimit) >> 1;
			cardSpacing = (lineWidth - cardSpacingMinLimit) / 12;

		}
		startY = bottomRowY;
		for (int i = 0; i < this.slotPositions.length; i++) {
			this.slotPositions[i] = new Point(startX + (cardWidth - cardSpacing)
					* i, startY);
		}

		// now position the slots of the three rows of placed cards
		startX = (translationAreaWidth - cardWidth * 5) >> 1;
		// Slot rows start where five touching card widths are centred, and the top row's three
		// slots share x with the first three columns of the other rows. With 56px cards and 20px
		// for 20dp, rows are 36px apart: the top row at hand-row y minus 108, the last slot row at
		// minus 36.
		int cardStackingSpace = (int) TypedValue.applyDimension(
				TypedValue.COMPLEX_UNIT_DIP, 20, getResources().getDisplayMetrics());
		// Rows overlap by 20dp, so the first row starts three reduced card heights above the bottom
		// row.
		startY -= (cardHeight - cardStackingSpace) * 3;
		for (int i = 0; i < 3; i++) {
			this.slotHomePositions[i] = new Point(startX + i * cardWidth, startY);
		}
		startY += (cardHeight - cardStackingSpace);
		for (int i = 0; i < 5; i++) {
			this.slotHomePositions[3 + i] = new Point(startX + i * cardWidth, startY);
		}

		startY += (cardHeight - cardStackingSpace);
		for (int i = 0; i < 5; i++) {
			this.slotHomePositions[8 + i] = new Point(startX + i * cardWidth, startY);
		}

		nameChi1 = (TextView) findViewById(R.id.name_chi1);
		nameChi1.setTypeface(MyApplication.typeface);
		// Each label is painted with a vertical white-to-yellow gradient whose height is
		// nameChi1's text size; all four labels use that same size.
		Shader textShader = new LinearGradient(0, 0, 0, this.nameChi1.getTextSize(),
				new int[] { 0xFFFFFFFF, 0xFFFFD304 }, new float[] { 0, 1 },
				Shader.TileMode.CLAMP);
		nameChi1.getPaint().setShader(textShader);

		nameChi2 = (TextView) findViewById(R.id.name_chi2);
		nameChi2.setTypeface(MyApplication.typeface);
		textShader = new LinearGradient(0, 0, 0, this.nameChi1.getTextSize(),
				new int[] { 0xFFFFFFFF, 0xFFFFD304 }, new float[] { 0, 1 },
				Shader.TileMode.CLAMP);
		nameChi2.getPaint().setShader(textShader);

		nameChi3 = (TextView) findViewById(R.id.name_chi3);
		nameChi3.setTypeface(MyApplication.typeface);
		textShader = new LinearGradient(0, 0, 0, this.nameChi1.getTextSize(),
				new int[] { 0xFFFFFFFF, 0xFFFFD304 }, new float[] { 0, 1 },
				Shader.TileMode.CLAMP);
		nameChi3.getPaint().setShader(textShader);

		nameSet = (TextView) findViewById(R.id.name_set);
		nameSet.setTypeface(MyApplication.typeface);
		textShader = new LinearGradient(0, 0, 0, this.nameChi1.getTextSize(),
				new int[] { 0xFFFFFFFF, 0xFFFFD304 }, new float[] { 0, 1 },
				Shader.TileMode.CLAMP);
		nameSet.getPaint().setShader(textShader);
	}

	/**
	 * Field initialisers run before any constructor body, so this one listener exists for every
	 * constructor and is shared by all card views.
	 */
	private View.OnTouchListener touchListener = new CardDragTouchListener(this);

	// moves every card that is not placed in a slot back to the bottom row
	final void layoutUnplacedCards() {
		// spotCount advances only for unplaced cards, so the hand row closes gaps: if cards 0 and
		// 2 are placed, card 1 moves to spot 0 and card 3 to spot 1.
		int spotCount = 0;
		for (int i = 0; i < this.cardViews.size(); i++) {
			CardView card = this.cardViews.get(i);
			if (card.slotIndex == -1) {
				animateCardTo(card, this.slotPositions[spotCount].x,
						this.slotPositions[spotCount].y, null);
				// Bringing cards to the front in deal order leaves later cards drawn over earlier
				// ones, matching the overlapping row.
				card.bringToFront();
				spotCount++;
			}
		}
	}

	final void animateCardTo(final CardView card, float toX, float toY, final Observer observer) {
		float fromX = card.getLeft();
		float fromY = card.getTop();
		// Deltas are measured from the card's current layout position, so moving from (20, 200) to
		// (100, 50) animates by (80, -150). With fill-after off, the view falls back to its layout
		// position at the end, and CardAnimationListener then moves it to the target.
		final TranslateAnimation animation = new TranslateAnimation(0, toX
				- fromX, 0, toY - fromY);
		animation.setDuration(dropDuration);
		animation.setFillEnabled(true);
		animation.setFillAfter(false);
		animation.setFillBefore(false);
		animation
				.setAnimationListener(new CardAnimationListener(this,
						card, toX, toY, observer));
		card.startAnimation(animation);
	}

	private void hideSlots() {
		for (int i = 0; i < this.slotViews.length; i++) {
			this.slotViews[i].setVisibility(View.INVISIBLE);
		}

		nameChi1.setVisibility(View.GONE);
		nameChi2.setVisibility(View.GONE);
		nameChi3.setVisibility(View.GONE);
		nameSet.setVisibility(View.GONE);
	}

	// shows the rank of each row, or "binh lung" when the rows are out of order
	final void updateHandLabels() {
		int handScore1 = -1;
		int handScore2 = -1;
		int handScore3 = -1;
		// A row is scored only when every one of its slots is filled; -1 marks an incomplete row.
		if (this.cardsBySlot.containsKey(0) && this.cardsBySlot.containsKey(1)
				&& this.cardsBySlot.containsKey(2)) {
			handScore1 = HandEvaluator.evaluateThreeCards(HandEvaluator.toHand(new Card[] {
					this.cardsBySlot.get(0).getCard(),
					this.cardsBySlot.get(1).getCard(),
					this.cardsBySlot.get(2).getCard() }));
		}
		if (this.cardsBySlot.containsKey(3) && this.cardsBySlot.containsKey(4)
				&& this.cardsBySlot.containsKey(5)
				&& this.cardsBySlot.containsKey(6)
				&& this.cardsBySlot.containsKey(7)) {
			handScore2 = HandEvaluator.evaluateFiveCards(HandEvaluator.toHand(new Card[] {
					this.cardsBySlot.get(3).getCard(),
					this.cardsBySlot.get(4).getCard(),
					this.cardsBySlot.get(5).getCard(),
					this.cardsBySlot.get(6).getCard(),
					this.cardsBySlot.get(7).getCard() }));
		}
		if (this.cardsBySlot.containsKey(8) && this.cardsBySlot.containsKey(9)
				&& this.cardsBySlot.containsKey(10)
				&& this.cardsBySlot.containsKey(11)
				&& this.cardsBySlot.containsKey(12)) {
			handScore3 = HandEvaluator.evaluateFiveCards(HandEvaluator.toHand(new Card[] {
					this.cardsBySlot.get(8).getCard(),
					this.cardsBySlot.get(9).getCard(),
					this.cardsBySlot.get(10).getCard(),
					this.cardsBySlot.get(11).getCard(),
					this.cardsBySlot.get(12).getCard() }));
		}
		// When all rows are complete and the bottom score is not above the middle one, equal
		// scores included, control skips the row labels and goes straight to the binh lung label
		// below.
		if (handScore1 >= 0 && handScore2 >= 0 && handScore3 >= 0
				&& handScore3 <= handScore2) {
		} else {
			nameSet.setVisibility(View.GONE);
			if (handScore1 >= 0) {
				// The rank sits in bits 27 and up of a score. For the three-card top row, ranks 0
				// and 5 both show the high-card text, 1 shows one pair and 3 three of a kind; any
				// other rank shows "error".
				int rank = (handScore1 >> 27) & 0xffff;
				String rankName = "error";
				switch (rank) {
				case 0: {
					rankName = getResources().getString(
							R.string.maubinh_alert_high_card);
					break;
				}
				case 1: {
					rankName = getResources()
							.getString(R.string.maubinh_alert_one_pair);
					break;
				}
				case 3: {
					rankName = getResources()
							.getString(R.string.maubinh_alert_three_of_kind);
					break;
				}
				case 5: {
					rankName = getResources().getString(
							R.string.maubinh_alert_high_card);
					break;
				}
				}
				nameChi1.setVisibility(View.VISIBLE);
				nameChi1.setText(rankName);
			} else {
				nameChi1.setVisibility(View.GONE);
			}
			if (handScore2 >= 0) {
				int rank = (handScore2 >> 27) & 0xffff;
				String rankName = getAlertText(rank);
				nameChi2.setVisibility(View.VISIBLE);
				nameChi2.setText(rankName);
			} else {
				nameChi2.setVisibility(View.GONE);
			}
			if (handScore3 >= 0) {
				int rank = (handScore3 >> 27) & 0xffff;
				String rankName = getAlertText(rank);
				nameChi3.setVisibility(View.VISIBLE);
				nameChi3.setText(rankName);
			} else {
				nameChi3.setVisibility(View.GONE);
			}

			// Row labels stay unless the middle score is complete and below the top score, and
			// even then they stay when the top rank is 5 and the middle score exceeds the top's
			// low 26 bits. For example, a middle row of rank 0 scores below a top row of rank 1,
			// so control falls through to binh lung.
			if (handScore2 < 0 || handScore2 >= handScore1
					|| (((handScore1 >> 27) & 0xffff) == 5
							&& handScore2 > (handScore1 & 0x3ffffff)))
				return;
		}
		// Binh lung hides all three row labels behind one label, repainted with a white-to-grey
		// gradient.
		nameChi1.setVisibility(View.GONE);
		nameChi2.setVisibility(View.GONE);
		nameChi3.setVisibility(View.GONE);
		nameSet.setVisibility(View.VISIBLE);
		nameSet.setTypeface(MyApplication.typeface);
		Shader textShader = new LinearGradient(0, 0, 0, nameChi1.getTextSize(),
				new int[] { 0xFFFFFFFF, 0xFF808080 }, new float[] { 0, 1 },
				Shader.TileMode.CLAMP);
		nameSet.getPaint().setShader(
				textShader);
		nameSet.setText(getResources()
				.getString(R.string.maubinh_alert_binh_lung));
	}

	/**
	 * Deals the hand into the bottom row, shows the empty slots and lets arranging begin.
	 */
	public final void setCards(Card[] cards) {
		// Earlier card views are removed first, so calling setCards again replaces the hand rather
		// than adding to it.
		for (CardView view : this.cardViews) {
			removeView(view);
		}
		this.cardViews.clear();
		this.cardsBySlot.clear();
		this.cardsByName.clear();
		int cardWidth = DimenUtils.getPixelSize(getContext(), R.dimen.cardlarge_width);
		int cardHeight = DimenUtils.getPixelSize(getContext(), R.dimen.cardlarge_height);
		for (int i = 0; i < this.slotViews.length; i++) {
			RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(cardWidth, cardHeight);
			lp.setMargins(this.slotHomePositions[i].x, this.slotHomePositions[i].y, 0, 0);
			this.slotViews[i].setLayoutParams(lp);
			this.slotViews[i].setVisibility(View.VISIBLE);
		}
		// Card i starts unplaced in hand spot i, so cards may hold at most 13 entries, the length
		// of slotPositions.
		for (int i = 0; i < cards.length; i++) {
			CardView view = new CardView(getContext());
			view.setCard(cards[i]);
			// rowIndex keeps the deal position for the life of the view; a slotIndex of -1 means
			// the card is in no slot.
			view.rowIndex = i;
			view.slotIndex = -1;
			RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(cardWidth, cardHeight);
			lp.setMargins(this.slotPositions[i].x, this.slotPositions[i].y, 0, 0);
			addView(view, lp);
			view.setOnTouchListener(this.touchListener);
			this.cardViews.add(view);
			this.cardsByName.put(cards[i].toString(), view);
		}
		this.dragLocked = false;
	}

	/**
	 * Ends arranging: the cards stay where they are.
	 */
	public final void finish() {
		// Every touch event checks this flag first, so a drag under way when this runs receives no
		// further moves and its release is not handled.
		this.dragLocked = true;
	}

	/**
	 * Called by CardDragTouchListener once per attach, guarded by started.
	 */
	final void registerListener() {
		networkListener = new EmptyNetworkListener(this);
		NetworkManager.addListener(networkListener);
	}

	/**
	 * Takes the listener off again, so that the next first touch registers it anew.
	 */
	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		NetworkManager.removeListener(networkListener);
		started = false;
	}
}
