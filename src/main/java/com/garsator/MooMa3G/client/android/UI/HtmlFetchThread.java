/*
 * Downloads the page at url on a worker thread and keeps only its body lines in
 * activity.htmlSource, then posts message 3 to messageHandler so WebViewHandler can rewrite and
 * show them.
 */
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

	HtmlFetchThread(WebViewActivity activity, String url) {
		this.activity = activity;
		this.url = url;
	}

	public final void run() {
		HttpURLConnection connection = null;
		BufferedReader in = null;
		try {
			String line;
			activity.htmlSource = "";
			URL pageUrl = new URL(url);

			connection = (HttpURLConnection) pageUrl.openConnection();
			connection.setDoInput(true);
			in = new BufferedReader(new InputStreamReader(connection.getInputStream()));
			// inBody is set before the append check, so the "<body" line is kept and the "</body>"
			// line is dropped; lines are joined without newlines.
			while ((line = in.readLine()) != null) {
				if (line.contains("<body")) {
					activity.inBody = true;
				}
				if (line.contains("</body>")) {
					activity.inBody = false;
				}
				if (activity.inBody) {
					activity.htmlSource = activity.htmlSource + line;
				}
			}
			in.close();
		} catch (Exception e) {
			e.printStackTrace();
			System.out.println("没有结果！" + e);
		} finally {
			try {
				if (in != null) {
					in.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
			if (connection != null) {
				connection.disconnect();
			}
			// This runs from finally, so text read before a failure is still posted; an empty
			// result posts nothing.
			if (activity.htmlSource != null && !activity.htmlSource.equals("")) {
				activity.messageHandler.sendEmptyMessage(3);
			}
		}
	}
}
