/*
 * Checks the Mau Binh hand scores. Each test hand is built from number and suit pairs, turned into
 * the evaluator's int form and scored by the three-card or five-card evaluator. Shifting a score
 * right by 27 must leave its category, and within a category a larger score must mean a stronger
 * hand.
 */
package com.ixnevan.games.songbai.maubinh;

import static org.junit.Assert.*;

import com.ixnevan.object.Card;

import org.json.JSONArray;
import org.junit.Test;

public class HandEvaluatorTest {

	// number, suit pairs; three cards or five
	private static int score(int... cards) throws Exception {
		Card[] hand = new Card[cards.length / 2];
		for (int i = 0; i < hand.length; i++) {
			hand[i] = new Card(new JSONArray().put(cards[2 * i]).put(cards[2 * i + 1]));
		}
		int[] h = HandEvaluator.toHand(hand);
		// The length of the converted hand picks the evaluator, so a six-int argument is scored as
		// a front row.
		return h.length == 3 ? HandEvaluator.evaluateThreeCards(h) : HandEvaluator.evaluateFiveCards(h);
	}

	@Test
	public void ranksEveryCategory() throws Exception {
		// Hand i must land in category i: high card, pair, two pair, three of a kind, the ace-low
		// straight 14-2-3-4-5, flush, full house, four of a kind and straight flush.
		int[][] hands = { { 2, 0, 5, 1, 9, 2, 11, 3, 13, 0 }, { 4, 0, 4, 1, 9, 2, 11, 3, 13, 0 },
				{ 4, 0, 4, 1, 9, 2, 9, 3, 13, 0 }, { 4, 0, 4, 1, 4, 2, 9, 3, 13, 0 }, { 14, 0, 2, 1, 3, 2, 4, 3, 5, 0 },
				{ 2, 1, 5, 1, 9, 1, 11, 1, 13, 1 }, { 4, 0, 4, 1, 4, 2, 9, 3, 9, 0 }, { 4, 0, 4, 1, 4, 2, 4, 3, 9, 0 },
				{ 10, 2, 11, 2, 12, 2, 13, 2, 14, 2 } };
		for (int i = 0; i < hands.length; i++) {
			assertEquals(i, score(hands[i]) >> 27);
		}
		assertEquals(0, score(2, 0, 5, 1, 14, 2) >> 27);
		assertEquals(1, score(4, 0, 14, 1, 4, 2) >> 27);
		// Three cards cannot make two pair, yet three of a kind still scores as category 3, the
		// same as in five cards.
		assertEquals(3, score(4, 0, 4, 1, 4, 2) >> 27);
	}

	@Test
	public void breaksTiesWithinCategory() throws Exception {
		// weaker, stronger
		int[][] pairs = { { 2, 0, 5, 1, 9, 2, 11, 3, 13, 0 }, { 3, 0, 5, 1, 9, 2, 11, 3, 13, 0 },
				{ 4, 0, 4, 1, 4, 2, 14, 3, 14, 0 }, { 5, 0, 5, 1, 5, 2, 2, 3, 2, 0 },
				{ 9, 0, 9, 1, 4, 2, 4, 3, 14, 0 }, { 9, 0, 9, 1, 5, 2, 5, 3, 2, 0 },
				{ 14, 0, 2, 1, 3, 2, 4, 3, 5, 0 }, { 2, 0, 3, 1, 4, 2, 5, 3, 6, 0 },
				{ 13, 0, 13, 1, 5, 2 }, { 13, 2, 13, 3, 2, 0, 3, 1, 5, 3 } };
		for (int i = 0; i < pairs.length; i += 2) {
			// In the fourth pair, the ace-low straight must score below a six-high one. In the
			// last pair, a three-card pair of kings with a 5 must score below a five-card pair of
			// kings with a 5, 3 and 2.
			assertTrue(i + "", score(pairs[i]) < score(pairs[i + 1]));
		}
		// Changing only the suits must leave the score equal.
		assertEquals(score(2, 0, 5, 1, 9, 2, 11, 3, 13, 0), score(2, 1, 5, 2, 9, 3, 11, 0, 13, 1));
	}
}
