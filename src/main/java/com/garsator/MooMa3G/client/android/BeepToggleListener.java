/*
 * Touch handler for the beep setting row. The row lightens while pressed; on release it flips the
 * activity's beepOn flag, writes the matching preferences_play_beep value and swaps the on/off
 * icon.
 */
package com.garsator.MooMa3G.client.android;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;

final class BeepToggleListener implements View.OnTouchListener {
	
	final FristScanMainActivity activity;

	BeepToggleListener(FristScanMainActivity paramFristScanMainActivity) {
		this.activity = paramFristScanMainActivity;

	}

	@Override
	public final boolean onTouch(View paramView,
			MotionEvent paramMotionEvent) {
		if (paramMotionEvent.getAction() == MotionEvent.ACTION_DOWN) {
			this.activity.beepFrame.setBackgroundColor(Color.argb(255,
					221, 221, 221));
		} else if (paramMotionEvent.getAction() == MotionEvent.ACTION_UP) {
			this.activity.beepFrame
					.setBackgroundColor(Color.argb(204, 0, 0, 0));
			// BeepPlayer.loadPreferences reads this same key, so the new value affects playback
			// only after its next call.
			if (this.activity.beepOn) {
				this.activity.prefs.edit()
						.putBoolean("preferences_play_beep", false).commit();
				this.activity.beepOn = false;
				this.activity.beepIcon
						.setBackgroundResource(R.drawable.setting_off);
			} else {
				this.activity.prefs.edit()
						.putBoolean("preferences_play_beep", true).commit();
				this.activity.beepOn = true;
				this.activity.beepIcon
						.setBackgroundResource(R.drawable.setting_on);
			}
		}

		return true;
	}
}
