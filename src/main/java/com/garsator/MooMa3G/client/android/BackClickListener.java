/*
 * Handles a click by moving the help activity's web view one page back in its history.
 */
package com.garsator.MooMa3G.client.android;

import android.view.View;

/**
 * 返回按钮点击事件监听
 */
final class BackClickListener implements View.OnClickListener {
	BackClickListener(HelpActivity activity) {
		this.activity = activity;
	}

	final HelpActivity activity;

	public final void onClick(View paramView) {
		activity.webView.goBack();
	}
}
