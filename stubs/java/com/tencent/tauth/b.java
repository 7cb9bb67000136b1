package com.tencent.tauth;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;

import org.apache.http.conn.ConnectTimeoutException;
import org.json.JSONException;
import org.json.JSONObject;

/** Stand-in for the Tencent open SDK's request listener (obfuscated names kept as the app uses them). */
public interface b {

	void a(com.tencent.a.c e);

	void a(com.tencent.a.g e);

	void a(MalformedURLException e);

	void a(SocketTimeoutException e, Object state);

	void a(ConnectTimeoutException e, Object state);

	void a(JSONException e);

	void a(JSONObject reply, Object state);

	void a(IOException e);

	void a(Exception e);
}
