/*
 * Any click finishes the activity it was built with, which closes the list.
 */
package com.garsator.MooMa3G.client.android.UI;

import android.view.View;

/**
 * Closes the recommended apps list.
 */
final class RecommendBackClickListener implements View.OnClickListener {
	final RecommendListActivity activity;

	RecommendBackClickListener(RecommendListActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.finish();
	}
}
