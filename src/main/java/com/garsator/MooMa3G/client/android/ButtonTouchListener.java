/*
 * Gives the activity's exit-cancel button touch feedback and closes the given dialog. A press dims
 * the button background, and lifting the finger restores the opaque colour and dismisses the
 * dialog.
 */
package com.garsator.MooMa3G.client.android;

import android.app.AlertDialog;
import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;

/**
 *基本按钮触摸监听 */
final class ButtonTouchListener implements View.OnTouchListener {
	final FristScanMainActivity activity;

	ButtonTouchListener(FristScanMainActivity activity, AlertDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	private final AlertDialog dialog;

	public final boolean onTouch(View paramView,
			MotionEvent paramMotionEvent) {
		if(paramMotionEvent.getAction() == MotionEvent.ACTION_DOWN){
			activity.exitCancelButton.setBackgroundColor(Color.argb(130, 234, 234, 234));
		}else if(paramMotionEvent.getAction() == MotionEvent.ACTION_UP){
			activity.exitCancelButton.setBackgroundColor(Color.argb(255, 153, 204, 0));
			dialog.dismiss();
		}
		// Returning true consumes the touch, so the button keeps receiving the later up event, and
		// no click listener on it is triggered.
		return true;
	}
}
