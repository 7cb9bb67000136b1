/*
 * Keeps the help activity in step with its web view. After each page loads, the window title
 * follows the page title, and the back button is enabled only when there is history to return to.
 */
package com.garsator.MooMa3G.client.android;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * 网页浏览客户端
 * 
 */
final class HelpWebViewClient extends WebViewClient {

	private HelpWebViewClient(HelpActivity activity) {
		super();
		this.activity = activity;
	}

	HelpWebViewClient(HelpActivity activity, byte marker) {
		this(activity);
	}

	final HelpActivity activity;

	public final void onPageFinished(WebView paramWebView, String paramString) {
		activity.setTitle(paramWebView.getTitle());
		activity.backButton.setEnabled(paramWebView.canGoBack());
	}

	public final boolean shouldOverrideUrlLoading(WebView paramWebView,
			String paramString) {
		// Returning false lets the web view load file pages itself. Any other URL is sent out
		// through a VIEW intent, and returning true stops the web view from loading it.
		if (paramString.startsWith("file"))
			return false;
		activity.startActivity(new Intent("android.intent.action.VIEW", Uri
				.parse(paramString)));
		return true;
	}
}
