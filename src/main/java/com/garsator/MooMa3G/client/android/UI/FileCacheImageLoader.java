package com.garsator.MooMa3G.client.android.UI;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import com.garsator.MooMa3G.client.android.R;

/**
 * Loads images for ImageViews through a file cache in fileCache.dir and a pool of five
 * download threads.
 */
public final class FileCacheImageLoader {
	
	AppStorage fileCache;
	MemoryCache memoryCache = new MemoryCache();
	/**
	 * Maps each ImageView to the URL it should show now. Weak keys let discarded views be
	 * collected, and the synchronized wrapper is needed because pool threads read it.
	 */
	Map imageUrls = Collections.synchronizedMap(new WeakHashMap());
	ExecutorService executorService;
	
	final int stubImageId = R.drawable.loading;

	
	public FileCacheImageLoader(Context context){
		fileCache = new AppStorage(context);
		executorService = Executors.newFixedThreadPool(5);
	}
	
	/**
	 * True when the view maps to a different URL or to none, so a result for photo.url is stale
	 * and must not be shown.
	 */
	final boolean isImageViewReused(ImageToLoad photo){

		String s = (String)imageUrls.get(photo.imageView);
		if(s == null || !s.equals(photo.url))
			return true;
		else
			return false;
	}
	
	/**
	 * Checks the disk cache first. Otherwise it downloads into the cache file and decodes from
	 * that file, so both paths get the same downsampling. Returns null on any failure, and a
	 * failed download leaves no cache file.
	 */
	final Bitmap getBitmap(String s)
	{
		Bitmap bitmap=null;
		
		// 缓存文件名为 URL 的哈希值
		File file = new File(fileCache.dir, String.valueOf(s.hashCode()));
		bitmap = decodeFile(file);
		if(bitmap != null)
            return bitmap;
        try
        {
        Bitmap bitmap1;
        
        HttpURLConnection httpurlconnection = (HttpURLConnection)(new URL(s)).openConnection();
        httpurlconnection.setConnectTimeout(30000);
        httpurlconnection.setReadTimeout(30000);
        httpurlconnection.setInstanceFollowRedirects(true);
        InputStream inputstream = httpurlconnection.getInputStream();
        OutputStream outputstream = new FileOutputStream(file);
        try
        {
        copyStream(inputstream, outputstream);
        }
        finally
        {
        outputstream.close();
        inputstream.close();
        httpurlconnection.disconnect();
        }
        
        bitmap1 = decodeFile(file);
        bitmap = bitmap1;
        }
        catch(Exception exception)
        {
        exception.printStackTrace();
        file.delete();
        return bitmap;
        }
        return bitmap;
	}
	
	 /**
	  * Decodes in two passes: bounds only, then a decode with the derived sample size. For
	  * example, 1000x800 gives k = 8 and a bitmap of about 125x100. A missing file gives null, and
	  * an undecodable one gives null after a k of 1.
	  */
	 private static Bitmap decodeFile(File file)
	    {
	        Bitmap bitmap = null;
	        try
	        {
	            android.graphics.BitmapFactory.Options options = new android.graphics.BitmapFactory.Options();
	            options.inJustDecodeBounds = true;
	            FileInputStream fileinputstream = new FileInputStream(file);
	            android.graphics.BitmapFactory.decodeStream(fileinputstream, null, options);
	            fileinputstream.close();
	            int i = options.outWidth;
	            int j = options.outHeight;
	            // 按 2 的幂缩小，直到宽或高不足 140
	            int k = 1;
	            for(; i / 2 >= 70 && j / 2 >= 70; k <<= 1)
	            {
	                i /= 2;
	                j /= 2;
	            }
	            android.graphics.BitmapFactory.Options options1 = new android.graphics.BitmapFactory.Options();
	            options1.inSampleSize = k;
	            FileInputStream fileinputstream1 = new FileInputStream(file);
	            bitmap = android.graphics.BitmapFactory.decodeStream(fileinputstream1, null, options1);
	            fileinputstream1.close();
	        }
	        catch(IOException ioexception) { }
	        return bitmap;
	    }
	 
	 /**
	  * Copies in 1 KB chunks until end of stream. It closes neither stream; the caller closes
	  * them. A read or write error is passed on to the caller.
	  */
	 private static void copyStream(InputStream inputstream, OutputStream outputstream) throws IOException
	    {
	        byte abyte0[] = new byte[1024];
        try
        {
	        do
	        {
	            int i = inputstream.read(abyte0, 0, 1024);
	            if(i == -1)
	                return;
	            outputstream.write(abyte0, 0, i);
	        } while(true);
        }
        catch(IOException exception) {
        	throw exception;
        }
	    }
}
