/*
 * Touch handler for the update dialog's cancel button: it highlights the button while pressed,
 * then on release restores the faded color and dismisses the activity's update dialog.
 */
package com.garsator.MooMa3G.client.android;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;

final class CancelTouchListener implements View.OnTouchListener {
	
	final FristScanMainActivity activity;

	CancelTouchListener(FristScanMainActivity paramFristScanMainActivity) {
		this.activity = paramFristScanMainActivity;

	}

	@Override
	public final boolean onTouch(View paramView, MotionEvent paramMotionEvent) {
		if (paramMotionEvent.getAction() == MotionEvent.ACTION_DOWN) {
			this.activity.updateCancelButton.setBackgroundColor(Color
					.argb(255, 153, 204, 0));
		} else if (paramMotionEvent.getAction() == MotionEvent.ACTION_UP) {
			this.activity.updateCancelButton.setBackgroundColor(Color
					.argb(130, 234, 234, 234));
			// Only closes the dialog; unlike UpdateButtonTouchListener, no download is started.
			this.activity.updateDialog.dismiss();
		}
		return true;
	}
}
