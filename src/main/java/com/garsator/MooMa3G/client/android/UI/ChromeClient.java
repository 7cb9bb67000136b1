/*
 * Browser callbacks for WebViewActivity's WebView: it drives the loading bar, calls page scripts
 * when loading ends, grants storage and location requests, shows JavaScript alerts as dialogs and
 * swaps the WebView for full-screen custom views. The show and hide callbacks share myView and
 * myCallback, and each undoes the other's swap in the same parent.
 */
package com.garsator.MooMa3G.client.android.UI;

import android.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.GeolocationPermissions;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebStorage;
import android.webkit.WebView;

import com.garsator.MooMa3G.client.android.CaptureActivity;

/**
 * Android页面
 * 
 */

final class ChromeClient extends WebChromeClient {

	final WebViewActivity activity;

	ChromeClient(WebViewActivity a) {
		activity = a;
	}

	private View myView = null;
	private CustomViewCallback myCallback = null;

	public final void onHideCustomView() {
		if (myView != null) {
			if (myCallback != null) {
				myCallback.onCustomViewHidden();
				myCallback = null;
			}
			ViewGroup parent = (ViewGroup) myView.getParent();
			parent.removeView(myView);
			parent.addView(activity.webView);
			myView = null;
		}
	}

	/**
	 * Returning true suppresses the WebView's own alert; the script waits until OK confirms the
	 * result through JsConfirmListener, and the dialog cannot be cancelled.
	 */
	public final boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		builder.setTitle("Alert");
		builder.setMessage(message);
		builder.setPositiveButton(android.R.string.ok, new JsConfirmListener(this, result));
		builder.setCancelable(false);
		builder.create();
		builder.show();
		return true;
	};

	public final void onProgressChanged(WebView view, int progress) {
		// zoomSeekBar serves as the loading bar; at 100 it is hidden and page functions get the
		// stored longitude and latitude, plus hideDown when CaptureActivity.isMoomaCode is set.
		if (progress < 100) {
			activity.zoomSeekBar.setProgress(progress);
			activity.zoomSeekBar.setVisibility(View.VISIBLE);
		} else {
			if (CaptureActivity.isMoomaCode) {
				activity.webView.loadUrl("javascript:hideDown()");
			}
			activity.webView.loadUrl("javascript:getAdress(" + activity.longitude + "," + activity.latitude + ")");

			activity.zoomSeekBar.setVisibility(View.INVISIBLE);
		}
	}

	public final void onExceededDatabaseQuota(String url_str, String databaseIdentifier, long currentQuota,
			long estimatedSize, long totalQuota, WebStorage.QuotaUpdater quotaUpdater) {
		// Grants twice the estimate, e.g. an estimate of 5 MB becomes a 10 MB quota.
		quotaUpdater.updateQuota(2 * estimatedSize);

	}

	public final void onReachedMaxAppCacheSize(long requiredStorage, long quota, WebStorage.QuotaUpdater quotaUpdater) {
		quotaUpdater.updateQuota(2 * requiredStorage);
	}

	public final void onShowCustomView(View view, CustomViewCallback callback) {
		// A request while a view is already shown is refused by reporting it hidden at once.
		if (myCallback != null) {
			callback.onCustomViewHidden();
		} else {
			ViewGroup parent = (ViewGroup) activity.webView.getParent();
			parent.removeView(activity.webView);
			parent.addView(view);
			myView = view;
			myCallback = callback;
			activity.chromeClient = this;
		}
	}

	public final void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
		callback.invoke(origin, true, false);
		super.onGeolocationPermissionsShowPrompt(origin, callback);

	}
}
