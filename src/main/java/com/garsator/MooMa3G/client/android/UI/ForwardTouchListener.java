/*
 * Makes the forward toolbar image behave as a pressed button and moves forward on release,
 * mirroring BackTouchListener: the special search page is redisplayed from cached HTML or
 * reloaded, and any other page steps forward in WebView history.
 */
package com.garsator.MooMa3G.client.android.UI;

import android.view.MotionEvent;
import android.view.View;

import com.garsator.MooMa3G.client.android.R;

/**
 * 前进操作
 * 
 */
final class ForwardTouchListener implements View.OnTouchListener {
	final WebViewActivity activity;
	ForwardTouchListener(WebViewActivity a){
		activity=a;
	}
	public final boolean onTouch(View v, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			activity.toolButton1.setImageResource(R.drawable.action_forward_touch);
		} else if (event.getAction() == MotionEvent.ACTION_UP) {
			activity.toolButton1.setImageResource(R.drawable.action_forward);
			if (activity.pageUri.contains("android.wochacha.com/Qrsearch")) {
				try {
					if (activity.htmlSource != null && !activity.htmlSource.equals("")) {
						activity.webView.loadDataWithBaseURL(activity.pageUri, activity.htmlSource, "text/html", "UTF-8",
								null);
					} else {
						activity.loadInBackground(activity.pageUri);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			} else {
				activity.webView.goForward();
			}
		}
		// Every touch event is consumed, so the view's own click handling never runs.
		return true;
	}
}
