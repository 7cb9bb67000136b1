package com.garsator.MooMa3G.client.android.UI;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 网页下载线程
 * 
 */
final class HtmlFetchThread extends Thread {

	final WebViewActivity activity;
	private final String url;

	HtmlFetchThread(WebViewActivity a, String u) {
		activity = a;
		url = u;
	}

	public final void run() {
		HttpURLConnection yc = null;
		BufferedReader in = null;
		try {
			String str;
			activity.currentUrl = "";
			URL content = new URL(url);

			yc = (HttpURLConnection) content.openConnection();
			yc.setDoInput(true);
			in = new BufferedReader(new InputStreamReader(yc.getInputStream()));
			while ((str = in.readLine()) != null) {
				if (str.contains("<body")) {
					activity.loading = true;
				}
				if (str.contains("</body>")) {
					activity.loading = false;
				}
				if (activity.loading) {
					activity.currentUrl = activity.currentUrl + str;
				}
			}
			in.close();
		} catch (Exception h) {
			h.printStackTrace();
			System.out.println("没有结果！" + h);
		} finally {
			try {
				if (in != null) {
					in.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
			if (yc != null) {
				yc.disconnect();
			}
			if (activity.currentUrl != null && !activity.currentUrl.equals("")) {
				activity.messageHandler.sendEmptyMessage(3);
			}
		}
	}
}
