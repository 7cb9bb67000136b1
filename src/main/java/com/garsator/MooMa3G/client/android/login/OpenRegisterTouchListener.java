/*
 * Opens the registration screen when the register button is released, and shows the button's
 * pressed image while it is held.
 */
package com.garsator.MooMa3G.client.android.login;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;

import com.garsator.MooMa3G.client.android.R;

final class OpenRegisterTouchListener implements View.OnTouchListener {
	final LoginActivity activity;

	OpenRegisterTouchListener(final LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public final boolean onTouch(View paramView, MotionEvent paramMotionEvent) 
	{
		if(paramMotionEvent.getAction() == MotionEvent.ACTION_DOWN) {
			activity.registerButton.setBackgroundResource(R.drawable.general_default_name_p);
		} else if(paramMotionEvent.getAction() == MotionEvent.ACTION_UP) {
			activity.registerButton.setBackgroundResource(R.drawable.general_default_name_n);
			Intent intent = new Intent();
			intent.setClass(activity, PersonalRegistryActivity.class);
			// Started for a result so LoginActivity.onActivityResult can fill the fields and log
			// in. The request code 47820 must match the one checked there.
			activity.startActivityForResult(intent, 47820);
		}
		// Consumes all touch events for this button.
		return true;
	}
}
