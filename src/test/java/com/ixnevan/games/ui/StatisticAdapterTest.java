/*
 * Checks that StatisticAdapter rows show each item's title, and its info in a colour set by the
 * highlight value. It also checks that a recycled row keeps its view holder. Two items are laid
 * out in a real ListView, then row 0 is passed back to getView for position 1.
 */
package com.ixnevan.games.ui;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.*;
import com.rajakartu.developing.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class StatisticAdapterTest {
  @Test
  public void rowsShowTitleAndColouredInfoAndReuseHolder() {
    Activity a = Robolectric.buildActivity(Activity.class).setup().get();
    StatisticAdapter ad = new StatisticAdapter(a);
    ad.add(item(1, "Goals", "3"));
    ad.add(item(2, "Shots", "9"));
    ListView lv = new ListView(a);
    lv.setAdapter(ad);
    a.setContentView(lv);
    shadowOf(Looper.getMainLooper()).idle();
    // Highlight 1 colours the info 0xFFCC0000 and highlight 2 colours it 0xFF009900.
    check(lv.getChildAt(0), "Goals", "3", 0xFFCC0000);
    check(lv.getChildAt(1), "Shots", "9", 0xFF009900);
    View row = lv.getChildAt(0);
    Object h = row.getTag();
    // Given a convert view, getView hands back that same view with the same tag, now bound to the
    // second item.
    assertSame(row, ad.getView(1, row, lv));
    assertSame(h, row.getTag());
    check(row, "Shots", "9", 0xFF009900);
  }

  static StatisticItem item(int highlight, String title, String info) {
    StatisticItem i = new StatisticItem();
    i.highlight = highlight;
    i.title = title;
    i.info = info;
    return i;
  }

  static void check(View row, String title, String info, int color) {
    assertEquals(title, ((TextView) row.findViewById(R.id.football_statistic_item_title)).getText().toString());
    // The info text must be a Spanned, and only its first foreground colour span is checked.
    Spanned s = (Spanned) ((TextView) row.findViewById(R.id.football_statistic_item_info)).getText();
    assertEquals(info, s.toString());
    assertEquals(color, s.getSpans(0, s.length(), ForegroundColorSpan.class)[0].getForegroundColor());
  }
}
