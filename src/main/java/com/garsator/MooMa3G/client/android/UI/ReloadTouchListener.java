/*
 * Swaps the reload button image on press and on release. On release, the search page address is
 * redrawn from its stored HTML, or fetched again in the background when none is stored. Any other
 * page goes through the WebView's own reload.
 */
package com.garsator.MooMa3G.client.android.UI;

import android.view.MotionEvent;
import android.view.View;

import com.garsator.MooMa3G.client.android.R;

/**
 * 刷新
 * 
 */
final class ReloadTouchListener implements View.OnTouchListener {
	final WebViewActivity activity;
	ReloadTouchListener(WebViewActivity a){
		activity=a;
	}

	public final boolean onTouch(View v, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			activity.toolButton3.setImageResource(R.drawable.action_reload_touch);
		} else if (event.getAction() == MotionEvent.ACTION_UP) {
			activity.toolButton3.setImageResource(R.drawable.action_reload);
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
				activity.webView.reload();
			}
		}
		// Consuming every event keeps click listeners from firing.
		return true;
	}

}
