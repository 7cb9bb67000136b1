/*
 * Hides the owning activity's progress bar when message 0 arrives, which RouteSearchListener sends
 * after each route result. Other codes are ignored.
 */
package com.garsator.MooMa3G.client.android.UI.Map;

import android.os.Handler;
import android.os.Message;
import android.view.View;

final class ResultHandler extends Handler {

	ResultHandler(RouteSearchListener listener) {
	    owner = listener;
	}


	@Override
	public final void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
		case 0:
			owner.activity.progressBar.setVisibility(View.GONE);
			break;
		default:
			break;
		}
	}
	
    final RouteSearchListener owner;
}
