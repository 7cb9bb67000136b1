package com.umeng.a;

import android.content.Context;

/**
 * Stand-in for the Umeng analytics agent (a = onPause, b = onResume): analytics is an outside
 * service, so nothing is recorded or sent.
 */
public final class a_2 {

	public static void a(Context context) {
	}

	public static void b(Context context) {
	}
}
