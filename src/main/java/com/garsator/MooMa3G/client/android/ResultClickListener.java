package com.garsator.MooMa3G.client.android;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;

/**
 * Holds one value string fixed at construction and passes it to shareRunner on release.
 */
final class ResultClickListener implements View.OnTouchListener {
	final FristScanMainActivity activity;
	private final String value;

	ResultClickListener(
			FristScanMainActivity paramFristScanMainActivity,
			String paramString) {
		this.activity = paramFristScanMainActivity;
		this.value = paramString;
	}

	@Override
	public final boolean onTouch(View paramView, MotionEvent paramMotionEvent) {
		if (paramMotionEvent.getAction() == 0) {
			activity.sharePopupButton.setBackgroundColor(Color.argb(
					130, 234, 234, 234));
		} else if (paramMotionEvent.getAction() == 1) {
			activity.sharePopupButton.setBackgroundColor(Color.argb(255,
					153, 204, 0));
			// The progress dialog is shown first, then the share dialog is dismissed and the value
			// is sent.
			activity.progressDialog.show();
			activity.shareDialog.dismiss();
			activity.shareRunner.startDownload(value);
		}
		return true;
	}
}
