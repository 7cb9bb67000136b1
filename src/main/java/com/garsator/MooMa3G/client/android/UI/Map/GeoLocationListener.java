/*
 * Copies each non-null location fix into the map activity's coordinates and posts message 0, so
 * GeoHandler recenters the map on that fix.
 */
package com.garsator.MooMa3G.client.android.UI.Map;

import android.location.Location;
import android.util.Log;

import com.baidu.mapapi.LocationListener;
import com.garsator.MooMa3G.client.android.R;

/**
 * 地图定位 监听
 *
 */
final class GeoLocationListener implements LocationListener {
	final GeoCreateActivity activity;
	
	GeoLocationListener(GeoCreateActivity activity){
		super();
		this.activity=activity;
	}
	public void onLocationChanged(Location location) {
		// Null fixes are ignored, which leaves the previous coordinates in place.
		if(location != null){
			activity.latitude=location.getLatitude();
			activity.longitude=location.getLongitude();
			Log.e("wop",activity.getString(R.string.str_location_success));   
			if(activity.handler != null){
				activity.handler.sendEmptyMessage(0);
					
			}
			
		}
	}

}
