package com.garsator.MooMa3G.client.android.UI.query;

import com.garsator.MooMa3G.client.android.UI.StreamUtils;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Sends one request for QueryClient and returns the reply body as text, or "" on any failure.
 * A non-empty body is POSTed as UTF-8; an empty one makes a plain GET (the query is in the URL).
 * wap only tells that the phone is on a carrier WAP network: the request goes out the same way,
 * through whatever proxy the system is set to, never to a fixed carrier gateway.
 */
public final class HttpRequester {

	public static String request(String url, String body, boolean wap) {
		HttpURLConnection connection = null;
		try {
			connection = (HttpURLConnection) new URL(url).openConnection();
			connection.setConnectTimeout(15000);
			connection.setReadTimeout(30000);
			if (body != null && body.length() > 0) {
				connection.setRequestMethod("POST");
				connection.setDoOutput(true);
				connection.setRequestProperty("Content-Type", "text/xml; charset=UTF-8");
				OutputStream out = connection.getOutputStream();
				out.write(body.getBytes("UTF-8"));
				out.close();
			}
			if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
				return "";
			}
			return new String(StreamUtils.readFully(connection.getInputStream()), "UTF-8");
		} catch (Exception e) {
			return "";
		} finally {
			if (connection != null) {
				connection.disconnect();
			}
		}
	}
}
