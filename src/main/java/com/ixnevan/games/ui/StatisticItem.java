package com.ixnevan.games.ui;

/**
 * One statistic line: info above its title, info in red when highlight is 1.
 */
public final class StatisticItem
{
  public int highlight = 0;
  /**
   * Text fields start as empty strings, not null.
   */
  public String info = "";
  public String title = "";
}
