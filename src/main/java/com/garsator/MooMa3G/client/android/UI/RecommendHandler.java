package com.garsator.MooMa3G.client.android.UI;

import android.os.Handler;
import android.os.Message;
import android.view.View;

/**
 * Message 0: RecommendListTask has stored the loaded list in activity.items; show it and hide the
 * loading frame.
 */
final class RecommendHandler extends Handler {
	final RecommendListActivity activity;

	RecommendHandler(RecommendListActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message msg) {
		if (msg.what == 0) {
			activity.recommendAdapter = new RecommendAdapter(activity, activity.items);
			activity.listView.setAdapter(activity.recommendAdapter);
			RecommendListActivity.loadingFrame.setVisibility(View.GONE);
			RecommendListActivity.tipText.setVisibility(View.GONE);
		}
	}
}
