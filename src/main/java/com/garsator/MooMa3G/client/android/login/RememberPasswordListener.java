/*
 * Persists the remember-password checkbox state each time it changes, so LoginActivity.onCreate
 * restores it next time.
 */
package com.garsator.MooMa3G.client.android.login;

import android.content.SharedPreferences;
import android.widget.CompoundButton;

final class RememberPasswordListener implements CompoundButton.OnCheckedChangeListener {
	final LoginActivity activity;

	RememberPasswordListener(final LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onCheckedChanged(CompoundButton button, boolean checked) 
	{
		SharedPreferences pref = activity.getSharedPreferences("current_user", android.content.Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = pref.edit();
		// The key must be spelled exactly as LoginActivity reads it, or the checkbox falls back to
		// its default of checked.
		editor.putBoolean("save_passowrd", checked);
		editor.commit();
	}
}
