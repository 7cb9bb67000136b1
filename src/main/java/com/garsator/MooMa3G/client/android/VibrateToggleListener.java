/*
 * Touch handler for the vibrate setting row. The row lightens while pressed; on release it flips
 * vibrateOn, stores the new value under preferences_vibrate and swaps the on/off icon.
 */
package com.garsator.MooMa3G.client.android;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;

final class VibrateToggleListener implements View.OnTouchListener {
	
	final FristScanMainActivity activity;

	VibrateToggleListener(FristScanMainActivity paramFristScanMainActivity) {
		this.activity = paramFristScanMainActivity;
	}

	@Override
	public final boolean onTouch(View paramView,
			MotionEvent paramMotionEvent) {
		if (paramMotionEvent.getAction() == MotionEvent.ACTION_DOWN) {
			this.activity.vibrateFrame.setBackgroundColor(Color.argb(
					255, 221, 221, 221));
		} else if (paramMotionEvent.getAction() == MotionEvent.ACTION_UP) {
			this.activity.vibrateFrame.setBackgroundColor(Color.argb(204,
					0, 0, 0));
			// BeepPlayer reads preferences_vibrate only in loadPreferences, so the change affects
			// vibration after its next call; here the flag is set before the commit, the reverse
			// of the other toggles, with the same end result.
			if (this.activity.vibrateOn) {
				this.activity.vibrateOn = false;
				this.activity.prefs.edit()
						.putBoolean("preferences_vibrate", false).commit();
				this.activity.vibrateIcon
						.setBackgroundResource(R.drawable.setting_off);
			} else {
				this.activity.vibrateOn = true;
				this.activity.prefs.edit()
						.putBoolean("preferences_vibrate", true).commit();
				this.activity.vibrateIcon
						.setBackgroundResource(R.drawable.setting_on);
			}
		}

		return true;
	}
}
