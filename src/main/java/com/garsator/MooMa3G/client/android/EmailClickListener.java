/*
 * Touch handler for the email row in the about panel: it tints the row while pressed and, on
 * release, clears the tint and passes a fixed contact address plus two empty strings to
 * UriOpener.sendEmail.
 */
package com.garsator.MooMa3G.client.android;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;

import com.garsator.MooMa3G.client.android.UI.UriOpener;

final class EmailClickListener implements View.OnTouchListener {
	final FristScanMainActivity activity;

	EmailClickListener(FristScanMainActivity paramFristScanMainActivity) {

		this.activity = paramFristScanMainActivity;

	}

	@Override
	public final boolean onTouch(View paramView, MotionEvent paramMotionEvent) {
		if (paramMotionEvent.getAction() == MotionEvent.ACTION_DOWN) {
			this.activity.aboutEmailFrame.setBackgroundColor(Color.argb(255,
					2, 134, 81));
		} else if (paramMotionEvent.getAction() == MotionEvent.ACTION_UP) {
			this.activity.aboutEmailFrame.setBackgroundDrawable(null);
			// Any exception from sendEmail is only printed, so a failure leaves the screen
			// unchanged.
			try {
				UriOpener.sendEmail(this.activity, "contact@mail.example", "", "");

			} catch (Exception localException) {
				localException.printStackTrace();
			}
		}
		return true;
	}
}
