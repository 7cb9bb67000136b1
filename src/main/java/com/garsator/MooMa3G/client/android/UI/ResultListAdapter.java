/*
 * Feeds a list view with rows of a time and a text, read from each HashMap in the list under the
 * keys "time" and "context". getView inflates kuaidilist_item only when no recycled view is passed
 * in. It keeps the row's two TextViews in a ResultViewHolder stored as the view's tag, and on
 * reuse reads them back from the tag instead of searching the layout again.
 */
package com.garsator.MooMa3G.client.android.UI;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.HashMap;
import java.util.List;
import com.garsator.MooMa3G.client.android.R;

final class ResultListAdapter
  extends BaseAdapter
{
  final ResultViewActivity activity;
  private LayoutInflater inflater;
  private List items;
  
  public ResultListAdapter(ResultViewActivity paramResultViewActivity, Context paramContext, List paramList)
  {
    activity = paramResultViewActivity;
    inflater = LayoutInflater.from(paramContext);
    items = paramList;
  }
  
  @Override
  public final int getCount()
  {
    return items.size();
  }
  
  @Override
  public final Object getItem(int paramInt)
  {
    // Row data is not exposed through the adapter: getItem returns null and getItemId returns 0
    // for every position.
    return null;
  }
  
  @Override
  public final long getItemId(int paramInt)
  {
    return 0L;
  }
  
  @Override
  public final View getView(int paramInt, View paramView, ViewGroup paramViewGroup)
  {
    ResultViewHolder holder;
    if (paramView == null)
    {
      holder = new ResultViewHolder(this);
      paramView = inflater.inflate(R.layout.kuaidilist_item, null);
      holder.timeText = ((TextView)paramView.findViewById(R.id.kuaidi_time));
      holder.contentText = ((TextView)paramView.findViewById(R.id.kuaidi_detal));
      paramView.setTag(holder);
    }
    else
    {
      holder = (ResultViewHolder)paramView.getTag();
    }
    holder.timeText.setText((String)((HashMap)items.get(paramInt)).get("time"));
    holder.contentText.setText((String)((HashMap)items.get(paramInt)).get("context"));
    return paramView;
  }
}
