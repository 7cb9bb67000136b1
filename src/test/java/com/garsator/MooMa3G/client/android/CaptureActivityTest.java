/*
 * Robolectric tests that drive the capture screen end to end: a synthetic NV21 frame holding a
 * code is fed to the camera's preview callback, the test waits for the result screen's intent, and
 * then checks its extras, the vibration, history and favourites. The helpers build on each other:
 * openCapture makes the activity, startCapture brings up its surface and camera, frameOf draws a
 * code into a frame, and scan feeds it and returns the started intent. Preferences written in
 * @Before and openCapture are shared state that every test starts from.
 */
package com.garsator.MooMa3G.client.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.os.Vibrator;
import android.view.SurfaceHolder;

import com.garsator.MooMa3G.client.android.UI.ResultViewActivity;
import com.garsator.MooMa3G.client.android.history.HistoryDatabase;
import com.garsator.MooMa3G.client.android.history.HistoryItem;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.common.BitMatrix;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.AppHost;

@RunWith(RobolectricTestRunner.class)
public class CaptureActivityTest {

	/**
	 * Vibration is switched on before every test so the 200 ms check in the first test has
	 * something to measure.
	 */
	@Before
	public void vibrate() {
		PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
				.putBoolean("preferences_vibrate", true).commit();
	}

	/**
	 * The capture screen as the home panel's camera icon starts it, with the beep off (Robolectric's
	 * MediaPlayer can't load the beep's sound file).
	 */
	public static CaptureActivity openCapture() {
		// Written before buildActivity so the setting is already stored when setup() runs the
		// activity's lifecycle.
		PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
				.putBoolean("preferences_play_beep", false).commit();
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.putExtra("camera_type", "camera");
		// setup() drives create, start and resume, so the returned activity is live.
		return Robolectric.buildActivity(CaptureActivity.class, intent).setup().get();
	}

	/** The capture screen with its preview surface up. */
	static CaptureActivity startCapture() {
		CaptureActivity activity = openCapture();
		SurfaceHolder holder = activity.previewView.getHolder();
		// Robolectric creates no real surface, so each registered callback is invoked by hand; the
		// assertion below checks that the camera then opened.
		for (SurfaceHolder.Callback callback : shadowOf(activity.previewView).getFakeSurfaceHolder().getCallbacks()) {
			callback.surfaceCreated(holder);
		}
		assertNotNull("camera opened", activity.camera);
		return activity;
	}

	/** An NV21 preview frame showing the code (black on white) in its middle. */
	static byte[] frameOf(String text, BarcodeFormat format, int width, int height) throws Exception {
		// QR codes are square at two thirds of the height; 1D formats take two thirds of the width
		// and a third of the height. For a 640x480 preview: QR 320x320, EAN-13 426x160.
		int codeWidth = format == BarcodeFormat.QR_CODE ? height * 2 / 3 : width * 2 / 3;
		int codeHeight = format == BarcodeFormat.QR_CODE ? codeWidth : height / 3;
		// The centring below uses the matrix's own size rather than codeWidth and codeHeight,
		// since the writer can return a different size.
		BitMatrix matrix = new MultiFormatWriter().encode(text, format, codeWidth, codeHeight);
		// NV21 is a full-size luminance plane followed by half as many chroma bytes: 640x480 gives
		// 307200 + 153600 = 460800 bytes.
		byte[] frame = new byte[width * height * 3 / 2];
		// 128 is neutral chroma, so the colour part stays grey; only the luminance plane is
		// overwritten below.
		Arrays.fill(frame, (byte) 128);
		int left = (width - matrix.getWidth()) / 2, top = (height - matrix.getHeight()) / 2;
		for (int y = 0; y < height; y++) {
			for (int x = 0; x < width; x++) {
				int mx = x - left, my = y - top;
				boolean black = mx >= 0 && my >= 0 && mx < matrix.getWidth() && my < matrix.getHeight() && matrix.get(mx, my);
				// Dark 20 and light 235 sit within the video luminance range and give the decoder
				// strong contrast.
				frame[y * width + x] = (byte) (black ? 20 : 235);
			}
		}
		return frame;
	}

	public static Intent scan(String text, BarcodeFormat format) throws Exception {
		CaptureActivity activity = startCapture();
		// The frame is sized to the activity's own preview width and height so it matches what the
		// camera would deliver.
		shadowOf(activity.camera).invokePreviewCallback(frameOf(text, format, activity.previewWidth, activity.previewHeight));
		// Decoding is not finished when the callback returns, so the test waits, up to 15000 ms,
		// for a started activity to appear.
		AppHost.idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null, 15000);
		Intent result = shadowOf(activity).getNextStartedActivity();
		assertNotNull("result screen opened for " + text, result);
		// The capture screen must finish itself after handing off the result.
		assertTrue(activity.isFinishing());
		return result;
	}

	@Test
	public void cameraFrameOpensResultScreenWithTypeAndSavesHistory() throws Exception {
		// Each row holds the content, the format to encode it in and the resultFormat the result
		// screen should receive.
		String[][] codes = { { "http://www.example.com/item?id=7", "QR_CODE", "URI" },
				{ "tel:+8613800138000", "QR_CODE", "TEL" }, { "6901234567892", "EAN_13", "PRODUCT" } };
		for (String[] code : codes) {
			Intent result = scan(code[0], BarcodeFormat.valueOf(code[1]));
			assertEquals(ResultViewActivity.class.getName(), result.getComponent().getClassName());
			Bundle extras = result.getExtras();
			assertEquals(code[0], extras.getString("tmp"));
			assertEquals(code[2], extras.getString("resultFormat"));
			assertEquals("scan", extras.getString("camera"));
			assertEquals(0, extras.getInt("ITEM_NUMBER"));
			assertEquals("decode", extras.getString("decodeOrencode"));
			assertTrue(extras.getByteArray("barcode").length > 0);
		}
		// Vibration was switched on in @Before; the shadow reports the last duration, expected to
		// be 200 ms.
		Vibrator vibrator = (Vibrator) RuntimeEnvironment.getApplication().getSystemService(Context.VIBRATOR_SERVICE);
		assertEquals(200, shadowOf(vibrator).getMilliseconds());
		// A fresh capture activity serves only as a Context for the database; the three scans
		// above must leave three decode history rows.
		CaptureActivity activity = startCapture();
		assertEquals(3, new HistoryDatabase(activity).loadHistory("decode").size());
	}

	@Test
	public void starOnAFreshScanMarksAndUnmarksItsFavourite() throws Exception {
		// The result screen is built from the exact intent the scan produced.
		ResultViewActivity result = Robolectric.buildActivity(ResultViewActivity.class,
				scan("MooMa Note", BarcodeFormat.QR_CODE)).setup().get();
		HistoryDatabase database = new HistoryDatabase(result);
		// The first click stores the scan as a favourite and the second removes it, so the order
		// of clicks matters.
		result.findViewById(R.id.favoriteCheckBox).performClick();
		assertEquals("MooMa Note", ((HistoryItem) database.loadFavorites("decode").get(0)).result.text);
		result.findViewById(R.id.favoriteCheckBox).performClick();
		assertTrue(database.loadFavorites("decode").isEmpty());
	}

	@Test
	public void savingOffKeepsScanOutOfHistory() throws Exception {
		CaptureActivity first = startCapture();
		// Saving is turned off after the first activity exists but before scan starts its own
		// capture screen; the zero count below shows the setting was honoured.
		PreferenceManager.getDefaultSharedPreferences(first).edit().putBoolean("preferences_save", false).commit();
		scan("http://www.example.com/", BarcodeFormat.QR_CODE);
		assertEquals(0, new HistoryDatabase(first).loadHistory("decode").size());
	}

	@Test
	public void frameWithoutCodeAsksForTheNextFrame() throws Exception {
		CaptureActivity activity = startCapture();
		// Same NV21 size as a real frame; every byte set to 200 gives a flat grey image with no
		// code.
		byte[] blank = new byte[activity.previewWidth * activity.previewHeight * 3 / 2];
		Arrays.fill(blank, (byte) 200);
		shadowOf(activity.camera).invokePreviewCallback(blank);
		AppHost.idle();
		// No result screen after the blank frame means capture stayed open and waited for more
		// frames.
		assertEquals(null, shadowOf(activity).peekNextStartedActivity());
		// the next frame, with a code, is decoded
		shadowOf(activity.camera).invokePreviewCallback(frameOf("hello", BarcodeFormat.QR_CODE, activity.previewWidth, activity.previewHeight));
		AppHost.idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null, 15000);
		// "hello" is plain text, so its resultFormat is TEXT.
		assertEquals("TEXT", shadowOf(activity).getNextStartedActivity().getStringExtra("resultFormat"));
	}
}
