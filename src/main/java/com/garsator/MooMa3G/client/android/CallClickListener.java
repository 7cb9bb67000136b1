/*
 * Touch handler for the call row in the about panel: it tints the row green while pressed and, on
 * release, clears the tint and places a direct call to a fixed number.
 */
package com.garsator.MooMa3G.client.android;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;

import com.garsator.MooMa3G.client.android.toast.ToastUtil;

final class CallClickListener implements View.OnTouchListener {
	final FristScanMainActivity activity;

	CallClickListener(FristScanMainActivity paramFristScanMainActivity) {
		this.activity = paramFristScanMainActivity;
	}

	@Override
	public final boolean onTouch(View paramView, MotionEvent paramMotionEvent) {
		if (paramMotionEvent.getAction() == MotionEvent.ACTION_DOWN) {
			this.activity.aboutCallFrame.setBackgroundColor(Color.argb(255,
					2, 134, 81));
		} else if (paramMotionEvent.getAction() == MotionEvent.ACTION_UP) {
			this.activity.aboutCallFrame.setBackgroundDrawable(null);
			// ACTION_CALL dials without confirmation and needs the call permission; if it is
			// denied, startActivity throws SecurityException, which is caught here to show a toast
			// instead of crashing.
			try {
				Intent localIntent = new Intent(
						"android.intent.action.CALL",
						Uri.parse("tel:5550100123"));
				activity.startActivity(localIntent);

			} catch (SecurityException e) {
				e.printStackTrace();
				ToastUtil.show(activity, "打电话权限被禁用！");
			}
		}
		return true;
	}
}
