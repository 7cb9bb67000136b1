/*
 * Confirm-button counterpart of CancelTouchListener in the update dialog.
 */
package com.garsator.MooMa3G.client.android;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;

/**
 * Update dialog button: on release starts downloading the newer version from the URL it was given.
 */
final class UpdateButtonTouchListener implements View.OnTouchListener {
	final FristScanMainActivity activity;
	private final String downloadUrl;

	UpdateButtonTouchListener(
			FristScanMainActivity paramFristScanMainActivity,
			String downloadUrl) {
		this.activity = paramFristScanMainActivity;
		this.downloadUrl = downloadUrl;
	}

	@Override
	public final boolean onTouch(View paramView, MotionEvent paramMotionEvent) {
		if (paramMotionEvent.getAction() == MotionEvent.ACTION_DOWN) {
			// Colors are the reverse of the cancel button: faded while pressed, green after
			// release.
			activity.updateButton.setBackgroundColor(Color.argb(
					130, 234, 234, 234));
		} else if (paramMotionEvent.getAction() == MotionEvent.ACTION_UP) {
			activity.updateButton.setBackgroundColor(Color.argb(255,
					153, 204, 0));
			// The progress dialog is shown before the update dialog is dismissed and the download
			// starts, so a dialog stays on screen throughout; downloadUrl reaches upgradeManager
			// as passed to the constructor.
			activity.progressDialog.show();
			activity.updateDialog.dismiss();
			activity.upgradeManager.startDownload(downloadUrl);
		}
		return true;
	}
}
