/*
 * Click listener that finishes its QhorseCreateServer activity on every click, returning no result
 * to any caller.
 */
package com.garsator.MooMa3G.client.android.UI;

import android.view.View;

/**
 * Back on the cooperation screen: closes it.
 */
final class BackButtonClickListener implements View.OnClickListener {
	final QhorseCreateServer activity;

	BackButtonClickListener(QhorseCreateServer activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		activity.finish();
	}
}
