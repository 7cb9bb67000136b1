/*
 * Background thread that downloads the reply at the given URL line by line into
 * activity.weatherReply, then sends what 0 to activity.uiHandler. The message is sent from the
 * finally block, so it also goes out after a failed fetch, with whatever weatherReply held.
 */
package com.garsator.MooMa3G.client.android;

import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

final class WeatherFetchThread extends Thread {
	
	final FristScanMainActivity activity;
	private final String url;

	WeatherFetchThread(FristScanMainActivity activity, String url) {
		super();
		this.activity = activity;
		this.url = url;
	}

	@Override
	public final void run() {
		HttpURLConnection conns = null;
		BufferedReader reader = null;
		try {
			URL weatherUrl = new URL(url);
			if(AppConfig.debug) Log.e("wop", "  天气   ResultTmp   =    " + url);
			conns = (HttpURLConnection) weatherUrl.openConnection();
		    conns.setDoInput(true);
		    // The stream is read in the platform default charset, since InputStreamReader is given
		    // none.
		    reader = new BufferedReader(new InputStreamReader(conns.getInputStream()));
	
		    String line = null;
		    while ((line = reader.readLine()) != null) {
		      // Lines are appended without line breaks to whatever weatherReply already holds.
		      activity.weatherReply = activity.weatherReply + line;
		    }
		} catch (Exception ee) {
			// Any failure, from a malformed URL to a read error, is printed and swallowed. The
			// reader and the connection are still closed below.
			ee.printStackTrace();
		    System.out.println("没有结果!");
		} finally {
			try {
				if (reader != null) reader.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
			if (conns != null) conns.disconnect();
			if(AppConfig.debug) Log.e("wop", "  htmlTitle   =    " + activity.weatherReply);
			activity.uiHandler.sendEmptyMessage(0);
		}
	}

}
