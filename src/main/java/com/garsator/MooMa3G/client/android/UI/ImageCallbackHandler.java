package com.garsator.MooMa3G.client.android.UI;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.widget.ImageView;

/**
 * Receives the bitmap ImageDownloadThread loaded (null on failure) and hands it to the callback
 * with its image view.
 */
final class ImageCallbackHandler extends Handler {

	private final ImageCallback callback;
	private final ImageView imageView;

	ImageCallbackHandler(ImageLoader loader, ImageCallback callback, ImageView imageView, String url) {
		this.callback = callback;
		this.imageView = imageView;
	}

	@Override
	public final void handleMessage(Message msg) {
		callback.showImage((Bitmap) msg.obj, imageView);
	}
}
