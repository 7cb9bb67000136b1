/*
 * Opens the recommended apps screen against a fresh StandInServer, checks the list rows and icon
 * requests, then taps an app, confirms the dialog and checks the install intent and the downloaded
 * file. Each step waits with AppHost.idleUntil because loading, icon fetching and download all
 * finish after the call that starts them.
 */
package com.garsator.MooMa3G.client.android.UI;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import com.garsator.MooMa3G.client.android.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.nio.file.Files;

import standin.AppHost;
import standin.StandInServer;

/** The recommended apps list, loaded from the app's server (action=jp). */
@RunWith(RobolectricTestRunner.class)
public class RecommendListActivityTest {

	private StandInServer server;

	@Before
	public void startServer() throws Exception {
		server = new StandInServer(AppHost.DATA).start();
	}

	@After
	public void stopServer() {
		server.stop();
	}

	@Test
	public void listsTheRecommendedApps() {
		RecommendListActivity activity = Robolectric.buildActivity(RecommendListActivity.class).setup().get();
		// Waits up to 15000 ms for the first rows; the exact count of 2 is checked afterwards.
		AppHost.idleUntil(() -> activity.listView.getAdapter().getCount() > 0, 15000);
		assertTrue(server.log.contains("GET http://api.example/moomaApi.action?action=jp"));
		assertEquals(2, activity.listView.getAdapter().getCount());
		// loadingFrame is static and must be hidden once the list is filled.
		assertEquals(View.GONE, RecommendListActivity.loadingFrame.getVisibility());
		assertEquals("精品推荐", ((TextView) activity.findViewById(R.id.title_txt)).getText().toString());
		View row = activity.listView.getAdapter().getView(1, null, activity.listView);
		assertEquals("公交到站", ((TextView) row.findViewById(R.id.recommend_name)).getText().toString());
		assertEquals("实时查看公交车到站时间。", ((TextView) row.findViewById(R.id.recommend_describe)).getText().toString());
		// Icons load after the rows, so the icon request is awaited separately.
		assertTrue(AppHost.idleUntil(() -> server.log.contains("GET http://203.0.113.10:1593/CodeParity/images/app_bus.png"), 10000));
	}

	@Test
	public void aTappedAppIsDownloadedAndHandedToTheInstaller() throws Exception {
		RecommendListActivity activity = Robolectric.buildActivity(RecommendListActivity.class).setup().get();
		AppHost.idleUntil(() -> activity.listView.getAdapter().getCount() > 0, 15000);
		// Clicking row 0 must raise a confirmation dialog before anything downloads.
		activity.listView.performItemClick(activity.listView.getAdapter().getView(0, null, activity.listView), 0, 0);
		assertTrue(AppHost.idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null, 15000));
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// peekNextStartedActivity leaves the intent in place so getNextStartedActivity can take it
		// next.
		assertTrue(AppHost.idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null, 15000));
		Intent install = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, install.getAction());
		assertEquals("application/vnd.android.package-archive", install.getType());
		File apk = new File(install.getData().getPath());
		// The APK must land under Qhouse/download in external storage, named after the server
		// file.
		assertEquals(new File(Environment.getExternalStorageDirectory(), "Qhouse/download/notes.apk"), apk);
		// Byte-for-byte comparison with the server's data file shows the download was complete.
		assertArrayEquals(server.readData("result/web/203.0.113.10:1593/CodeParity/apps/notes.apk"),
				Files.readAllBytes(apk.toPath()));
	}
}
