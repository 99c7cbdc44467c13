package com.ixnevan.games.ui;

import android.widget.TextView;

/**
 * The looked-up views of one statistic row.
 */
final class StatisticViewHolder
{
  final StatisticAdapter adapter;
  /**
   * These text views stay null here and are assigned after construction.
   */
  TextView info;
  TextView title;
  
  StatisticViewHolder(StatisticAdapter adapter)
  {
    this.adapter = adapter;
  }
}
