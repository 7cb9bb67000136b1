package com.garsator.MooMa3G.client.android;

import android.view.View;

final class UpdateCheckClickListener implements View.OnClickListener {
	
	final FristScanMainActivity activity;

	UpdateCheckClickListener(FristScanMainActivity paramFristScanMainActivity) {
		this.activity = paramFristScanMainActivity;

	}

	@Override
	public final void onClick(View paramView) {
		// The stored value, default false, is read fresh on each click. updateCheckOn keeps the value
		// from before the toggle below.
		this.activity.updateCheckOn = this.activity.prefs.getBoolean("personal_mycard_open_update_check",false);
		
		// The icon shown reflects the new, inverted value.
		if (this.activity.updateCheckOn) {
			
			this.activity.updateCheckIcon.setBackgroundResource(R.drawable.login_save_password_select);
			this.activity.prefs.edit()
					.putBoolean("personal_mycard_open_update_check", false).commit();
		} else {
			this.activity.updateCheckIcon.setBackgroundResource(R.drawable.login_save_password_selected);
			this.activity.prefs.edit()
					.putBoolean("personal_mycard_open_update_check", true).commit();
		}
	}
}
