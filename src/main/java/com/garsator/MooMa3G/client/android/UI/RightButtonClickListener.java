package com.garsator.MooMa3G.client.android.UI;

import android.view.View;

/**
 * Shows the right panel and hides the left one; the pressed button is marked selected.
 */
final class RightButtonClickListener implements View.OnClickListener {
	final QhorseCreateServer activity;

	RightButtonClickListener(QhorseCreateServer activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		activity.hiddenPanel.setVisibility(View.VISIBLE);
		activity.shownPanel.setVisibility(View.GONE);
		activity.rightButton.setSelected(true);
		activity.leftButton.setSelected(false);
	}
}
