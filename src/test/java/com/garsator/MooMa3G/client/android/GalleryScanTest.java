/*
 * Checks that a picture picked from the gallery on the home panel is decoded and opens the result
 * screen. picture() draws a code with zxing onto a white java.awt image and writes it as PNG.
 * pick() taps the gallery frame, answers the picker with that file, and returns whatever screen
 * started next.
 */
package com.garsator.MooMa3G.client.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.garsator.MooMa3G.client.android.UI.ResultViewActivity;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.common.BitMatrix;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import standin.AppHost;
import standin.StandInServer;
import standin.TouchHelper;

/** A picture picked from the gallery on the home panel goes to the result screen. */
@RunWith(RobolectricTestRunner.class)
public class GalleryScanTest {

	private StandInServer server;

	@Before
	public void startServer() throws Exception {
		server = new StandInServer(AppHost.DATA).start();
	}

	@After
	public void stopServer() {
		server.stop();
	}

	/** A PNG picture of the code (null text: a picture with no code), with a margin round it, as a camera app saves it. */
	public static File picture(String text, BarcodeFormat format) throws Exception {
		// The 400 by 300 canvas is filled white first; TYPE_INT_RGB has no alpha, so 0xFFFFFF is
		// white and 0 is black.
		BufferedImage image = new BufferedImage(400, 300, BufferedImage.TYPE_INT_RGB);
		for (int y = 0; y < 300; y++) {
			for (int x = 0; x < 400; x++) {
				image.setRGB(x, y, 0xFFFFFF);
			}
		}
		if (text != null) {
			// QR codes are asked for at 240 by 240 and other formats at 300 by 150; the writer may
			// return a larger matrix, so placement uses the matrix's own size.
			BitMatrix matrix = new MultiFormatWriter().encode(text, format, format == BarcodeFormat.QR_CODE ? 240 : 300,
					format == BarcodeFormat.QR_CODE ? 240 : 150);
			for (int y = 0; y < matrix.getHeight(); y++) {
				for (int x = 0; x < matrix.getWidth(); x++) {
					if (matrix.get(x, y)) {
						// Centres the code: a 240 by 240 matrix starts at 80, 30 and a 300 by 150
						// one at 50, 75, which leaves a white margin.
						image.setRGB(x + (400 - matrix.getWidth()) / 2, y + (300 - matrix.getHeight()) / 2, 0);
					}
				}
			}
		}
		// A new temp file in the app's cache folder on each call, so repeated picks never
		// overwrite each other.
		File file = File.createTempFile("picked", ".png", RuntimeEnvironment.getApplication().getCacheDir());
		ImageIO.write(image, "png", file);
		return file;
	}

	/** Taps the gallery frame, picks the picture, and returns the screen the app opens (or null). */
	public static Intent pick(File picture) {
		FristScanMainActivity main = Robolectric.buildActivity(FristScanMainActivity.class).setup().get();
		TouchHelper.tap(main.galleryFrame);
		ShadowActivity.IntentForResult chooser = shadowOf(main).getNextStartedActivityForResult();
		assertEquals(Intent.ACTION_GET_CONTENT, chooser.intent.getAction());
		assertEquals("image/*", chooser.intent.getType());
		// Started-for-result intents and plainly started intents sit in separate shadow queues, so
		// this drains the picker from the plain queue and the final read returns the screen opened
		// after decoding.
		shadowOf(main).getNextStartedActivity(); // the picker itself
		shadowOf(main).receiveResult(chooser.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
		AppHost.idle();
		// null when the decoded picture started nothing.
		return shadowOf(main).getNextStartedActivity();
	}

	@Test
	public void pictureOfCodeOpensResultScreenWithItsType() throws Exception {
		// Each row holds the text, the zxing format name for valueOf, and the type the result
		// screen must receive.
		String[][] codes = { { "http://www.example.com/item?id=7", "QR_CODE", "URI" },
				{ "tel:+8613800138000", "QR_CODE", "TEL" }, { "6901234567892", "EAN_13", "PRODUCT" } };
		for (String[] code : codes) {
			Intent result = pick(picture(code[0], BarcodeFormat.valueOf(code[1])));
			assertEquals(ResultViewActivity.class.getName(), result.getComponent().getClassName());
			assertEquals(code[0], result.getStringExtra("tmp"));
			assertEquals(code[2], result.getStringExtra("resultFormat"));
			assertEquals("scan", result.getStringExtra("camera"));
			assertEquals("decode", result.getStringExtra("decodeOrencode"));
			assertTrue(result.getByteArrayExtra("barcode").length > 0);
		}
	}

	@Test
	public void pictureWithoutCodeSaysSo() throws Exception {
		// With null text nothing is drawn and the format is never read, so the picture is plain
		// white.
		assertNull(pick(picture(null, null)));
		assertEquals(RuntimeEnvironment.getApplication().getString(R.string.msg_decode_faild), ShadowToast.getTextOfLatestToast());
	}
}
