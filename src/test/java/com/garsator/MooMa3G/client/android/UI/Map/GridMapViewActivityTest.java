/*
 * Checks the map screen that shows a scanned geo: point. Opening it from the result screen places
 * a marker. Each tap on the navigate label moves to the next route mode and draws a route from the
 * simulated position, and the fourth tap returns to the plain map with only the marker. Each test
 * starts a StandInServer and sets up location first.
 */
package com.garsator.MooMa3G.client.android.UI.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;

import com.baidu.mapapi.GeoPoint;
import com.baidu.mapapi.MKPlanNode;
import com.baidu.mapapi.MyLocationOverlay;
import com.baidu.mapapi.RouteOverlay;
import com.baidu.mapapi.TransitOverlay;
import com.garsator.MooMa3G.client.android.R;
import com.garsator.MooMa3G.client.android.UI.ResultViewActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.AppHost;
import standin.StandInServer;
import standin.TouchHelper;

@RunWith(RobolectricTestRunner.class)
public class GridMapViewActivityTest {

	private StandInServer server;

	@Before
	public void startServer() throws Exception {
		server = new StandInServer(AppHost.DATA).start();
		MapTestSupport.grantLocation();
	}

	@After
	public void stopServer() {
		server.stop();
	}

	/** A scanned geo: code, opened from the result screen, shows its point and cycles routes from here. */
	@Test
	public void scannedGeoCodeShowsMarkerAndCyclesRoutes() throws Exception {
		// The extras are those of a scanned geo: result, so the left action opens the map with
		// this point.
		Intent scan = new Intent(RuntimeEnvironment.getApplication(), ResultViewActivity.class);
		scan.putExtra("tmp", "geo:34.2614,108.9422?q=Bell Tower");
		scan.putExtra("resultFormat", "GEO");
		scan.putExtra("camera", "scan");
		scan.putExtra("ITEM_NUMBER", 0);
		ResultViewActivity result = Robolectric.buildActivity(ResultViewActivity.class, scan).setup().get();
		AppHost.idle();
		FrameLayout action = (FrameLayout) result.findViewById(R.id.leftActionLayout);
		TouchHelper.tap(action);
		Intent open = shadowOf(result).getNextStartedActivity();
		assertEquals(GridMapViewActivity.class.getName(), open.getComponent().getClassName());

		// The map is built from the very intent the result screen started.
		GridMapViewActivity map = Robolectric.buildActivity(GridMapViewActivity.class, open).setup().get();
		GeoPoint marker = map.markerOverlay.getItem(0).getPoint();
		// E6 units are degrees times a million: 34.2614 gives 34261400 and 108.9422 gives
		// 108942200.
		assertEquals(34261400, marker.getLatitudeE6());
		assertEquals(108942200, marker.getLongitudeE6());
		assertTrue(map.mapView.getOverlays().contains(map.markerOverlay));
		assertEquals(View.GONE, map.progressBar.getVisibility());

		// A simulated position several kilometres from the marker, the start of every route.
		MapTestSupport.locationFix(34.2227, 108.876);
		String[] labels = { "步行", "公交", "驾车", "导航" };
		// Each tap advances the mode, with the route overlay at index 0 and MyLocationOverlay at
		// 1; 公交 must give a TransitOverlay and the other route modes a RouteOverlay.
		for (String label : labels) {
			TouchHelper.tap(map.navigateView);
			AppHost.idle();
			assertEquals(label, map.navigateView.getText().toString());
			if (!label.equals("导航")) {
				assertEquals(View.GONE, map.progressBar.getVisibility());
				Object route = map.mapView.getOverlays().get(0);
				assertTrue(label, label.equals("公交") ? route instanceof TransitOverlay : route instanceof RouteOverlay);
				assertTrue(map.mapView.getOverlays().get(1) instanceof MyLocationOverlay);
			}
		}
		// After 导航 only the marker overlay is left.
		assertEquals(1, map.mapView.getOverlays().size());
		assertTrue(map.mapView.getOverlays().contains(map.markerOverlay));
	}

	private static GridMapViewActivity openAtBellTower() {
		Intent open = new Intent(RuntimeEnvironment.getApplication(), GridMapViewActivity.class);
		// The coordinates go in as strings, and street is empty.
		open.putExtra("latitude", "34.2614");
		open.putExtra("longitude", "108.9422");
		open.putExtra("street", "");
		return Robolectric.buildActivity(GridMapViewActivity.class, open).setup().get();
	}

	/** Standing on the point itself (1 m or less) asks for no route. */
	@Test
	public void noRouteWhenAlreadyThere() {
		GridMapViewActivity map = openAtBellTower();
		// The position is the marker's point itself, at distance 0.
		MapTestSupport.locationFix(34.2614, 108.9422);
		TouchHelper.tap(map.navigateView);
		AppHost.idle();
		assertEquals(0, map.navigationState);
		assertEquals("导航", map.navigateView.getText().toString());
		assertEquals(View.GONE, map.progressBar.getVisibility());
	}

	/** A route search that finds nothing hides the progress bar again. */
	@Test
	public void failedRouteSearchHidesTheProgressBar() {
		GridMapViewActivity map = openAtBellTower();
		MKPlanNode nowhere = new MKPlanNode();
		// Plan nodes with nothing set; walking and driving also pass map.street, but transit does
		// not.
		Runnable[] searches = { () -> map.search.walkingSearch("me", nowhere, map.street, nowhere),
				() -> map.search.transitSearch("me", nowhere, nowhere),
				() -> map.search.drivingSearch("me", nowhere, map.street, nowhere) };
		for (Runnable search : searches) {
			// Shown before each search, so a hidden bar afterwards must come from how the search's
			// failure is handled.
			map.progressBar.setVisibility(View.VISIBLE);
			search.run();
			AppHost.idle();
			assertEquals(View.GONE, map.progressBar.getVisibility());
		}
	}
}
