// Stand-in for the Baidu map SDK v1 (com.baidu.mapapi): map points to screen pixels and back.
package com.baidu.mapapi;

import android.graphics.Point;

public interface Projection {
	Point toPixels(GeoPoint point, Point out);

	GeoPoint fromPixels(int x, int y);
}
