package com.garsator.MooMa3G.client.android.UI;

import android.view.MotionEvent;
import android.view.View;

/**
 * The submit button shows its pressed state while touched. Nothing in the app says what a submit
 * sends or where, so a release does nothing more.
 */
final class SubmitTouchListener implements View.OnTouchListener {
	final QhorseCreateServer activity;

	SubmitTouchListener(QhorseCreateServer activity) {
		this.activity = activity;
	}

	@Override
	public final boolean onTouch(View view, MotionEvent event) {
		activity.submitButton.setPressed(event.getAction() == MotionEvent.ACTION_DOWN);
		return true;
	}
}
