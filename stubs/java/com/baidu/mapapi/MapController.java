// Stand-in for the Baidu map SDK v1 (com.baidu.mapapi): only the members the app calls.
package com.baidu.mapapi;

public class MapController {
	private final MapView view;

	MapController(MapView view) {
		this.view = view;
	}

	public void setCenter(GeoPoint point) {
		view.center = point;
		view.postInvalidate();
	}

	public void animateTo(GeoPoint point) {
		setCenter(point);
	}

	/** Levels 3 to 18, as the SDK's; returns the level set. */
	public int setZoom(int level) {
		view.zoom = Math.max(3, Math.min(18, level));
		view.postInvalidate();
		return view.zoom;
	}
}
