/*
 * Turns a back key press into a step back through the WebView's history while such history exists;
 * when it does not, or on key-up, returning false leaves the key to the activity's default
 * handling.
 */
package com.garsator.MooMa3G.client.android.UI;

import android.view.KeyEvent;
import android.view.View;

final class BackKeyListener implements View.OnKeyListener {

	final WebViewActivity activity;

	BackKeyListener(WebViewActivity a) {
		activity = a;
	}

	public final boolean onKey(View v, int keyCode, KeyEvent event) {
		if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK
				&& activity.webView.canGoBack()) {
			activity.webView.goBack();
			return true;
		}
		return false;
	}

}
