/*
 * Robolectric test of EmotionView on a 320dp-wide screen. Each button on the first tab page must
 * fit within the screen width, carry a code known to EmotionRegistry and show that code's button
 * drawable. Together the tags must be exactly the codes listed for tab 0. Clicks must pass the
 * tags to the listener in the order they are made, and tabs 1 and 2 must stay empty.
 */
package com.ixnevan.games.customviews;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.*;
import com.ixnevan.games.customviews.emotion.EmotionRegistry;
import java.util.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.*;
import org.robolectric.shadows.ShadowViewGroup;

// Robolectric's ShadowTabHost fakes tabs; empty shadows run the real TabHost.
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w320dp-h480dp", shadows = {EmotionViewTest.Host.class, EmotionViewTest.Spec.class})
public class EmotionViewTest {
  @Implements(TabHost.class)
  public static class Host extends ShadowViewGroup {}

  @Implements(TabHost.TabSpec.class)
  public static class Spec {}

  @Test
  public void tabZeroButtonsHandCodesToListener() {
    Activity a = Robolectric.buildActivity(Activity.class).setup().get();
    EmotionView v = new EmotionView(a);
    a.setContentView(v);
    List<Object> got = new ArrayList<>();
    // got::add makes the listener record every value it is given, in order.
    v.setListener(got::add);
    assertEquals(3, v.getTabWidget().getTabCount());
    EmotionRegistry r = EmotionRegistry.getInstance();
    ViewGroup p = page(v, 0);
    Set<Object> tags = new HashSet<>();
    int[] at = new int[2];
    for (int i = 0; i < p.getChildCount(); i++) {
      ImageButton b = (ImageButton) p.getChildAt(i);
      b.getLocationOnScreen(at);
      assertTrue(at[0] >= 0 && at[0] + b.getWidth() <= a.getResources().getDisplayMetrics().widthPixels);
      tags.add(b.getTag());
      // The first member of the registry's pair is the button image, so the resource the button's
      // drawable was created from must equal it.
      assertEquals((int) r.getEmotion((String) b.getTag()).first, shadowOf(b.getDrawable()).getCreatedFromResId());
    }
    assertEquals(r.getEmotionsFor(0).keySet(), tags);
    // Clicking index 3 before index 1 shows that the listener follows click order, not layout
    // order.
    p.getChildAt(3).performClick();
    p.getChildAt(1).performClick();
    assertEquals(Arrays.asList(p.getChildAt(3).getTag(), p.getChildAt(1).getTag()), got);
    assertEquals(0, page(v, 1).getChildCount());
    assertEquals(0, page(v, 2).getChildCount());
  }

  // Switches tab by its tag, "tab" plus the number, and drains the main looper so the switch takes
  // effect. It then returns the first child of the tab's content view, the container that holds
  // the buttons.
  static ViewGroup page(EmotionView v, int tab) {
    v.setCurrentTabByTag("tab" + tab);
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(tab, v.getCurrentTab());
    return (ViewGroup) ((ViewGroup) v.getCurrentView()).getChildAt(0);
  }
}
