/*
 * Each click flips the stored update-check preference, which counts as off when unset. It swaps
 * the dialog image between the on and off check drawables to match the new value.
 */
package com.garsator.MooMa3G.client.android.UI;

import android.view.View;

import com.garsator.MooMa3G.client.android.R;

// 切换升级检测
final class UpdateCheckToggleListener implements View.OnClickListener {
	final WelcomeActivity activity;

	UpdateCheckToggleListener(WelcomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		// updateChecked keeps the value from before the click, not the new one.
		activity.updateChecked = activity.prefs.getBoolean(
				"personal_mycard_open_update_check", false);
		if (activity.updateChecked) {
			activity.dialogImage.setBackgroundResource(R.drawable.btn_check_off);
			activity.prefs.edit()
					.putBoolean("personal_mycard_open_update_check", false)
					.commit();
		} else {
			activity.dialogImage
					.setBackgroundResource(R.drawable.btn_check_on);
			activity.prefs.edit()
					.putBoolean("personal_mycard_open_update_check", true)
					.commit();
		}
	}
}
