package com.umeng.analytics;

import android.content.Context;

/**
 * Stand-in for Umeng's MobclickAgent: analytics is an outside service, so nothing is recorded or
 * sent.
 */
public final class MobclickAgent {

	public static void onPause(Context context) {
	}

	public static void onResume(Context context) {
	}
}
