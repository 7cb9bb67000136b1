/*
 * Touch handler for the website row in the about panel: it tints the row while pressed and, on
 * release, clears the tint and opens a fixed site URL in the app's WebViewActivity.
 */
package com.garsator.MooMa3G.client.android;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import com.garsator.MooMa3G.client.android.UI.WebViewActivity;

final class SiteLinkClickListener implements View.OnTouchListener {
	final FristScanMainActivity activity;

	SiteLinkClickListener(FristScanMainActivity paramFristScanMainActivity) {
		this.activity = paramFristScanMainActivity;
	}

	@Override
	public final boolean onTouch(View paramView, MotionEvent paramMotionEvent) {
		if (paramMotionEvent.getAction() == MotionEvent.ACTION_DOWN) {
			this.activity.aboutSiteFrame.setBackgroundColor(Color.argb(255,
					2, 134, 81));
		} else if (paramMotionEvent.getAction() == MotionEvent.ACTION_UP) {
			this.activity.aboutSiteFrame.setBackgroundDrawable(null);
			// 打开内置浏览器
			Intent localIntent = new Intent(this.activity,
					WebViewActivity.class);
			Bundle bundle = new Bundle();
			// The address travels in the Bundle under the key uriPath, so this key and the
			// receiving screen's lookup must stay in step.
			bundle.putString("uriPath", "http://www.sitename.example/");
			localIntent.putExtras(bundle);
			activity.startActivity(localIntent);
		}
		return true;
	}
}
