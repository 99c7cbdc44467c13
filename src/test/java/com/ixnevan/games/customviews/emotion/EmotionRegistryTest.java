/*
 * Checks that a known code maps to a pair of drawable ids with the button image first, and that an
 * unlisted code gives null.
 */
package com.ixnevan.games.customviews.emotion;

import static org.junit.Assert.*;

import android.util.Pair;
import com.rajakartu.developing.R;
import org.junit.Test;

public class EmotionRegistryTest {
  @Test
  public void knownCodeGivesPairUnknownGivesNull() {
    EmotionRegistry r = EmotionRegistry.getInstance();
    assertEquals(Pair.create(R.drawable.expression_button4, R.drawable.expression4), r.getEmotion(":D"));
    assertNull(r.getEmotion(":-|"));
  }
}
