// Stand-in for the Baidu map SDK v1 (com.baidu.mapapi): draws a route as a line through its points.
package com.baidu.mapapi;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;

public class RouteOverlay extends Overlay {
	MKRoute route;

	/**
	 * Both arguments are ignored; the route is drawn only as a line, with no start or end markers.
	 */
	public RouteOverlay(Activity activity, MapView mapView) {
	}

	public void setData(MKRoute route) {
		this.route = route;
	}

	static void drawRoute(Canvas canvas, MapView mapView, MKRoute route, int color) {
		Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setColor(color);
		paint.setStrokeWidth(5);
		Point last = null;
		for (GeoPoint g : route.points) {
			Point p = mapView.getProjection().toPixels(g, null);
			if (last != null) {
				canvas.drawLine(last.x, last.y, p.x, p.y, paint);
			}
			last = p;
		}
	}

	@Override
	public void draw(Canvas canvas, MapView mapView, boolean shadow) {
		if (route != null && !shadow) {
			drawRoute(canvas, mapView, route, Color.rgb(0x33, 0x99, 0x33));
		}
	}
}
