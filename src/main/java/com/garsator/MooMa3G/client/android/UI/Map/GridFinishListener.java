/*
 * Closes the map view screen when its left title-bar button is clicked.
 */
package com.garsator.MooMa3G.client.android.UI.Map;

import android.view.View;

final class GridFinishListener implements View.OnClickListener
{
  final GridMapViewActivity activity;

  GridFinishListener(GridMapViewActivity activity)
  {
    this.activity = activity;
  }

  public void onClick(View view)
  {
    this.activity.finish();
  }
}
