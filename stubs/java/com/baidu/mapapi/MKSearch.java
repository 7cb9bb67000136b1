// Stand-in for the Baidu map SDK v1 (com.baidu.mapapi): reverse geocoding and route searches
// worked out on the device from the points given, answered on the main thread as the SDK does.
// Reverse geocoding gives the nearest city of a small table (within 150 km, else error 100).
// A route is the straight line from start to end (transit: two legs meeting half way).
package com.baidu.mapapi;

import android.os.Handler;
import android.os.Looper;

public class MKSearch {
	/** No result for the request. */
	static final int NOT_FOUND = 100;

	private static final Object[][] CITIES = {
		{ "北京市", 39.9042, 116.4074 }, { "上海市", 31.2304, 121.4737 },
		{ "广州市", 23.1291, 113.2644 }, { "深圳市", 22.5431, 114.0579 },
		{ "西安市", 34.3416, 108.9398 }, { "成都市", 30.5728, 104.0668 },
		{ "杭州市", 30.2741, 120.1551 }, { "南京市", 32.0603, 118.7969 },
		{ "武汉市", 30.5928, 114.3055 },
	};

	private MKSearchListener listener;
	private final Handler main = new Handler(Looper.getMainLooper());

	public boolean init(BMapManager manager, MKSearchListener listener) {
		this.listener = listener;
		return listener != null;
	}

	public int reverseGeocode(final GeoPoint point) {
		if (listener == null || point == null) {
			return -1;
		}
		String best = null;
		// Only the city is filled in and strAddr stays null, where the SDK's server reply carries
		// a full address.
		double bestMetres = 150000;
		for (Object[] city : CITIES) {
			double d = metres(point, new GeoPoint((int) ((Double) city[1] * 1E6), (int) ((Double) city[2] * 1E6)));
			if (d < bestMetres) {
				bestMetres = d;
				best = (String) city[0];
			}
		}
		final MKAddrInfo info;
		if (best != null) {
			info = new MKAddrInfo();
			info.geoPt = point;
			info.addressComponents.city = best;
		} else {
			info = null;
		}
		main.post(new Runnable() {
			public void run() {
				listener.onGetAddrResult(info, info != null ? 0 : NOT_FOUND);
			}
		});
		return 0;
	}

	/**
	 * The city arguments are ignored, so a node given only by name, with no point, gets error 100,
	 * where the SDK would look the name up.
	 */
	public int walkingSearch(String startCity, MKPlanNode start, String endCity, MKPlanNode end) {
		final MKWalkingRouteResult result = new MKWalkingRouteResult();
		if (!plan(start, end, result.plans, false)) {
			return deliverError(0);
		}
		result.start = start;
		result.end = end;
		return post(new Runnable() {
			public void run() {
				listener.onGetWalkingRouteResult(result, 0);
			}
		});
	}

	public int drivingSearch(String startCity, MKPlanNode start, String endCity, MKPlanNode end) {
		final MKDrivingRouteResult result = new MKDrivingRouteResult();
		if (!plan(start, end, result.plans, false)) {
			return deliverError(1);
		}
		result.start = start;
		result.end = end;
		return post(new Runnable() {
			public void run() {
				listener.onGetDrivingRouteResult(result, 0);
			}
		});
	}

	public int transitSearch(String city, MKPlanNode start, MKPlanNode end) {
		final MKTransitRouteResult result = new MKTransitRouteResult();
		java.util.List<MKRoutePlan> plans = new java.util.ArrayList<MKRoutePlan>();
		if (!plan(start, end, plans, true)) {
			return deliverError(2);
		}
		MKTransitRoutePlan transit = new MKTransitRoutePlan();
		transit.routes.addAll(plans.get(0).routes);
		result.plans.add(transit);
		result.start = start;
		result.end = end;
		return post(new Runnable() {
			public void run() {
				listener.onGetTransitRouteResult(result, 0);
			}
		});
	}

	private boolean plan(MKPlanNode start, MKPlanNode end, java.util.List<? super MKRoutePlan> plans, boolean twoLegs) {
		if (listener == null || start == null || end == null || start.pt == null || end.pt == null) {
			return false;
		}
		MKRoutePlan plan = new MKRoutePlan();
		if (twoLegs) {
			GeoPoint middle = new GeoPoint((start.pt.getLatitudeE6() + end.pt.getLatitudeE6()) / 2,
					(start.pt.getLongitudeE6() + end.pt.getLongitudeE6()) / 2);
			plan.routes.add(route(start.pt, middle));
			plan.routes.add(route(middle, end.pt));
		} else {
			plan.routes.add(route(start.pt, end.pt));
		}
		plans.add(plan);
		return true;
	}

	private static MKRoute route(GeoPoint from, GeoPoint to) {
		MKRoute route = new MKRoute();
		route.points.add(from);
		route.points.add(to);
		route.distance = (int) metres(from, to);
		return route;
	}

	private int deliverError(final int kind) {
		if (listener == null) {
			return -1;
		}
		return post(new Runnable() {
			public void run() {
				if (kind == 0) {
					listener.onGetWalkingRouteResult(null, NOT_FOUND);
				} else if (kind == 1) {
					listener.onGetDrivingRouteResult(null, NOT_FOUND);
				} else {
					listener.onGetTransitRouteResult(null, NOT_FOUND);
				}
			}
		});
	}

	private int post(Runnable r) {
		main.post(r);
		return 0;
	}

	/** Great-circle distance in metres. */
	static double metres(GeoPoint a, GeoPoint b) {
		double la1 = Math.toRadians(a.getLatitudeE6() / 1E6), la2 = Math.toRadians(b.getLatitudeE6() / 1E6);
		double dLa = la2 - la1, dLo = Math.toRadians((b.getLongitudeE6() - a.getLongitudeE6()) / 1E6);
		double h = Math.sin(dLa / 2) * Math.sin(dLa / 2) + Math.cos(la1) * Math.cos(la2) * Math.sin(dLo / 2) * Math.sin(dLo / 2);
		return 2 * 6378137.0 * Math.asin(Math.sqrt(h));
	}
}
