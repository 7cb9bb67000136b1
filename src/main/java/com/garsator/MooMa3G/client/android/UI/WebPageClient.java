/*
 * Routes link clicks inside WebViewActivity's WebView: dial and mail links go to other apps, one
 * chat page loads directly, and any other URL is recorded, announced to messageHandler and loaded
 * while the worker thread runs.
 */
package com.garsator.MooMa3G.client.android.UI;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.garsator.MooMa3G.client.android.toast.ToastUtil;

/**
 * 网页操作指令
 * 
 */

final class WebPageClient extends WebViewClient {

	final WebViewActivity activity;

	WebPageClient(WebViewActivity a) {
		activity = a;
	}

	public final void onPageFinished(WebView view, String url) {
		super.onPageFinished(view, url);
	}

	public final void onPageStarted(WebView view, String url, Bitmap favicon) {
		super.onPageStarted(view, url, favicon);
	}

	/**
	 * This always returns true, so the WebView never loads a clicked link on its own; any loading
	 * happens here.
	 */
	public final boolean shouldOverrideUrlLoading(WebView view, String url) {
		Uri mUri;

		if (url.startsWith("tel:") || url.startsWith("TEL:")) {
			// Only lowercase or all-caps schemes match; ACTION_DIAL opens the dialer with the
			// number rather than placing a call.
			mUri = Uri.parse(url.toLowerCase());
			try {
				Intent intent = new Intent(Intent.ACTION_DIAL, mUri);
				activity.startActivity(intent);
			} catch (SecurityException e) {
				e.printStackTrace();
				ToastUtil.show(activity, "打电话权限被禁用！");
			}
		} else if (url.startsWith("mailto:") && url.contains("@")) {
			// Drops the 7 characters of the scheme, leaving the address. A mail link without "@"
			// falls through to the last branch and is loaded in the WebView.
			String toAddress = url.substring(7, url.length());
			try {
				UriOpener.sendEmail(activity, toAddress, "", "");
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else if (url.startsWith("MAILTO:") && url.contains("@")) {
			String toAddress = url.substring(7, url.length());
			try {
				UriOpener.sendEmail(activity, toAddress, "", "");
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else if (url.contains("http://") && url.contains("qq.com/") && url.contains("webchat")) {
			try {
				view.loadUrl(url);
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else {
			// messageHandler's message 0 shows the loading bar.
			activity.clickedUrl = url;
			activity.messageHandler.sendEmptyMessage(0);
			WebViewActivity.startWorkerThread(activity);
			view.loadUrl(url);
		}
		return true;
	}
}
