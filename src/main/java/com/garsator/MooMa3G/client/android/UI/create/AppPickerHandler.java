/*
 * Handles message 0 from AppLoadThread on the Looper thread this handler was created with. It
 * hides the loading frame, shows the list and hands the loaded appList to the adapter.
 */
package com.garsator.MooMa3G.client.android.UI.create;

import android.os.Handler;
import android.os.Message;
import android.view.View;

final class AppPickerHandler extends Handler {
	final AppPickerActivity activity;

	AppPickerHandler(AppPickerActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message msg) {
		switch (msg.what) {
		case 0:
			activity.loadingFrame.setVisibility(View.GONE);
			activity.listView.setVisibility(View.VISIBLE);
			// setApps only swaps the reference, and notifyDataSetChanged is what makes the list
			// rebuild its rows.
			activity.listAdapter.setApps(activity.appList);
			activity.listAdapter.notifyDataSetChanged();
			break;
		default:
			break;
		}
	}
}
