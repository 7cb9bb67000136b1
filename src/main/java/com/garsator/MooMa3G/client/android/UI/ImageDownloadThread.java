/*
 * Downloads one image by HTTP GET on its own thread, decodes it into a Bitmap, stores a soft
 * reference to the result in ImageLoader's shared cache under the URL string, and posts the bitmap
 * to the given Handler as message 0, so the handler's thread receives the result.
 */
package com.garsator.MooMa3G.client.android.UI;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Message;

import java.io.InputStream;
import java.lang.ref.SoftReference;
import java.net.HttpURLConnection;
import java.net.URL;

final class ImageDownloadThread extends Thread {
    private final String url;

    private final Handler handler;

    final ImageLoader owner;

    ImageDownloadThread(ImageLoader owner2, String imageUrl, Handler handler) {
        super();
        this.owner = owner2;
        this.url = imageUrl;
        this.handler = handler;
    }

    @Override
    public final void run() {

        Bitmap bm = null;

        try {
            byte[] data = null;

            URL url = new URL(this.url);
            HttpURLConnection httpConnection = (HttpURLConnection) url
                    .openConnection();
            httpConnection.setRequestMethod("GET");
            // Only the connect phase is limited, to 5000 ms; no read timeout is set.
            httpConnection.setConnectTimeout(5000);
            InputStream inputStream = null;
            if (httpConnection.getResponseCode() == 200) {
                inputStream = httpConnection.getInputStream();
            }
            data = StreamUtils.readFully(inputStream);
            if (data.length != 0) {
                bm = BitmapFactory.decodeByteArray(data, 0, data.length);
            }

        } catch (Exception e) {
            // Any failure while connecting, reading or decoding is printed and leaves bm null, and
            // the caching and message below still run, so message 0 can carry a null obj.
            e.printStackTrace();
        }
        ImageLoader.cache.put(this.url, new SoftReference<Bitmap>(bm));
        Message msg = handler.obtainMessage(0, bm);
        handler.sendMessage(msg);
    }

}
