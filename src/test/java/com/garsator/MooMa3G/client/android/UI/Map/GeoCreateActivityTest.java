/*
 * Checks that a place tapped on the geo-code map becomes a geo: code. A tap at the map's centre
 * yields the simulated position's coordinates and opens a dialog for a description. Confirming the
 * dialog starts the created-code screen, finishes the map and adds one encode history entry.
 */
package com.garsator.MooMa3G.client.android.UI.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.EditText;

import com.garsator.MooMa3G.client.android.UI.CreateResultActivity;
import com.garsator.MooMa3G.client.android.history.HistoryDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import standin.AppHost;

@RunWith(RobolectricTestRunner.class)
public class GeoCreateActivityTest {

	/**
	 * Sends a down and then an up 50 later at the same point, then idles so the tap's handling has
	 * run.
	 */
	private static void tapMap(com.baidu.mapapi.MapView view, float x, float y) {
		long now = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
		AppHost.idle();
	}

	/** The map follows the location fix; a tap on it, described, becomes a geo: code shown as created. */
	@Test
	public void tappedPlaceBecomesGeoCode() {
		MapTestSupport.grantLocation();
		GeoCreateActivity activity = Robolectric.buildActivity(GeoCreateActivity.class).setup().get();
		MapTestSupport.locationFix(34.2614, 108.9422);
		com.baidu.mapapi.MapView map = activity.mapView;
		// The map must be laid out, so that its centre is a real point.
		assertTrue(map.getWidth() > 0);
		tapMap(map, map.getWidth() / 2, map.getHeight() / 2);

		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		// The dialog's custom view is the description field.
		EditText description = (EditText) shadowOf(dialog).getView();
		description.setText("Bell Tower");
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		AppHost.idle();

		Intent created = shadowOf(activity).getNextStartedActivity();
		assertEquals(CreateResultActivity.class.getName(), created.getComponent().getClassName());
		// The centre tap gives exactly the simulated coordinates, and the description follows ?q=
		// as typed, space included.
		assertEquals("geo:34.2614,108.9422?q=Bell Tower", created.getStringExtra("text_share"));
		assertEquals(6, created.getIntExtra("type", 0));
		assertTrue(activity.isFinishing());
		assertEquals(1, new HistoryDatabase(activity).loadHistory("encode").size());
	}
}
