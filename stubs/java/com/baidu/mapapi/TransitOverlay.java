// Stand-in for the Baidu map SDK v1 (com.baidu.mapapi): draws a transit plan's legs.
package com.baidu.mapapi;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Color;

public class TransitOverlay extends Overlay {
	MKTransitRoutePlan plan;

	public TransitOverlay(Activity activity, MapView mapView) {
	}

	public void setData(MKTransitRoutePlan plan) {
		this.plan = plan;
	}

	@Override
	public void draw(Canvas canvas, MapView mapView, boolean shadow) {
		if (plan != null && !shadow) {
			for (MKRoute route : plan.routes) {
				RouteOverlay.drawRoute(canvas, mapView, route, Color.rgb(0x33, 0x66, 0xCC));
			}
		}
	}
}
