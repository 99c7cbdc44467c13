/*
 * Builds a tabbed emoticon picker: it inflates its layout into itself, sets up the tab host, then
 * adds tabs whose full-size ViewPagers are fed the registry's emotions for each tab index, each
 * with a fixed-size ImageView as indicator.
 */
package com.ixnevan.games.customviews;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TabHost;

import com.ixnevan.games.customviews.emotion.EmotionRegistry;
import com.rajakartu.developing.R;

public class EmotionView
  extends TabHost
{
  EmotionListener listener;
  
  public EmotionView(Context context)
  {
    super(context);
    initTabs();
  }
  
  public EmotionView(Context context, AttributeSet attrs)
  {
    super(context, attrs);
    initTabs();
  }
  
  private void initTabs()
  {
    ((LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.dialog_chat_emotion, this);
    // TabHost.setup must run after inflation, since it looks up the tab widget and content
    // children that the layout supplies, and addTab fails without it.
    setup();
    int i = 0;
    for (;;)
    {
      // The loop adds tabs 0, 1 and 2; only index 0 gets a non-empty map from the registry, so
      // tabs 1 and 2 page over empty maps.
      if (i >= 3) {
        return;
      }
      ViewPager pager = new ViewPager(getContext());
      pager.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
      pager.setAdapter(new EmotionPageListener(this, EmotionRegistry.getInstance().getEmotionsFor(i)));
      TabHost.TabSpec spec = newTabSpec("tab" + i);
      spec.setContent(new EmotionTabContent(this, pager));
      ImageView indicator = new ImageView(getContext());
      // Indicator size comes from two dimension resources, converted to whole pixels.
      indicator.setLayoutParams(new FrameLayout.LayoutParams(getResources().getDimensionPixelOffset(R.dimen.dimen50), getResources().getDimensionPixelOffset(R.dimen.dimen30)));
      spec.setIndicator(indicator);
      addTab(spec);
      i += 1;
    }
  }
  
  public final void setListener(EmotionListener listener)
  {
    this.listener = listener;
  }
}
