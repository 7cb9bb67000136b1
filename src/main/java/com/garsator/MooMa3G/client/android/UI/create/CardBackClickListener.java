/*
 * Closes the card creation screen when clicked, with no result set here.
 */
package com.garsator.MooMa3G.client.android.UI.create;

import android.view.View;

final class CardBackClickListener implements View.OnClickListener {
	final CardCreateActivity activity;

	CardBackClickListener(CardCreateActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		this.activity.finish();
	}
}
