package com.ixnevan.games.customviews;

/**
 * Told the code of the emotion that was tapped.
 */
public interface EmotionListener
{
  /**
   * code is the map key the tapped button was tagged with.
   */
  void onEmotion(String code);
}
