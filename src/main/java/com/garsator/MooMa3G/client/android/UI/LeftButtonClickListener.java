package com.garsator.MooMa3G.client.android.UI;

import android.view.View;

/**
 * Shows the left panel and hides the right one; the pressed button is marked selected.
 */
final class LeftButtonClickListener implements View.OnClickListener {
	final QhorseCreateServer activity;

	LeftButtonClickListener(QhorseCreateServer activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		activity.shownPanel.setVisibility(View.VISIBLE);
		activity.hiddenPanel.setVisibility(View.GONE);
		activity.leftButton.setSelected(true);
		activity.rightButton.setSelected(false);
	}
}
