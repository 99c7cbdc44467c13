/*
 * Pager adapter of exactly one page that builds a grid of image buttons from the emotion map and
 * listens to their taps. Each button's tag is its emotion key, which onClick reads back and hands
 * to the EmotionView's listener, if one is set.
 */
package com.ixnevan.games.customviews;

import android.support.v4.view.PagerAdapter;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.ImageButton;

import java.util.HashMap;
import java.util.Map;

/**
 * One page of emotion buttons; a tap hands the emotion's code to the view's listener.
 */
final class EmotionPageListener
  extends PagerAdapter
  implements View.OnClickListener
{
  final EmotionView view;
  final HashMap<String, Pair<Integer, Integer>> emotions;
  
  EmotionPageListener(EmotionView view, HashMap<String, Pair<Integer, Integer>> emotions)
  {
    this.view = view;
    this.emotions = emotions;
  }
  
  @Override
  public final int getCount()
  {
    return 1;
  }
  
  @Override
  public final Object instantiateItem(ViewGroup container, int position)
  {
    GridLayout page = new GridLayout(container.getContext());
    // As many 56dp buttons as fit a 320dp-wide screen.
    page.setColumnCount(5);
    // Buttons follow the map's iteration order, which a HashMap does not define; the first of each
    // pair is the image resource.
    for (Map.Entry<String, Pair<Integer, Integer>> emotion : this.emotions.entrySet())
    {
      ImageButton button = new ImageButton(container.getContext());
      button.setImageResource(emotion.getValue().first);
      button.setTag(emotion.getKey());
      button.setOnClickListener(this);
      page.addView(button);
    }
    container.addView(page);
    return page;
  }
  
  @Override
  public final void destroyItem(ViewGroup container, int position, Object object)
  {
    container.removeView((View)object);
  }
  
  @Override
  public final boolean isViewFromObject(View view, Object object)
  {
    // The page itself is what instantiateItem returns, so identity is the match; this parameter
    // hides the field of the same name.
    return view == object;
  }
  
  @Override
  public final void onClick(View button)
  {
    if (this.view.listener != null) {
      this.view.listener.onEmotion((String)button.getTag());
    }
  }
}
