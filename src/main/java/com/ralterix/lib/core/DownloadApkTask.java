/*
 * Downloads an APK on a background thread into the app's private files directory as temp.apk and
 * reports the outcome through the owner's callback. Before downloading, it deletes every file
 * ending in .apk in that directory, so only the newest download remains. On success the callback
 * gets result code 2 and the bare file name, not the full path.
 */
package com.ralterix.lib.core;

import android.os.AsyncTask;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.SocketTimeoutException;
import java.net.URLDecoder;
import java.net.URLEncoder;

final class DownloadApkTask extends AsyncTask<String, Void, String> {

	private String errorMessage;

	@Override
	protected final String doInBackground(String... params) {
		
		
		
		File[] files = owner.context.getFilesDir().listFiles();
		for (int i = 0; i < files.length; i++) {  
            if (files[i].getName().endsWith(".apk")) //判断文件名是否为apk文件  
            {  
               files[i].delete();
            }  
        } 
        
        Log.i("UpgradeManager","start download apk--");     
		
		String url = params[0];
		String fileName = "temp.apk";

		try {
			String path = owner.getFilesPath() + fileName;

			File updateFile = new File(path);
			File dir = updateFile.getParentFile();
			if (!dir.exists()) {
				dir.mkdirs();
			}
			
			// HttpFetcher.download closes this stream itself, also when the download fails.
			FileOutputStream fos = new FileOutputStream(updateFile);
			// Encoding as UTF-8 and then decoding as ISO-8859-1 leaves ASCII characters unchanged
			// but replaces each non-ASCII character with one Latin-1 character per UTF-8 byte
			// before the URL is opened.
			HttpFetcher.download(URLDecoder.decode(URLEncoder.encode(url,"UTF-8"),"ISO-8859-1"), fos);		
			return fileName;
			
		} catch (SocketTimeoutException sockete) {
			errorMessage = "socket timeout!";
			sockete.printStackTrace();
		}catch (IOException e) {
			e.printStackTrace();
			errorMessage = e.getMessage();
		}catch (Exception e) {
			e.printStackTrace();
			errorMessage = e.getMessage();
		}
		
		return null;
			
	}
	

	@Override
	protected final void onPostExecute(String result) {

		// As in the update check, a recorded error wins; a null result with no error gives a fixed
		// unknown-error message.
		if (errorMessage == null) {
			if (result != null) {
				owner.callback.onSuccess(2, result);			
			} else {
				owner.callback.onError("未知错误!");
			}
		}else{
			owner.callback.onError(errorMessage);
		}
	
	}

	final UpgradeManager owner;

	// -- HTTP REQUEST TASK
	
	DownloadApkTask(UpgradeManager owner) {
		super();
		this.owner = owner;
	}
}
