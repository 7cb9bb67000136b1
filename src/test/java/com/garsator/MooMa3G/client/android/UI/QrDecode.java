/*
 * Turns a bitmap, an image file or an ImageView's bitmap into the text of the code it shows, using
 * ZXing's MultiFormatReader.
 */
package com.garsator.MooMa3G.client.android.UI;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.MultiFormatReader;

import java.io.File;
import java.nio.file.Files;
import java.util.EnumMap;
import java.util.Map;

/** Reads codes back with ZXing, for the tests of the create and card screens. */
public final class QrDecode {

	public static String decode(Bitmap bitmap) throws Exception {
		int width = bitmap.getWidth();
		int height = bitmap.getHeight();
		int[] pixels = new int[width * height];
		// Copies all ARGB pixels row by row with stride width, the layout RGBLuminanceSource
		// expects.
		bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
		Map<DecodeHintType, Object> hints = new EnumMap<DecodeHintType, Object>(DecodeHintType.class);
		hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
		hints.put(DecodeHintType.CHARACTER_SET, "UTF-8");
		// TRY_HARDER makes the reader search more thoroughly and CHARACTER_SET fixes UTF-8 for the
		// text; when no code is found ZXing throws instead of returning null.
		return new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(
				new RGBLuminanceSource(width, height, pixels))), hints).getText();
	}

	public static String decodeFile(String path) throws Exception {
		byte[] data = Files.readAllBytes(new File(path).toPath());
		return decode(BitmapFactory.decodeByteArray(data, 0, data.length));
	}

	public static Bitmap shown(ImageView view) {
		// Throws ClassCastException if the view's drawable is not a BitmapDrawable.
		return ((BitmapDrawable) view.getDrawable()).getBitmap();
	}
}
