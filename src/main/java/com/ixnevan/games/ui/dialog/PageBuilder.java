/*
 * Fluent builder holding paging setup for a dialog: it caps the total at maxTotal, fixes the page
 * size at 500 and works out the page count once in the constructor.
 */
package com.ixnevan.games.ui.dialog;

import android.content.Context;

public final class PageBuilder
{
  private PageCallback callback;
  private Context context;
  private long pageSize;
  private int pageCount;
  private long start;
  private long total;
  private String currentText = "";
  private String[] labels;
  private String selectedItems[];
  private String subtitle = "";
  private String title;
  
  public PageBuilder(Context context, long total, long maxTotal, String[] labels)
  {
    this.context = context;
    this.start = 0L;
    this.total = total;
    this.pageSize = 500L;
    this.labels = labels;
    // labels may be null, but a non-null array needs at least one element, since the first becomes
    // the current text.
    if (labels != null) {
      this.currentText = labels[0];
    }
    this.selectedItems = null;
    // 5000 with a maxTotal of 2000 becomes 2000 before the page count is worked out.
    if (this.total > maxTotal) {
      this.total = maxTotal;
    }
    // Ceiling division of total minus start by pageSize: 1200 gives 1699 / 500 = 3 pages, and 0
    // gives 0.
    this.pageCount = ((int)((this.total - this.start + this.pageSize - 1L) / this.pageSize));
  }
  
  public final PageBuilder setCallback(PageCallback callback)
  {
    this.callback = callback;
    return this;
  }
  
  public final PageBuilder setTitle(String title)
  {
    this.title = title;
    return this;
  }
  
  public final void setSubtitle(String subtitle)
  {
    this.subtitle = subtitle;
  }
}
