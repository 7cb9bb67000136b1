/*
 * Runs an update check on a background thread: it downloads a JSON document from the given URL,
 * turns it into an UpdateInfo and reports back through the owning UpgradeManager's callback on the
 * main thread. doInBackground records any failure in errorMessage, and onPostExecute lets that
 * field decide between onError and onSuccess with result code 1.
 */
package com.ralterix.lib.core;

import android.os.AsyncTask;

import java.net.SocketTimeoutException;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

final class CheckUpdateTask extends AsyncTask<String, Void, UpdateInfo> {

	private String errorMessage;

	@Override
	protected final UpdateInfo doInBackground(String... params) {
		
		UpdateInfo updateInfo = null;
		
		String url = params[0];
				
		try {
			
			String jsonDatas = HttpFetcher.fetch(url);
				
			JSONTokener jSONTokener = new JSONTokener(jsonDatas);
			// The cast expects the body to be a JSON object; a top-level array or plain value
			// throws ClassCastException, which falls through to the generic catch.
			JSONObject jSONObject = (JSONObject) jSONTokener.nextValue();
			updateInfo = new UpdateInfo();
			
			// Each field is read as a string and then parsed, so "needUpdate": true and
			// "needUpdate": "true" both count; any other text, such as "yes", yields false, and
			// the version fields are then not required.
			boolean needUpdate = Boolean.parseBoolean(jSONObject.getString("needUpdate"));
			
			if(needUpdate){

				String packageName = jSONObject.getString("pkg");
				String versionName = jSONObject.getString("versionName");
				// A missing key throws JSONException and a non-numeric versionCode throws
				// NumberFormatException; either way errorMessage is set, and onPostExecute ignores
				// the partly filled UpdateInfo.
				int versionCode = Integer.parseInt(jSONObject.getString("versionCode"));
				String downloadUrl = jSONObject.getString("downloadURL");
				
				updateInfo.needUpdate = true;
				updateInfo.packageName = packageName;
				updateInfo.versionName = versionName;
				updateInfo.versionCode = versionCode;
				updateInfo.downloadUrl = downloadUrl;			
	
				
			}else{
				
				updateInfo.needUpdate = false;
				
			}
	
		} catch (JSONException e) {
			errorMessage = e.getMessage();
			e.printStackTrace();
		} catch (SocketTimeoutException sockete) {
			errorMessage = "socket timeout!";
			sockete.printStackTrace();
		} catch (Exception e) {
			errorMessage = e.getMessage();
			e.printStackTrace();
		}
		
		return updateInfo;
			
	}
	

	@Override
	protected final void onPostExecute(UpdateInfo result) {

		// A stored error takes precedence over a non-null result.
		if (errorMessage == null) {
			if (result != null) {
				owner.callback.onSuccess(1, result);			
			} else {
				owner.callback.onError("未知错误!");
			}
		}else{
			owner.callback.onError(errorMessage);
		}
	
	}

	final UpgradeManager owner;

	// -- HTTP REQUEST TASK
	
	CheckUpdateTask(UpgradeManager owner) {
		super();
		this.owner = owner;
	}
}
