package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the Tencent open SDK's entry object (obfuscated names kept as the app calls them).
 * Tencent sign-in and posting are outside services: login() signs in at once with a fresh token,
 * the session holds the token, and the API accepts a post without any network and keeps the last
 * one so a run or test can see it.
 */
public final class d {

	/** The token the last sign-in handed out. */
	public static String lastToken;

	private static int issued;

	public final Session c_3 = new Session();
	public final Api a = new Api();

	private d() {
	}

	public static d a(String appId, Context context) {
		return new d();
	}

	/** Sets the session's open id. */
	public void a(String openId) {
		c_3.e = openId;
	}

	/** Sets the session's token and how long it stays valid from now (seconds, as the SDK's reply gives expires_in). */
	public void a(String token, String expiresIn) {
		c_3.c = token;
		c_3.expiresAt = System.currentTimeMillis() + Long.parseLong(expiresIn) * 1000L;
	}

	/** Signs in at once and hands the listener the SDK's reply. */
	public void login(Activity activity, String scope, c listener) {
		lastToken = "tencent-standin-token-" + (++issued);
		String openId = "standin-openid-" + issued;
		a(openId);
		a(lastToken, "7776000");
		try {
			JSONObject reply = new JSONObject();
			reply.put("", 0); // the result code, under the key the app reads it by
			reply.put("openid", openId);
			reply.put("access_token", lastToken);
			reply.put("expires_in", "7776000");
			listener.a(reply);
		} catch (JSONException ex) {
			listener.a(new e(-1, ex.getMessage(), null));
		}
	}

	/** The signed-in session. */
	public static final class Session {
		/** The access token. */
		public String c;
		/** The open id. */
		public String e;
		long expiresAt;

		/** Whether the session holds a token that has not expired. */
		public boolean a() {
			return !TextUtils.isEmpty(c) && System.currentTimeMillis() < expiresAt;
		}
	}

	/** The open API: accepts a call and keeps the last one. */
	public final class Api {
		public String lastOpenId;
		public String lastGraphPath;
		public Bundle lastParams;

		public void a(String openId, String graphPath, Bundle params, String method, b listener, Object state) {
			if (!c_3.a()) {
				listener.a(new com.tencent.a.c("401 invalid token"));
				return;
			}
			lastOpenId = openId;
			lastGraphPath = graphPath;
			lastParams = params;
			try {
				listener.a(new JSONObject().put("ret", 0), state);
			} catch (JSONException ex) {
				listener.a(ex);
			}
		}
	}
}
