/*
 * Tab content factory that returns the same ViewPager, given at construction, for every tab tag,
 * so all tabs share one pager.
 */
package com.ixnevan.games.customviews;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TabHost;

/**
 * Gives a tab its emotion pager.
 */
final class EmotionTabContent
  implements TabHost.TabContentFactory
{
  final EmotionView view;
  final ViewPager pager;
  
  EmotionTabContent(EmotionView view, ViewPager pager)
  {
    this.view = view;
    this.pager = pager;
  }
  
  @Override
  public final View createTabContent(String tag)
  {
    return this.pager;
  }
}
