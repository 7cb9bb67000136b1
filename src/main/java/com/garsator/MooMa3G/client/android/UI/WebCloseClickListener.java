/*
 * Any click finishes the WebViewActivity it was given, closing the page.
 */
package com.garsator.MooMa3G.client.android.UI;

import android.view.View;

/**
 * 关闭按钮
 * 
 */
final class WebCloseClickListener implements View.OnClickListener {
	final WebViewActivity activity;
	WebCloseClickListener(WebViewActivity a){
		activity=a;
	}
	public final void onClick(View v) {
		activity.finish();
	}
}
