/*
 * A click listener whose onClick does nothing; setting it makes a view clickable, so taps on that
 * view are consumed there.
 */
package com.garsator.MooMa3G.client.android;

import android.view.View;

/**
 * 
 * @description 
 * 响应事件空的监听器
 */
final class EmptyClickListener implements View.OnClickListener {
	final FristScanMainActivity activity;

	EmptyClickListener(FristScanMainActivity paramFristScanMainActivity) {
		this.activity = paramFristScanMainActivity;
	}

	@Override
	public final void onClick(View paramView) {
	}
}
