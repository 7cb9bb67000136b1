/*
 * Touch handler for the exit dialog's OK button. The button turns green while pressed; on release
 * it regains its faded color, closes the dialog passed in at construction and finishes the main
 * activity.
 */
package com.garsator.MooMa3G.client.android;

import android.app.AlertDialog;
import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;

/**
 * 
 * @description 退出面板点击事件
 */
final class ExitTouchListener implements View.OnTouchListener {
	private final AlertDialog dialog;
	final FristScanMainActivity activity;

	ExitTouchListener(FristScanMainActivity paramFristScanMainActivity,
			AlertDialog paramAlertDialog) {

		this.activity = paramFristScanMainActivity;
		this.dialog = paramAlertDialog;
	}

	@Override
	public final boolean onTouch(View paramView, MotionEvent paramMotionEvent) {
		if (paramMotionEvent.getAction() == MotionEvent.ACTION_DOWN)
			activity.exitOkButton.setBackgroundColor(Color
					.argb(255, 153, 204, 0));
		else if (paramMotionEvent.getAction() == MotionEvent.ACTION_UP) {
			activity.exitOkButton.setBackgroundColor(Color
					.argb(130, 234, 234, 234));
			// The dialog is dismissed before finish() so its window is not left attached to a
			// finishing activity.
			this.dialog.dismiss();
			activity.finish();
		}
		return true;
	}
}
