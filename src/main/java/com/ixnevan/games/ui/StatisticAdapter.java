/*
 * Array adapter that shows StatisticItem rows, each with a plain title and an HTML-coloured info
 * line, reusing recycled rows through a view holder stored as the row's tag.
 */
package com.ixnevan.games.ui;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.rajakartu.developing.R;

public final class StatisticAdapter
  extends ArrayAdapter<StatisticItem>
{
  private LayoutInflater inflater;
  
  public StatisticAdapter(Context context)
  {
    super(context, R.layout.football2014_statistic_item);
    this.inflater = ((LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE));
  }
  
  @Override
  public final View getView(int position, View view, ViewGroup parent)
  {
    StatisticItem item = getItem(position);
    StatisticViewHolder holder;
    // A row is inflated only when no recycled view is passed; its two TextViews are found once and
    // cached in the holder, so later binds skip findViewById.
    if (view == null)
    {
      holder = new StatisticViewHolder(this);
      view = this.inflater.inflate(R.layout.football2014_statistic_item, null);
      holder.info = ((TextView)view.findViewById(R.id.football_statistic_item_info));
      holder.title = ((TextView)view.findViewById(R.id.football_statistic_item_title));
      view.setTag(holder);
    }
    else
    {
      holder = (StatisticViewHolder)view.getTag();
    }
    // highlight 1 picks red CC0000 and any other value green 009900; info "3" with highlight 1
    // becomes <font color="#CC0000">3</font>.
    String color = item.highlight == 1 ? "CC0000" : "009900";
    holder.info.setText(Html.fromHtml("<font color=\"#" + color + "\">" + item.info + "</font>"));
    holder.title.setText(item.title);
    return view;
  }
}
