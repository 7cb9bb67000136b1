/*
 * Touch handler for the microblog row in the about panel. It tints the row while pressed; on
 * release it clears the tint and opens a fixed profile URL inside WebViewActivity, the same way
 * SiteLinkClickListener opens the website.
 */
package com.garsator.MooMa3G.client.android;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import com.garsator.MooMa3G.client.android.UI.WebViewActivity;

/**
 * 
 * @description 
 * 腾讯微博响应监听器
 */
final class TencentWeiboClickListener implements View.OnTouchListener {

	final FristScanMainActivity activity;

	TencentWeiboClickListener(
			FristScanMainActivity paramFristScanMainActivity) {
		this.activity = paramFristScanMainActivity;
	}

	@Override
	public final boolean onTouch(View paramView, MotionEvent paramMotionEvent) {
		if (paramMotionEvent.getAction() == MotionEvent.ACTION_DOWN) {
			this.activity.aboutWeiboFrame.setBackgroundColor(Color.argb(255,
					2, 134, 81));
		} else if (paramMotionEvent.getAction() == MotionEvent.ACTION_UP) {
			this.activity.aboutWeiboFrame.setBackgroundDrawable(null);

			// 打开内置浏览器
			Intent localIntent = new Intent(this.activity,
					WebViewActivity.class);
			Bundle bundle = new Bundle();
			// Uses the same uriPath key that SiteLinkClickListener passes to WebViewActivity.
			bundle.putString("uriPath", "http://t.qq.com/exampleuser");
			localIntent.putExtras(bundle);
			activity.startActivity(localIntent);
		}
		return true;
	}
}
