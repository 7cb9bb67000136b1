/*
 * Closes the text QR screen when clicked, with no result set here.
 */
package com.garsator.MooMa3G.client.android.UI.create;

import android.view.View;

final class WordBackClickListener implements View.OnClickListener {
	final WordCreateActivity activity;

	WordBackClickListener(WordCreateActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		activity.finish();
	}
}
