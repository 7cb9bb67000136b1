// Stand-in for the Baidu map SDK v1 (com.baidu.mapapi): a plain View holding a centre, a zoom
// level and overlays. It draws no map tiles (a plain background with a grid), draws its overlays
// and passes taps to them as map points.
package com.baidu.mapapi;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class MapView extends View {
	GeoPoint center = new GeoPoint(39915000, 116404000);
	int zoom = 12;
	private final MapController controller = new MapController(this);
	private final List<Overlay> overlays = new ArrayList<Overlay>();
	private final Paint grid = new Paint();
	private float downX, downY;

	public MapView(Context context) {
		this(context, null);
	}

	public MapView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setBackgroundColor(Color.rgb(0xEE, 0xEA, 0xDD));
		grid.setColor(Color.rgb(0xCC, 0xC8, 0xBB));
		setClickable(true);
	}

	public MapController getController() {
		return controller;
	}

	public List<Overlay> getOverlays() {
		return overlays;
	}

	public void setBuiltInZoomControls(boolean on) {
	}

	public void setDrawOverlayWhenZooming(boolean on) {
	}

	/** Pixels per degree: 256 pixels round the world at level 0, doubling each level. */
	private double scale() {
		return 256.0 * (1 << zoom) / 360.0;
	}

	public Projection getProjection() {
		return new Projection() {
			public Point toPixels(GeoPoint p, Point out) {
				Point r = out != null ? out : new Point();
				r.x = (int) Math.round(getWidth() / 2.0 + (p.getLongitudeE6() - center.getLongitudeE6()) / 1E6 * scale());
				r.y = (int) Math.round(getHeight() / 2.0 - (p.getLatitudeE6() - center.getLatitudeE6()) / 1E6 * scale());
				return r;
			}

			public GeoPoint fromPixels(int x, int y) {
				int lat = (int) Math.round(center.getLatitudeE6() - (y - getHeight() / 2) / scale() * 1E6);
				int lon = (int) Math.round(center.getLongitudeE6() + (x - getWidth() / 2) / scale() * 1E6);
				return new GeoPoint(lat, lon);
			}
		};
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		for (int x = 0; x < getWidth(); x += 64) {
			canvas.drawLine(x, 0, x, getHeight(), grid);
		}
		for (int y = 0; y < getHeight(); y += 64) {
			canvas.drawLine(0, y, getWidth(), y, grid);
		}
		for (Overlay overlay : new ArrayList<Overlay>(overlays)) {
			overlay.draw(canvas, this, false);
		}
	}

	/** A tap (down and up close together) goes to the overlays, topmost first. */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			downX = event.getX();
			downY = event.getY();
		} else if (event.getAction() == MotionEvent.ACTION_UP
				&& Math.abs(event.getX() - downX) < 20 && Math.abs(event.getY() - downY) < 20) {
			GeoPoint point = getProjection().fromPixels((int) event.getX(), (int) event.getY());
			List<Overlay> list = new ArrayList<Overlay>(overlays);
			for (int i = list.size() - 1; i >= 0; i--) {
				if (list.get(i).onTap(point, this)) {
					break;
				}
			}
		}
		return true;
	}
}
