package com.ixnevan.games.songbai.maubinh;

import com.ixnevan.object.Card;

import java.util.Arrays;

/**
 * Scores a row of Mau Binh cards as category << 27 | tie-break, so that a higher score is the
 * stronger row. Categories: 0 high card, 1 pair, 2 two pair, 3 three of a kind, 4 straight,
 * 5 flush, 6 full house, 7 four of a kind, 8 straight flush. The tie-break holds up to five ranks,
 * four bits each, the first one highest: the ranks by how often they occur, then by rank, so a
 * three-card row compares with a five-card one.
 */
public final class HandEvaluator
{
  /**
   * Encodes each card as number << 2 | suit.
   */
  public static int[] toHand(Card[] cards)
  {
    int[] hand = new int[cards.length];
    for (int i = 0; i < cards.length; i++) {
      // Number takes the high bits: card >> 2 gives it back, card & 3 the index, which must be 0
      // to 3. Number 14, index 3: 14 << 2 | 3 = 59.
      hand[i] = cards[i].getNumber() << 2 | cards[i].getIndex();
    }
    return hand;
  }
  
  /**
   * Three cards rank only as high card, pair or three of a kind.
   */
  public static int evaluateThreeCards(int[] hand)
  {
    int[] counts = new int[15];
    int[] ranks = groupRanks(hand, counts);
    // ranks[0] is the most frequent rank, so its count decides the category.
    int category = counts[ranks[0]] == 3 ? 3 : counts[ranks[0]] == 2 ? 1 : 0;
    return score(category, ranks);
  }
  
  public static int evaluateFiveCards(int[] hand)
  {
    int[] counts = new int[15];
    int[] ranks = groupRanks(hand, counts);
    boolean flush = true;
    for (int card : hand) {
      flush &= (card & 3) == (hand[0] & 3);
    }
    // Only five distinct ranks can be a straight; with any pair top stays 0.
    int top = ranks.length == 5 ? straightTop(ranks) : 0;
    int category;
    if (top > 0) {
      category = flush ? 8 : 4;
      // Only the top rank breaks ties, so A-2-3-4-5 (top 5) loses to 2-3-4-5-6.
      ranks = new int[] { top };
    } else if (flush) {
      category = 5;
    } else if (counts[ranks[0]] == 4) {
      category = 7;
    } else if (counts[ranks[0]] == 3) {
      category = counts[ranks[1]] == 2 ? 6 : 3;
    } else if (counts[ranks[0]] == 2) {
      category = counts[ranks[1]] == 2 ? 2 : 1;
    } else {
      category = 0;
    }
    return score(category, ranks);
  }
  
  /**
   * The distinct ranks of the hand, the most frequent first, then the highest.
   */
  private static int[] groupRanks(int[] hand, int[] counts)
  {
    for (int card : hand) {
      // counts is indexed by number and needs room for 14.
      counts[card >> 2]++;
    }
    int[] ranks = new int[hand.length];
    int n = 0;
    for (int count = 4; count > 0; count--) {
      for (int rank = 14; rank >= 2; rank--) {
        if (counts[rank] == count) {
          ranks[n++] = rank;
        }
      }
    }
    // Trimmed to the distinct ranks: 9 9 K gives [9, 13].
    return Arrays.copyOf(ranks, n);
  }
  
  /**
   * The top rank of five distinct ranks in a row, 5 for A-2-3-4-5, or 0.
   */
  private static int straightTop(int[] ranks)
  {
    // With distinct, descending ranks, a spread of 4 means consecutive.
    if (ranks[0] - ranks[4] == 4) {
      return ranks[0];
    }
    return ranks[0] == 14 && ranks[1] == 5 ? 5 : 0;
  }
  
  private static int score(int category, int[] ranks)
  {
    int tieBreak = 0;
    for (int i = 0; i < 5; i++) {
      // Missing ranks count as 0, so a three-card row scores below a five-card row with the same
      // leading ranks.
      tieBreak = tieBreak << 4 | (i < ranks.length ? ranks[i] : 0);
    }
    // 9 9 K gives 1 << 27 | 0x9D000 = 0x809D000. Category 8 gives 8 << 27 = 2^30, still positive.
    return category << 27 | tieBreak;
  }
}
