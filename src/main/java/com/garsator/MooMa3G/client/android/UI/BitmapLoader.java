/*
 * Runs on the loader's thread pool for one request: it reads or downloads the bitmap, stores it in
 * the memory cache while keeping a running size total, trims the cache when that total passes its
 * limit, and hands the result to the UI thread.
 */
package com.garsator.MooMa3G.client.android.UI;

import android.app.Activity;
import android.graphics.Bitmap;
import android.util.Log;

import java.util.Iterator;
import java.util.Map;

final class BitmapLoader
    implements Runnable
{

    ImageToLoad photo;
    final FileCacheImageLoader loader;

    BitmapLoader(FileCacheImageLoader loader, ImageToLoad photo)
    {
        super();
        this.loader = loader;
    	this.photo = photo;
    }

    @Override
    public final void run()
    {

    	// Skips all work when the view is no longer mapped to this URL.
    	if(loader.isImageViewReused(photo))
            return;
        Bitmap bitmap = loader.getBitmap(photo.url);
        
        MemoryCache cache = loader.memoryCache;
        String key = photo.url;
        try
        {
        	// Subtracts the size of a bitmap being replaced, so the total counts each key once.
        	if(cache.cache.containsKey(key))
        		cache.size -= MemoryCache.sizeOf((Bitmap)cache.cache.get(key));
        	cache.cache.put(key, bitmap);
        	cache.size += MemoryCache.sizeOf(bitmap);
        	Log.i("MemoryCache", "cache size=" + cache.size + " length=" + cache.cache.size());
        	if(cache.size > cache.maxSize)
        	{
        		// Removes entries in the map's iteration order until the total is at or under the
        		// limit or the map is empty.
        		Iterator iterator = cache.cache.entrySet().iterator();
        		do
        		{
        			if(!iterator.hasNext())
        				break;
        			Map.Entry entry = (Map.Entry)iterator.next();
        			cache.size -= MemoryCache.sizeOf((Bitmap)entry.getValue());
        			iterator.remove();
        			if(cache.size <= cache.maxSize)
        				break;
        		} while(true);
        		Log.i("MemoryCache", "Clean cache. New size " + cache.cache.size());
        	}
        }
        catch(Throwable throwable)
        {
        throwable.printStackTrace();
        }

        // Checked again because the view may have been rebound while the bitmap was loading.
        if(loader.isImageViewReused(photo))
            return;
        // The view's context must be an Activity for the cast below, and the displayer then
        // touches the view on the UI thread.
        BitmapDisplayer bitmapdisplayer = new BitmapDisplayer(loader, bitmap, photo);
        
        ((Activity)photo.imageView.getContext()).runOnUiThread(bitmapdisplayer);
    }
}
