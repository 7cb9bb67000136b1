/*
 * Closes the Wi-Fi list screen when clicked, with no result set here.
 */
package com.garsator.MooMa3G.client.android.UI.create;

import android.view.View;

final class WifiBackClickListener implements View.OnClickListener {
	final WifiActivity activity;

	WifiBackClickListener(WifiActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		activity.finish();
	}
}
