/*
 * Receives location updates from the Baidu map library. Each non-null fix is stored in the
 * activity's default latitude and longitude and in preferences, then reverse-geocoded through
 * searchService. Any exception is printed and dropped.
 */
package com.garsator.MooMa3G.client.android;

import android.location.Location;
import android.util.Log;

import com.baidu.mapapi.GeoPoint;
import com.baidu.mapapi.LocationListener;

final class GeoLocationListener implements LocationListener {
	
	final FristScanMainActivity activity;

	GeoLocationListener(FristScanMainActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onLocationChanged(Location location) {
		try {
			if(location != null){
				activity.defaultLatitude = location.getLatitude();
				activity.defaultLongitude = location.getLongitude();
				
				// Coordinates are saved as decimal strings, each in its own commit.
				activity.prefs.edit().putString("frist_location_lat", String.valueOf(activity.defaultLatitude)).commit();
				activity.prefs.edit().putString("frist_location_lon", String.valueOf(activity.defaultLongitude)).commit();
				
				if(AppConfig.debug) Log.e("wop", " geoLat =  " + activity.defaultLatitude + " // geoLng = " + activity.defaultLongitude);
	    
				// GeoPoint takes microdegrees: latitude 39.9 becomes 39900000, with the int cast
				// truncating toward zero.
				GeoPoint point = new GeoPoint((int)(activity.defaultLatitude*1E6), (int) (activity.defaultLongitude*1E6));
				activity.searchService.reverseGeocode(point);
			}
    } catch (Exception e) {
      e.printStackTrace();
    }
	}

}
