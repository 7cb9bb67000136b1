/*
 * Caches a row's time and text views so ResultListAdapter can rebind recycled rows without
 * findViewById.
 */
package com.garsator.MooMa3G.client.android.UI;

import android.widget.TextView;

public final class ResultViewHolder
{
  public TextView timeText;
  public TextView contentText;
  final ResultListAdapter adapter;
  
  public ResultViewHolder(ResultListAdapter paramResultListAdapter)
  {
    adapter = paramResultListAdapter;
  }
}
