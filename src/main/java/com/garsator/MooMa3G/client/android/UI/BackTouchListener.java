/*
 * Makes the back toolbar image behave as a pressed button and performs back navigation on release.
 * Touch-down shows the pressed image; touch-up restores the normal image, then either redisplays
 * the special search page or steps back in WebView history.
 */
package com.garsator.MooMa3G.client.android.UI;

import android.view.MotionEvent;
import android.view.View;

import com.garsator.MooMa3G.client.android.R;

//后退操作
final class BackTouchListener implements View.OnTouchListener {
	final WebViewActivity activity;
	BackTouchListener(WebViewActivity a){
		activity=a;
	}
	
	public final boolean onTouch(View v, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			activity.toolButton2.setImageResource(R.drawable.action_back_touch);
		} else if (event.getAction() == MotionEvent.ACTION_UP) {
			activity.toolButton2.setImageResource(R.drawable.action_back);
			// Pages under this search path are redisplayed from the cached body HTML with pageUri
			// as base, or handed to loadInBackground when nothing is cached, instead of using
			// history.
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
				activity.webView.goBack();
			}
		}
		return true;
	}
}
