/*
 * Gives the update dialog's confirm button press and release colours. On release it shows the
 * activity's progress dialog, closes the update dialog and asks the activity's updater to download
 * from the stored target address.
 */
package com.garsator.MooMa3G.client.android.UI;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;

final class ActivationTouchListener implements View.OnTouchListener {
	final WelcomeActivity activity;
	// 软件下载地址
	private final String target;

	ActivationTouchListener(WelcomeActivity activity, String target) {
		this.activity = activity;
		this.target = target;
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			activity.confirmButton
					.setBackgroundColor(Color.argb(130, 234, 234, 234));
		} else if (event.getAction() == MotionEvent.ACTION_UP) {
			activity.confirmButton.setBackgroundColor(Color.argb(255, 153, 204,
					0));
			activity.progressDialog.show();
			activity.dialog.dismiss();
			activity.updater.startDownload(target);
		}
		// Returning true consumes the down event, so the later up event also reaches this
		// listener.
		return true;
	}
}
