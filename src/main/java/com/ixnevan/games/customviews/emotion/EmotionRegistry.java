/*
 * Lazily created shared table that maps emoticon text keys to pairs of drawable resource ids, the
 * first from the expression_button set and the second from the expression set. Callers look up one
 * key with getEmotion or take a page's map with getEmotionsFor, which is how the tab view fills
 * its pagers.
 */
package com.ixnevan.games.customviews.emotion;

import android.util.Pair;

import com.rajakartu.developing.R;

import java.util.HashMap;

public final class EmotionRegistry
{
  /**
   * Public and non-final, so code outside this class can read or replace the shared instance
   * directly.
   */
  public static EmotionRegistry instance;
  /**
   * Filled once in the constructor; since getEmotionsFor returns this same map for page 0, callers
   * that change that map change the registry.
   */
  HashMap<String, Pair<Integer, Integer>> emotions = new HashMap<>();
  
  private EmotionRegistry()
  {
    // Each put links a typed key to its button image and full image.
    this.emotions.put(":)", new Pair<>(R.drawable.expression_button1, R.drawable.expression1));
    this.emotions.put(":(", new Pair<>(R.drawable.expression_button2, R.drawable.expression2));
    this.emotions.put(";(", new Pair<>(R.drawable.expression_button3, R.drawable.expression3));
    this.emotions.put(":D", new Pair<>(R.drawable.expression_button4, R.drawable.expression4));
    this.emotions.put(";;)", new Pair<>(R.drawable.expression_button5, R.drawable.expression5));
    this.emotions.put(">:D<", new Pair<>(R.drawable.expression_button6, R.drawable.expression6));
    this.emotions.put(":-/", new Pair<>(R.drawable.expression_button7, R.drawable.expression7));
    this.emotions.put(":x", new Pair<>(R.drawable.expression_button8, R.drawable.expression8));
    this.emotions.put(":P", new Pair<>(R.drawable.expression_button9, R.drawable.expression9));
    this.emotions.put(":-*", new Pair<>(R.drawable.expression_button10, R.drawable.expression10));
    this.emotions.put("=((", new Pair<>(R.drawable.expression_button11, R.drawable.expression11));
    this.emotions.put(":-O", new Pair<>(R.drawable.expression_button12, R.drawable.expression12));
    this.emotions.put("X(", new Pair<>(R.drawable.expression_button13, R.drawable.expression13));
    this.emotions.put(":>", new Pair<>(R.drawable.expression_button14, R.drawable.expression14));
    this.emotions.put("B-)", new Pair<>(R.drawable.expression_button15, R.drawable.expression15));
    this.emotions.put(":-S", new Pair<>(R.drawable.expression_button16, R.drawable.expression16));
    this.emotions.put("#:-S", new Pair<>(R.drawable.expression_button17, R.drawable.expression17));
    this.emotions.put(">:)", new Pair<>(R.drawable.expression_button18, R.drawable.expression18));
    this.emotions.put(":-S", new Pair<>(R.drawable.expression_button19, R.drawable.expression19));
    this.emotions.put(":((", new Pair<>(R.drawable.expression_button20, R.drawable.expression20));
    this.emotions.put(":))", new Pair<>(R.drawable.expression_button21, R.drawable.expression21));
  }
  
  public static EmotionRegistry getInstance()
  {
    // Builds the registry on the first call and returns that same object on every later call.
    if (instance == null) {
      instance = new EmotionRegistry();
    }
    return instance;
  }
  
  public final Pair<Integer, Integer> getEmotion(String key)
  {
    // Unknown keys give null; getEmotion(":)") returns the pair of expression_button1 and
    // expression1.
    return this.emotions.containsKey(key) ? this.emotions.get(key) : null;
  }
  
  public final HashMap<String, Pair<Integer, Integer>> getEmotionsFor(int page)
  {
    HashMap<String, Pair<Integer, Integer>> result;
    // Page 0 gets the registry's own backing map, not a new one; every other page, negative
    // numbers included, gets a new empty map.
    switch (page)
    {
    case 0: 
      result = this.emotions;
      break;
    default: 
      result = new HashMap<>();
      break;
    }
    return result;
  }
}
