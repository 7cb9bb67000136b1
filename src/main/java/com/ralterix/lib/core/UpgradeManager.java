/*
 * Entry point for the update flow: checkUpdate and startDownload each start a new background task
 * that reports to the callback given at construction, and installApk hands a downloaded APK to the
 * system installer. The stored context supplies the private files directory that both getFilesPath
 * and the download task use.
 */
package com.ralterix.lib.core;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import java.io.File;
import java.io.IOException;

public final class UpgradeManager{

	UpdateCallback callback;
	Context context;
	public UpgradeManager(UpdateCallback callback,Context context){
		this.callback = callback;
		this.context = context;
	}
	

	public String filesPath;
	
	/**
	 * Appends with '&' and no encoding, so baseUrl must already carry a query; for example,
	 * "…?a=1", "x.y", 12 gives "…?a=1&pkg=x.y&versionCode=12".
	 */
	public static String buildUrl(String baseUrl,String packageName,int versionCode){
		
		baseUrl += "&pkg="+packageName;
		baseUrl += "&versionCode="+versionCode;
		return baseUrl;		
	} 
	
	
	public static void installApk(Context context,String apkName){
		
		String apkPath = apkName;
		// Mode 644 makes the file in the private directory readable by other processes; an exec
		// failure is only logged, and the install is attempted anyway.
		String command = "chmod 644 " + apkPath; 
		Runtime runtime = Runtime.getRuntime(); 
		try { 
			 runtime.exec(command);
			 Log.d("UpgradeManager", "chmod is finished");
		} catch (IOException e) { 
			 e.printStackTrace(); 
		}
		
		Log.i("UpgradeManager","apkPath:" + apkPath);
		
		Intent i = new Intent(Intent.ACTION_VIEW);
		// apkName must be a full path, such as getFilesPath() plus the bare name the download task
		// reports.
		i.setDataAndType(Uri.fromFile(new File(apkPath)), "application/vnd.android.package-archive");
		context.startActivity(i);			

	}
	
	public final String getFilesPath(){
		//files/
		filesPath = context.getFilesDir().getAbsolutePath() + "/";  
		return filesPath;
	}

	
	public final void checkUpdate(String url){
		// Each call builds a fresh task, since an AsyncTask instance can be executed only once.
		new CheckUpdateTask(this).execute(url);
	}
	
	public final void startDownload(String url){
		new DownloadApkTask(this).execute(url);
	}
	
}
