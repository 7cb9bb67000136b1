/*
 * Performs plain HTTP GET requests for the update tasks: fetch reads a whole response body into a
 * UTF-8 string, and download streams a body into a stream the caller supplies. Both open the
 * connection the same way, do not follow redirects and use a 10-second connect timeout. Both log
 * any failure and rethrow it after closing what they opened. Download uses a 20-second read
 * timeout where fetch uses 10 seconds.
 */
package com.ralterix.lib.core;

import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.io.ByteArrayOutputStream;

public final class HttpFetcher {
	
	public static String fetch(String url) throws IOException {
		
		HttpURLConnection conn = null;
		InputStream in = null;
		String retData = null;
		
		try {
			
			conn = openConnection2(url);
			conn.setRequestMethod("GET");
			conn.setInstanceFollowRedirects(false);
			conn.setConnectTimeout(HTTP_CONNECT_TIMEOUT);
			conn.setReadTimeout(HTTP_READ_TIMEOUT);
			in = conn.getInputStream();
			int rc = conn.getResponseCode();
			Log.d("HttpDataGetter","rc:" + rc);
			Log.d("HttpDataGetter","content length:" + in.available());
			// Status codes of 400 and above make getInputStream throw before this check; any other
			// code except 200, such as an unfollowed 3xx redirect, leaves retData null.
			if (rc == 200) {
				
				int chunk = 512;
				
				ByteArrayOutputStream bf = new ByteArrayOutputStream();
				byte[] tmpbuf = new byte[chunk];
				int numread = 0;
				// Reading continues until read returns -1; for example, a 1300-byte body needs at
				// least three reads of at most 512 bytes before it is decoded as UTF-8.
				while ((numread = in.read(tmpbuf)) > 0) {
					bf.write(tmpbuf, 0, numread);		
				}
				
				retData = bf.toString("UTF-8");
				Log.d("HttpDataGetter","retData:" + retData);
			
			}
		
		}catch (Exception e) {
			e.printStackTrace();
			// The rethrow still fits the IOException signature, because the try block can only
			// throw IOException or unchecked exceptions.
			throw e;
		}finally {
			
			if (in != null) {
				try {
					in.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			
			if (conn != null) {
				conn.disconnect();
			}
			
		}
		
		return retData;
		
	}
	private static final int HTTP_CONNECT_TIMEOUT = 10000;
    /** 默认网络超时时间=10000 ms */
	private static final int HTTP_READ_TIMEOUT = 10000;
	
	/**
	 * Takes ownership of os, which is closed in the finally block whether the copy succeeds or
	 * fails, so callers must not reuse it.
	 */
	public static void download(String url, OutputStream os) throws IOException{
		HttpURLConnection conn = null;
		InputStream in = null;
		try {
			
			conn = openConnection2(url);
			conn.setRequestMethod("GET");
			conn.setInstanceFollowRedirects(false);
			conn.setConnectTimeout(HTTP_CONNECT_TIMEOUT);
			conn.setReadTimeout(HTTP_READLONG_TIMEOUT);

			in = conn.getInputStream();
		
			byte[] tmpbuf = new byte[512];
            int numread = 0;
            while ((numread = in.read(tmpbuf)) >= 0) {
            	os.write(tmpbuf,0,numread);
            }
            
            Log.i("HttpDataGetter","download data is completed");
            
		}catch(SocketTimeoutException e){
			e.printStackTrace();
			throw e;
		}catch (Exception e) {
			e.printStackTrace();
			throw e;
		}finally{
			
			if (os != null) {
				os.close();
			}

			if (in != null) {
				in.close();
			}
			
			if (conn != null) {
				conn.disconnect();
			}
		}
		
		
	}
	
	private static final int HTTP_READLONG_TIMEOUT = 20000;
	
	/**
	 * The cast requires an http or https URL; other schemes return a connection of another type
	 * and throw ClassCastException.
	 */
	private static HttpURLConnection openConnection2(String url) throws IOException {
		return (HttpURLConnection) new URL(url).openConnection();
	}
	
}
