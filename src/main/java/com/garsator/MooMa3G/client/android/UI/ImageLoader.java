package com.garsator.MooMa3G.client.android.UI;

import android.graphics.Bitmap;
import android.widget.ImageView;

import java.lang.ref.SoftReference;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class ImageLoader
{
	/**
	 * This is static, so every loader shares the cache. Soft references let the garbage collector
	 * drop bitmaps under memory pressure. It is synchronized because the download threads write it.
	 */
	static Map cache = Collections.synchronizedMap(new HashMap());// 缓存下载过的图片
	/**
	 * Returns a cached bitmap, or null after starting a download thread. A cleared reference
	 * counts as a miss.
	 */
	public final Bitmap loadImage(String url,ImageView imageView, ImageCallback callback)
	{
		if(cache.containsKey(url)){
			SoftReference softReference = (SoftReference)cache.get(url);
			Bitmap bitmap = (Bitmap) softReference.get();// 从软引用中获取图片

			if(bitmap != null) {
				return bitmap;
			}
		}
		
		ImageCallbackHandler handler = new ImageCallbackHandler(this, callback, imageView, url);
		new ImageDownloadThread(this, url, handler).start();

		return null;
	}

	
}
