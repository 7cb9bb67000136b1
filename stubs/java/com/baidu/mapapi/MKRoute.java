// Stand-in for the Baidu map SDK v1 (com.baidu.mapapi): one route, a list of points.
package com.baidu.mapapi;

import java.util.ArrayList;
import java.util.List;

public class MKRoute {
	final List<GeoPoint> points = new ArrayList<GeoPoint>();
	int distance;

	public int getDistance() {
		return distance;
	}

	public GeoPoint getStart() {
		return points.get(0);
	}

	public GeoPoint getEnd() {
		return points.get(points.size() - 1);
	}
}
