package com.garsator.MooMa3G.client.android.UI.Map;

import android.view.View;

/**
 * Closes the map screen when its finish button is tapped.
 */
final class GridFinishListener implements View.OnClickListener
{
  final GridMapViewActivity activity;

  GridFinishListener(GridMapViewActivity paramGridMapViewActivity)
  {
    this.activity = paramGridMapViewActivity;
  }

  public void onClick(View paramView)
  {
    this.activity.finish();
  }
}
