// Stand-in for the Baidu map SDK v1 (com.baidu.mapapi): something drawn on a MapView, told of taps.
package com.baidu.mapapi;

import android.graphics.Canvas;

public abstract class Overlay {
	public void draw(Canvas canvas, MapView mapView, boolean shadow) {
	}

	/** A tap on the map at this point; true when handled (no further overlay is asked). */
	public boolean onTap(GeoPoint point, MapView mapView) {
		return false;
	}
}
