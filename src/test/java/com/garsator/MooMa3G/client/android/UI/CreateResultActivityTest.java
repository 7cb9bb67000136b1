/*
 * Opens the create-result screen for a MATMSG text with type 4 and checks the QR it shows: picked
 * foreground, background and corner colours, a gradient, saving into a CreateQR folder, and the
 * favourite star on the newest history entry. The colour pickers are driven by raw touches at
 * computed points, and QrDecode reads the shown or saved bitmap back to prove the code still
 * decodes.
 */
package com.garsator.MooMa3G.client.android.UI;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import com.garsator.MooMa3G.client.android.R;
import com.garsator.MooMa3G.client.android.history.HistoryDatabase;
import com.garsator.MooMa3G.client.android.history.HistoryItem;
import com.garsator.MooMa3G.client.android.result.EncodeHandlerFactory;
import com.google.zxing.BarcodeFormat;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.TouchHelper;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CreateResultActivityTest {

	private static final String TEXT = "MATMSG:TO:li@example.com; SUB:Hi; BODY:See you;";

	private static CreateResultActivity open(String text, int type) {
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setClassName("com.garsator.MooMa3G", CreateResultActivity.class.getName());
		intent.putExtra("type", type);
		intent.putExtra("text_share", text);
		return Robolectric.buildActivity(CreateResultActivity.class, intent).setup().get();
	}

	/** Opens a picker from its frame and picks as a finger does: a colour on the ring, then the centre. */
	private static void pick(CreateResultActivity activity, int frame, double angle) {
		TouchHelper.tap(activity.findViewById(frame));
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		// The picker is the first child of the dialog's content frame.
		View picker = ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
		DisplayMetrics screen = activity.getResources().getDisplayMetrics();
		// The test expects the picker to be 90% of the screen width by 60% of its height, with its
		// centre 50 above the middle.
		int width = (int) (screen.widthPixels * .9f);
		int height = (int) (screen.heightPixels * .6f);
		float cx = width / 2, cy = height / 2 - 50;
		// For a screen 320 pixels wide: width 288, half 144, 144 × 0.7 = 100.8, minus 72 × 0.6 =
		// 43.2, gives a ring radius of 57.6.
		float ring = (width / 2) * 0.7f - 72 * 0.6f;
		// Angle 0 lies right of the centre; because screen y grows downward, 2π/3 lies below and
		// to the left.
		float x = cx + ring * (float) Math.cos(angle), y = cy + ring * (float) Math.sin(angle);
		// A down and up on the ring chooses a colour; a second down and up on the centre confirms
		// it.
		touch(picker, MotionEvent.ACTION_DOWN, x, y);
		touch(picker, MotionEvent.ACTION_UP, x, y);
		touch(picker, MotionEvent.ACTION_DOWN, cx, cy);
		touch(picker, MotionEvent.ACTION_UP, cx, cy);
		assertFalse("picking the centre closes the dialog", dialog.isShowing());
	}

	private static void touch(View view, int action, float x, float y) {
		long now = SystemClock.uptimeMillis();
		MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
		view.dispatchTouchEvent(event);
		event.recycle();
	}

	@Test
	public void pickedColoursShowInTheCode() throws Exception {
		CreateResultActivity activity = open(TEXT, 4);
		pick(activity, R.id.shareFrameThree, 0); // foreground: red, at angle 0 of the ring
		pick(activity, R.id.shareFrameFour, Math.PI); // background: cyan, half way round
		pick(activity, R.id.shareFrameSix, 2 * Math.PI / 3); // corners: blue, a third of the way
		Bitmap qr = QrDecode.shown(activity.qrImageView);
		// Pixel 0,0 lies in the margin, so it shows the background.
		assertEquals(Color.CYAN, qr.getPixel(0, 0));
		int corner = 0;
		// Walks down the diagonal through the background margin to the first pixel of the top-left
		// finder pattern.
		while (qr.getPixel(corner, corner) == Color.CYAN) {
			corner++;
		}
		assertEquals("the finder corner", Color.BLUE, qr.getPixel(corner, corner));
		int x = qr.getWidth() / 2, y = qr.getHeight() / 2;
		// From the middle, walks right past background to the first foreground module.
		while (qr.getPixel(x, y) == Color.CYAN) {
			x++;
		}
		assertEquals("a module in the middle", Color.RED, qr.getPixel(x, y));
		assertEquals(TEXT, QrDecode.decode(qr));
	}

	@Test
	public void gradientFadesTheCode() {
		CreateResultActivity activity = open(TEXT, 4);
		pick(activity, R.id.shareFrameFive, 0);
		Bitmap qr = QrDecode.shown(activity.qrImageView);
		// Alpha is read at the top and bottom of the left edge: the top must already be below 255
		// and the bottom lower still.
		int top = Color.alpha(qr.getPixel(0, 0)), bottom = Color.alpha(qr.getPixel(0, qr.getHeight() - 1));
		assertTrue("top " + top + ", bottom " + bottom, top < 255 && bottom < top);
	}

	@Test
	public void saveWritesThePictureToTheGalleryFolder() throws Exception {
		CreateResultActivity activity = open(TEXT, 4);
		TouchHelper.tap(activity.findViewById(R.id.shareFrameTwo));
		// No idle follows the tap, so the file must exist as soon as the tap returns.
		File saved = new File(activity.savedImagePath);
		assertTrue(saved.getPath(), saved.isFile());
		assertEquals("CreateQR", saved.getParentFile().getName());
		assertEquals(TEXT, QrDecode.decodeFile(saved.getPath()));
	}

	@Test
	public void starMarksTheNewestCreatedCodeAsFavourite() {
		CreateResultActivity activity = open(TEXT, 4);
		// Saves one created record so that entry 0 of the encode history is this code; each click
		// of the star checkbox then flips its favourite flag.
		com.b.a.ScanResult record = new com.b.a.ScanResult(TEXT, null, null, BarcodeFormat.QR_CODE, System.currentTimeMillis(), "encode");
		HistoryDatabase history = new HistoryDatabase(activity);
		history.saveScanIfEnabled(record, EncodeHandlerFactory.create(activity, record));
		CheckBox star = activity.findViewById(R.id.beepCheckBox);
		star.performClick();
		assertTrue(((HistoryItem) history.loadHistory("encode").get(0)).result.favorite);
		assertEquals(activity.getString(R.string.favorite_success), ShadowToast.getTextOfLatestToast());
		star.performClick();
		assertFalse(((HistoryItem) history.loadHistory("encode").get(0)).result.favorite);
	}

	@Test
	public void productShareImageIsSavedWithItsBarcode() throws Exception {
		String path = QrCodeHelper.createShareImage(RuntimeEnvironment.getApplication(), "6901234567892");
		assertEquals("6901234567892", QrDecode.decodeFile(path));
	}
}
