// Stand-in for the Baidu map SDK v1 (com.baidu.mapapi): only the members the app calls.
package com.baidu.mapapi;

/** A point in integer microdegrees (latitude first). */
public class GeoPoint {
	private final int latE6;
	private final int lonE6;

	public GeoPoint(int latitudeE6, int longitudeE6) {
		latE6 = latitudeE6;
		lonE6 = longitudeE6;
	}

	public int getLatitudeE6() {
		return latE6;
	}

	public int getLongitudeE6() {
		return lonE6;
	}

	@Override
	public String toString() {
		return "GeoPoint: Latitude: " + latE6 + ", Longitude: " + lonE6;
	}
}
