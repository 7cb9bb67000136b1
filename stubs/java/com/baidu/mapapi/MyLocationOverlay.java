// Stand-in for the Baidu map SDK v1 (com.baidu.mapapi): draws a dot at the device's last known
// location (Android's LocationManager) while enabled.
package com.baidu.mapapi;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.location.Location;
import android.location.LocationManager;

public class MyLocationOverlay extends Overlay {
	private final LocationManager system;
	private boolean enabled;

	public MyLocationOverlay(Context context, MapView mapView) {
		system = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
	}

	public boolean enableMyLocation() {
		enabled = true;
		return true;
	}

	public void disableMyLocation() {
		enabled = false;
	}

	public boolean enableCompass() {
		return false;
	}

	public void disableCompass() {
	}

	@Override
	public void draw(Canvas canvas, MapView mapView, boolean shadow) {
		if (!enabled || shadow) {
			return;
		}
		Location fix = null;
		try {
			// The dot follows the newest last known fix, read again on each draw; no listener is
			// registered, so it moves only when the map redraws.
			for (String provider : system.getAllProviders()) {
				Location l = system.getLastKnownLocation(provider);
				if (l != null && (fix == null || l.getTime() > fix.getTime())) {
					fix = l;
				}
			}
		} catch (RuntimeException e) {
			return;
		}
		if (fix != null) {
			Point p = mapView.getProjection().toPixels(
					new GeoPoint((int) (fix.getLatitude() * 1E6), (int) (fix.getLongitude() * 1E6)), null);
			Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
			paint.setColor(Color.rgb(0x33, 0x66, 0xFF));
			canvas.drawCircle(p.x, p.y, 8, paint);
		}
	}
}
