package com.garsator.MooMa3G.client.android.UI;

import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Looks at the link the user followed (activity.clickedUrl): a video is handed to a player
 * (message 2); then the progress bar is hidden (message 1).
 */
final class WorkerThread extends Thread {

	final WebViewActivity activity;

	WorkerThread(WebViewActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		try {
			HttpURLConnection connection = (HttpURLConnection) new URL(activity.clickedUrl).openConnection();
			connection.setConnectTimeout(8000);
			String type = connection.getContentType();
			connection.disconnect();
			if (type != null && type.contains("video/")) {
				activity.messageHandler.sendEmptyMessage(2);
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			activity.messageHandler.sendEmptyMessage(1);
		}
	}
}
