package com.e.a.a;

import android.content.Context;
import android.os.Bundle;

/**
 * Stand-in for the Sina Weibo SDK's entry object (obfuscated name kept as the app calls it). Sina
 * sign-in is an outside service: authorize() signs in at once, with no network, and hands the
 * listener a fresh token as the SDK's sign-in page would.
 */
public final class e {

	/** The token the last sign-in handed out. */
	public static String lastToken;

	private static int issued;

	public final String appKey;
	public final String redirectUrl;

	private e(String appKey, String redirectUrl) {
		this.appKey = appKey;
		this.redirectUrl = redirectUrl;
	}

	public static e a(String appKey, String redirectUrl) {
		return new e(appKey, redirectUrl);
	}

	/** Signs in at once: the listener gets access_token and expires_in (seconds). */
	public void authorize(Context context, g listener) {
		lastToken = "sina-standin-token-" + (++issued);
		Bundle values = new Bundle();
		values.putString("access_token", lastToken);
		values.putString("expires_in", "86400");
		listener.a(values);
	}
}
