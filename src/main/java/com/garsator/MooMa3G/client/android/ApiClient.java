package com.garsator.MooMa3G.client.android;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.List;

import org.apache.http.NameValuePair;

import com.garsator.MooMa3G.client.android.UI.StreamUtils;

/**
 * HTTP calls to the app's server: a GET whose reply is read in the given format, and a form POST
 * whose reply comes back as text.
 */
public final class ApiClient {

	private static final int TIMEOUT = 10000;

	/** GETs the URL; the returned object's toString() is the reply's body. */
	public static Object request(String url, ResultFormat format) throws IOException {
		return send(url, null);
	}

	/** POSTs the parameters as a form and returns the reply's body. */
	public static String request(String url, List<NameValuePair> params) throws IOException {
		return post(url, params);
	}

	/** POSTs the parameters as a form and returns the reply's body. */
	public static String post(String url, List<NameValuePair> params) throws IOException {
		StringBuilder form = new StringBuilder();
		for (NameValuePair pair : params) {
			if (form.length() > 0) {
				form.append('&');
			}
			form.append(URLEncoder.encode(pair.getName(), "UTF-8")).append('=')
					.append(URLEncoder.encode(pair.getValue() == null ? "" : pair.getValue(), "UTF-8"));
		}
		return send(url, form.toString());
	}

	private static String send(String url, String form) throws IOException {
		HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
		try {
			conn.setConnectTimeout(TIMEOUT);
			conn.setReadTimeout(TIMEOUT);
			if (form != null) {
				conn.setDoOutput(true);
				conn.setRequestMethod("POST");
				conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
				OutputStream out = conn.getOutputStream();
				out.write(form.getBytes("UTF-8"));
				out.close();
			}
			if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
				throw new IOException("HTTP " + conn.getResponseCode() + " from " + url);
			}
			return new String(StreamUtils.readFully(conn.getInputStream()), "UTF-8");
		} finally {
			conn.disconnect();
		}
	}
}
