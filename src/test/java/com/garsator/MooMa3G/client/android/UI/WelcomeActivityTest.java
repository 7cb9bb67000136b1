/*
 * Tests the update check WelcomeActivity runs at launch against a StandInServer, whose request log
 * and data files the assertions read. With the default data, a launch sends a checkVersion request
 * with versionCode 1 and then shows a dialog. Its confirm control downloads the APK and starts an
 * install intent, its cancel control goes on to FristScanMainActivity, and a click on dialogLayout
 * stores the personal_mycard_open_update_check preference so that later launches send no request.
 * Other tests cover a server reporting the same version, and the move to the main screen waiting
 * for the activity to be resumed and happening only once.
 */
package com.garsator.MooMa3G.client.android.UI;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.preference.PreferenceManager;

import com.garsator.MooMa3G.client.android.FristScanMainActivity;
import com.garsator.MooMa3G.client.android.R;

import java.io.File;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import standin.AppHost;
import standin.StandInServer;
import standin.TouchHelper;

@RunWith(RobolectricTestRunner.class)
public class WelcomeActivityTest {

	private StandInServer server;

	@Before
	public void startServer() throws Exception {
		server = new StandInServer(AppHost.DATA).start();
	}

	@After
	public void stopServer() {
		server.stop();
	}

	/** Waits for the update dialog (the checking-for-updates progress shows before it). */
	private static Dialog waitForDialog() {
		// Waits up to 15000 ms for a showing dialog that is not a ProgressDialog. If none appears,
		// the latest dialog, which may be null or the progress dialog, is still returned, and the
		// caller's assertions then fail.
		AppHost.idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
				&& !(ShadowDialog.getLatestDialog() instanceof ProgressDialog), 15000);
		return ShadowDialog.getLatestDialog();
	}

	@Test
	public void newerVersionOffersUpdateThatDownloadsAndInstalls() throws Exception {
		WelcomeActivity activity = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
		Dialog dialog = waitForDialog();
		assertNotNull("update dialog", dialog);
		// server.log keeps requests in arrival order, and entry 0 must be the version check
		// carrying the app's own versionCode, 1.
		assertTrue(server.log.get(0).contains("action=checkVersion&pkg=com.garsator.MooMa3G&versionCode=1"));

		TouchHelper.tap(dialog.findViewById(R.id.dialogConfirm));
		AppHost.idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null, 15000);
		Intent install = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, install.getAction());
		assertEquals("application/vnd.android.package-archive", install.getType());
		File apk = new File(install.getData().getPath());
		// The file the install intent points to must equal MooMa3G-2.0.apk byte for byte, so a
		// partial download fails here.
		assertArrayEquals(server.readData("MooMa3G-2.0.apk"), Files.readAllBytes(apk.toPath()));
	}

	@Test
	public void laterGoesOnToMainScreen() {
		WelcomeActivity activity = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
		TouchHelper.tap(waitForDialog().findViewById(R.id.dialogCancel));
		AppHost.idle();
		assertEquals(FristScanMainActivity.class.getName(),
				shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void dontCheckIsRememberedAndSkipsTheCheck() {
		Robolectric.buildActivity(WelcomeActivity.class).setup();
		// It is this click on dialogLayout, not a button, that must set the preference read below.
		// The first launch's dialog is left open.
		waitForDialog().findViewById(R.id.dialogLayout).performClick();
		WelcomeActivity again = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
		assertTrue(PreferenceManager.getDefaultSharedPreferences(again)
				.getBoolean("personal_mycard_open_update_check", false));
		AppHost.idle();
		// Only the first launch's request is logged, so a size of 1 proves the second launch sent
		// no check.
		assertEquals(1, server.log.size());
		assertEquals(FristScanMainActivity.class.getName(),
				shadowOf(again).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void upToDateVersionGoesStraightOn() throws Exception {
		server.stop();
		// The default server is stopped and replaced by one reading this directory, whose
		// versions.properties gives versionCode 1. That equals what the app sends, so no newer
		// version is offered.
		File data = Files.createTempDirectory("standin").toFile();
		Files.write(new File(data, "versions.properties").toPath(), "com.garsator.MooMa3G.versionCode=1\n".getBytes());
		server = new StandInServer(data).start();
		WelcomeActivity activity = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
		AppHost.idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null, 15000);
		// Some dialog must have been shown and since closed; if no dialog had ever appeared,
		// getLatestDialog would return null and this line would throw.
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		assertEquals(FristScanMainActivity.class.getName(),
				shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void leavingBeforeTheDelayStartsNothingAndComingBackStartsOnce() {
		// The preference is set before launch so the check is skipped, leaving the move to the
		// main screen as the only pending work.
		PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
				.putBoolean("personal_mycard_open_update_check", true).commit();
		ActivityController<WelcomeActivity> controller = Robolectric.buildActivity(WelcomeActivity.class).setup();
		controller.pause();
		AppHost.idle();
		// Pausing before idling must keep the pending start from firing while the activity is not
		// in front.
		assertNull(shadowOf(controller.get()).getNextStartedActivity());
		controller.resume();
		AppHost.idle();
		assertEquals(FristScanMainActivity.class.getName(),
				shadowOf(controller.get()).getNextStartedActivity().getComponent().getClassName());
		// A second null proves the resume queued one start, not two.
		assertNull(shadowOf(controller.get()).getNextStartedActivity());
	}
}
