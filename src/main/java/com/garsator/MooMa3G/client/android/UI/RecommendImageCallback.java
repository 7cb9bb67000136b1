package com.garsator.MooMa3G.client.android.UI;

import android.graphics.Bitmap;
import android.widget.ImageView;

/**
 * Puts a downloaded app icon into its row; a failed download leaves the default icon.
 */
final class RecommendImageCallback implements ImageCallback {
	@Override
	public final void showImage(Bitmap bitmap, ImageView imageView) {
		if (bitmap != null) {
			imageView.setImageBitmap(bitmap);
		}
	}
}
