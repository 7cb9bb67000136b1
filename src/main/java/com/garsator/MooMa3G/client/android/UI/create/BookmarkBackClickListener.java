/*
 * Closes the bookmark picker when clicked, without setting any result first.
 */
package com.garsator.MooMa3G.client.android.UI.create;

import android.view.View;

final class BookmarkBackClickListener implements View.OnClickListener {
	final BookmarkPickerActivity activity;

	BookmarkBackClickListener(BookmarkPickerActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		this.activity.finish();
	}
}
