/*
 * Closes the help activity when the view this listener is attached to is clicked.
 */
package com.garsator.MooMa3G.client.android;

import android.view.View;

/**
 * 显示完成事件
 */
final class FinishClickListener implements View.OnClickListener {
	FinishClickListener(HelpActivity activity) {
		this.activity = activity;
	}

	final HelpActivity activity;

	public final void onClick(View paramView) {
		activity.finish();
	}
}
