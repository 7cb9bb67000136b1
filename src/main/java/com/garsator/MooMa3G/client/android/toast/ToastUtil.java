/*
 * Several names wrap the same two calls, a short toast from a String or from a string resource id,
 * so callers may use any of them; openActivity starts a class by explicit intent.
 */
package com.garsator.MooMa3G.client.android.toast;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

/**
 * Short toasts by text or string resource, and opening an activity by class.
 */
public final class ToastUtil {

	public static void show(Context context, String text) {
		Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
	}

	/**
	 * Overloads are chosen by argument type: an int is resolved as a string resource id, not shown
	 * as digits.
	 */
	public static void show(Context context, int resId) {
		Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
	}

	public static void showText(Context context, String text) {
		show(context, text);
	}

	public static void showResource(Context context, int resId) {
		show(context, resId);
	}

	public static void showTextResource(Context context, int resId) {
		show(context, resId);
	}

	public static void showToast(Context context, String text) {
		show(context, text);
	}

	public static void showToast(Context context, int resId) {
		show(context, resId);
	}

	/**
	 * The intent is explicit, naming the class directly, so no intent filter is involved.
	 */
	public static void openActivity(Context context, Class<?> activity) {
		context.startActivity(new Intent(context, activity));
	}
}
