package com.garsator.MooMa3G.client.android.UI;

import android.graphics.Bitmap;
import android.util.Log;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 缓存到内存中。
 */
public final class MemoryCache {

    /**
     * Access order means every get moves the entry to the end. The synchronized wrapper guards
     * that reordering across threads.
     */
    Map cache = Collections.synchronizedMap(
            new LinkedHashMap(10, 1.5f, true));//Last argument true for LRU ordering
    
    long size = 0;//current allocated size
    long maxSize = 1000000;//max memory used by the cache in bytes

    public MemoryCache() {
        //use 25% of available heap size
        this.maxSize = Runtime.getRuntime().maxMemory() / 4;
        Log.i("MemoryCache", "MemoryCache will use up to " + this.maxSize / 1024. / 1024. + "MB");
    }

    /**
     * Returns null when the URL is not cached.
     */
    public final Bitmap get(String id) {
        try {
            if (!this.cache.containsKey(id)) {
                return null;
            }
            return (Bitmap) this.cache.get(id);
        } catch (NullPointerException ex) {
            return null;
        }
    }

    static long sizeOf(Bitmap bitmap) {
        if (bitmap == null) {
            return 0;
        }
        // Example: a 100x100 ARGB_8888 bitmap has 400 row bytes, so 40000 bytes.
        return bitmap.getRowBytes() * bitmap.getHeight();
    }
}
