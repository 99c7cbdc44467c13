/*
 * Lets the player sort dealt cards by dragging them. ACTION_DOWN records the touched card and its
 * grab offset in the MauBinhUserCard, and ACTION_MOVE makes the card follow the finger. ACTION_UP
 * picks the nearest slot from the slot views' positions, then updates cardsBySlot and the cards'
 * slotIndex values, swapping or returning any occupant. All drag state lives in MauBinhUserCard
 * fields shared with CardDropRunnable and CardMoveObserver, and the final move is posted as a
 * CardDropRunnable so that dragging is cleared only once the card has landed.
 */
package com.ixnevan.games.songbai.maubinh.customviews;

import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.ixnevan.games.songbai.phom.customviews.CardView;
import com.rajakartu.developing.R;

final class CardDragTouchListener implements View.OnTouchListener {

    final MauBinhUserCard userCard;

    CardDragTouchListener(MauBinhUserCard userCard) {
        this.userCard = userCard;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent e) {
        // The lock is off only between MauBinhUserCard.setCards and finish, so no event is handled
        // outside that window.
        if (this.userCard.dragLocked) {
            return false;
        }
        // Events whose action index is not 0 are ignored, so a second finger cannot start or steer
        // a drag.
        if (e.getActionIndex() != 0) {
            return false;
        }

        // No touch on any card is taken while the previously dragged card is still animating into
        // place.
        if (this.userCard.draggedCard != null
                && this.userCard.draggedCard.animating) {
            return false;
        }

        if (e.getAction() == MotionEvent.ACTION_DOWN) { // drag starts
            this.userCard.draggedCard = (CardView) v;
            synchronized (this) {
                this.userCard.dragging = true;
            }
            // The offset is the finger's screen position minus the card's left and top inside the
            // panel, so later moves place the card at raw position minus offset and the grab point
            // stays under the finger; a touch at raw x 300 on a card whose left is 260 gives 40.
            this.userCard.dragOffsetX = (int) (e.getRawX() - this.userCard.draggedCard
                    .getLeft());
            this.userCard.dragOffsetY = (int) (e.getRawY() - this.userCard.draggedCard
                    .getTop());
            // rowIndex is the card's deal position set by setCards.
            this.userCard.originalSlot = this.userCard.draggedCard.rowIndex;
            // registerListener runs only on the first touch after each attach;
            // onDetachedFromWindow resets started.
            if (!this.userCard.started) {
                this.userCard.started = true;
                this.userCard.registerListener();
            }
            return true;
        } else if (e.getAction() == MotionEvent.ACTION_MOVE) {
            synchronized (this) {
                if (!this.userCard.dragging) {
                    return false;
                }
            }
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) this.userCard.draggedCard
                    .getLayoutParams();
            // Only the right and bottom edges are clamped to the panel; a finger past the left or
            // top edge gives negative margins.
            lp.setMargins(
                    Math.min(((int) e.getRawX() - this.userCard.dragOffsetX),
                            this.userCard.getWidth() - this.userCard.draggedCard.getWidth()),
                    Math.min(((int) e.getRawY() - this.userCard.dragOffsetY),
                            this.userCard.getHeight() - this.userCard.draggedCard.getHeight())
                    , 0, 0);
            this.userCard.draggedCard.setLayoutParams(lp);
            return true;
        } else if (e.getAction() == MotionEvent.ACTION_UP) {
            float cardLeft, cardTop;
            synchronized (this) {
                if (!this.userCard.dragging) {
                    return false;
                }
            }
            // Set at release rather than when the drop animation starts 100 ms later, so every
            // touch is refused until CardAnimationListener clears it.
            this.userCard.draggedCard.animating = true;
            cardLeft = e.getRawX() - this.userCard.dragOffsetX;
            cardTop = e.getRawY() - this.userCard.dragOffsetY;
            int minDistance = Integer.MAX_VALUE;
            int row = 0;
            int column = 3;
            // Scans the middle-row slots 3 to 7 left to right and stops once the distance grows,
            // which relies on those slots lying in increasing x; column ends as a middle-row slot
            // index, such as 5 when slot 5's left is nearest.
            for (int i = 3; i < 8; i++) {
                int distX = (int) Math.abs(cardLeft
                        - this.userCard.slotViews[i].getLeft());
                if (distX < minDistance) {
                    minDistance = distX;
                    column = i;
                } else {
                    break;
                }
            }
            // Rows are compared by the tops of slots 2, 5 and 8, one from each row, again stopping
            // when the distance grows; row ends as 0, 1 or 2.
            minDistance = Integer.MAX_VALUE;
            // nearest row
            for (int i = 0; i < 3; i++) {
                int distY = (int) Math.abs(cardTop
                        - this.userCard.slotViews[2 + i * 3].getTop());
                if (distY < minDistance) {
                    minDistance = distY;
                    row = i;
                } else {
                    break;
                }
            }

            // Column is a middle-row index from 3 to 7: row 0 subtracts 3, row 1 keeps it and row
            // 2 adds 5, so column 4 gives slot 1, 4 or 9.
            int newSlot = column;
            if (row == 0) { // first line only
                newSlot = column - 3;
            } else { // middle and bottom lines
                newSlot = (row - 1) * 5 + column;
            }
            View slotView = this.userCard.slotViews[newSlot];
            // The card lands dimen1 pixels inside the slot's top-left corner.
            int newlocationX = slotView.getLeft()
                    + this.userCard.getResources()
                            .getDimensionPixelOffset(R.dimen.dimen1);
            int newlocationY = slotView.getTop()
                    + this.userCard.getResources()
                            .getDimensionPixelOffset(R.dimen.dimen1);

            // A drop more than one large-card width from the chosen slot on either axis places
            // nothing: the card is unassigned and layoutUnplacedCards animates it back into the
            // hand row with the other unplaced cards.
            if (Math.abs(newlocationX - cardLeft) > this.userCard.getResources()
                    .getDimensionPixelOffset(R.dimen.cardlarge_width)
                    || Math.abs(newlocationY - cardTop) > this.userCard
                            .getResources().getDimensionPixelOffset(
                                    R.dimen.cardlarge_width)) {
                newlocationX = this.userCard.slotPositions[this.userCard.originalSlot].x;
                newlocationY = this.userCard.slotPositions[this.userCard.originalSlot].y;
                // When the card came from the hand its slotIndex is already -1, which is never a
                // key, so this remove changes nothing.
                this.userCard.cardsBySlot
                        .remove(this.userCard.draggedCard.slotIndex);
                this.userCard.draggedCard.slotIndex = -1;
                this.userCard.layoutUnplacedCards();
                if (this.userCard.callback != null) {
                }
                this.userCard.updateHandLabels();
                return true;
            }

            // On an occupied slot, a card from the hand pushes the occupant back to the hand row,
            // while a card from another slot swaps places with it.
            if (this.userCard.cardsBySlot.containsKey(newSlot)) {
                CardView subCard = this.userCard.cardsBySlot.remove(newSlot);
                if (subCard != this.userCard.draggedCard) {
                    subCard.slotIndex = this.userCard.draggedCard.rowIndex;
                }
                if (this.userCard.draggedCard.slotIndex == -1) {
                    subCard.slotIndex = -1;
                    this.userCard.draggedCard.slotIndex = newSlot;
                    // The occupant now has -1 and is moved into the hand row; the dragged card
                    // already holds newSlot, so it is skipped.
                    this.userCard.layoutUnplacedCards();
                } else {
                    // The occupant is animated at once to the dragged card's old slot, and its new
                    // entry there overwrites the dragged card's old mapping, so no separate remove
                    // is needed.
                    int subCardX = this.userCard.slotViews[this.userCard.draggedCard
                            .slotIndex].getLeft()
                            + this.userCard.getResources()
                                    .getDimensionPixelOffset(R.dimen.dimen1);
                    int subCardY = this.userCard.slotViews[this.userCard.draggedCard
                            .slotIndex].getTop()
                            + this.userCard.getResources()
                                    .getDimensionPixelOffset(R.dimen.dimen1);
                    subCard.slotIndex = this.userCard.draggedCard.slotIndex;
                    this.userCard.cardsBySlot
                            .put(subCard.slotIndex, subCard);
                    this.userCard.animateCardTo(subCard, subCardX,
                            subCardY, null);
                }
            } else if (this.userCard.draggedCard.slotIndex != -1) {
                // Moving from one slot to an empty one frees the old entry so the card is mapped
                // only once.
                this.userCard.cardsBySlot.remove(this.userCard
                        .draggedCard.slotIndex);
            }
            // Every branch that reaches here maps the dragged card under newSlot, keeping
            // cardsBySlot keys equal to each card's slotIndex.
            this.userCard.cardsBySlot.put(newSlot,
                    this.userCard.draggedCard);

            this.userCard.draggedCard.slotIndex = newSlot;

            // The move to the slot starts 100 ms later; the CardMoveObserver it passes clears
            // dragging once the card arrives.
            this.userCard.postDelayed(
                    new CardDropRunnable(this, newlocationX,
                    newlocationY), 100);
            // Labels are refreshed at once from cardsBySlot, before the card visibly reaches its
            // slot.
            this.userCard.updateHandLabels();
            if (this.userCard.cardsBySlot.size() == this.userCard.slotPositions.length
                    && this.userCard.callback != null) {
            }
            return true;
        } else {
            return false;
        }
    }

}
