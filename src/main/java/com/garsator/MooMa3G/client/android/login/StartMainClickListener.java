/*
 * Handles the title bar's head button on the login screen: it opens FristScanMainActivity and
 * finishes the login screen.
 */
package com.garsator.MooMa3G.client.android.login;

import android.content.Intent;
import android.view.View;

import com.garsator.MooMa3G.client.android.FristScanMainActivity;

final class StartMainClickListener implements View.OnClickListener {
	final LoginActivity activity;

	StartMainClickListener(final LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) 
	{
		Intent intent = new Intent(activity, FristScanMainActivity.class);
		activity.startActivity(intent);
		// Finishing removes the login screen from the back stack, so Back from the main screen
		// does not return here.
		activity.finish();
	}
}
