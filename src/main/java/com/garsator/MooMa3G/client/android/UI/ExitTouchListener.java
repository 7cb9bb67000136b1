/*
 * Gives the cancel button press feedback. On release it closes the update dialog and posts message
 * 0 to the activity's handler after one second, the same follow-up used when no update is needed.
 */
package com.garsator.MooMa3G.client.android.UI;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;

final class ExitTouchListener implements View.OnTouchListener {

	final WelcomeActivity activity;

	ExitTouchListener(WelcomeActivity loadingActivity) {
		activity = loadingActivity;
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			activity.cancelButton.setBackgroundColor(Color.argb(255, 153, 204,
					0));
		} else if (event.getAction() == MotionEvent.ACTION_UP) {
			activity.cancelButton.setBackgroundColor(Color.argb(130, 234, 234,
					234));
			activity.dialog.dismiss();

			activity.handler.sendEmptyMessageDelayed(0, 1000);
		}
		return true;
	}
}
