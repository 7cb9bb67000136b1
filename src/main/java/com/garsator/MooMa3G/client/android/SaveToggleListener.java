/*
 * Touch handler for the save setting row. The row lightens while pressed; on release it flips the
 * activity's saveOn flag, stores the new value under preferences_save and swaps the icon between
 * on and off.
 */
package com.garsator.MooMa3G.client.android;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;

final class SaveToggleListener implements View.OnTouchListener {
	
	final FristScanMainActivity activity;

	SaveToggleListener(FristScanMainActivity paramFristScanMainActivity) {
		this.activity = paramFristScanMainActivity;

	}

	@Override
	public final boolean onTouch(View paramView, MotionEvent paramMotionEvent) {
		if (paramMotionEvent.getAction() == MotionEvent.ACTION_DOWN) {
			this.activity.saveFrame.setBackgroundColor(Color.argb(
					255, 221, 221, 221));
		} else if (paramMotionEvent.getAction() == MotionEvent.ACTION_UP) {
			this.activity.saveFrame.setBackgroundColor(Color.argb(
					204, 0, 0, 0));
			// The new value is the inverse of the in-memory saveOn, not of the stored preference,
			// so saveOn has to match the stored value when the row is shown.
			if (this.activity.saveOn) {
				this.activity.prefs.edit()
						.putBoolean("preferences_save", false).commit();
				this.activity.saveOn = false;
				this.activity.saveIcon
						.setBackgroundResource(R.drawable.setting_off);
			} else {
				this.activity.prefs.edit()
						.putBoolean("preferences_save", true).commit();
				this.activity.saveOn = true;
				this.activity.saveIcon
						.setBackgroundResource(R.drawable.setting_on);
			}
		}

		return true;
	}
}
