/*
 * Stores each non-null location fix as the user's current position, resets navigationState to 0
 * and sets the navigate view's label back to "导航".
 */
package com.garsator.MooMa3G.client.android.UI.Map;

import android.location.Location;

import com.baidu.mapapi.LocationListener;

final class GridLocationListener implements LocationListener
{
  final GridMapViewActivity activity;

  GridLocationListener(GridMapViewActivity activity)
  {
    this.activity = activity;
  }

  public void onLocationChanged(Location location)
  {
    if (location != null)
    {
      this.activity.currentLatitude = location.getLatitude();
      this.activity.currentLongitude = location.getLongitude();
      this.activity.navigationState = 0;
      this.activity.navigateView.setText("导航");
    }
  }
}
