// Stand-in for the Baidu map SDK v1 (com.baidu.mapapi): location fixes come from Android's
// LocationManager (GPS and network providers), on the main thread.
package com.baidu.mapapi;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public class MKLocationManager {
	private final LocationManager system;
	private final Map<LocationListener, android.location.LocationListener> registered =
			new HashMap<LocationListener, android.location.LocationListener>();

	MKLocationManager(Context context) {
		system = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
	}

	public void requestLocationUpdates(final LocationListener listener) {
		if (listener == null || registered.containsKey(listener)) {
			return;
		}
		android.location.LocationListener forward = new android.location.LocationListener() {
			public void onLocationChanged(Location location) {
				listener.onLocationChanged(location);
			}
		};
		registered.put(listener, forward);
		// Updates are asked from each provider at most every 5 seconds; a provider that throws,
		// such as when location permission is missing, is only logged and the listener is never
		// told.
		for (String provider : new String[] { LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER }) {
			try {
				if (system.getAllProviders().contains(provider)) {
					system.requestLocationUpdates(provider, 5000L, 0f, forward, Looper.getMainLooper());
				}
			} catch (RuntimeException e) {
				Log.w("MKLocationManager", "no updates from " + provider + ": " + e);
			}
		}
	}

	public void removeUpdates(LocationListener listener) {
		android.location.LocationListener forward = registered.remove(listener);
		if (forward != null) {
			system.removeUpdates(forward);
		}
	}

	void removeAll() {
		for (android.location.LocationListener forward : registered.values()) {
			system.removeUpdates(forward);
		}
		registered.clear();
	}
}
