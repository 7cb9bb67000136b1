package com.garsator.MooMa3G.client.android.UI.Map;

import android.os.Handler;
import android.os.Message;

final class ResultHandler extends Handler {

	ResultHandler(RouteSearchListener Listener) {
	    owner = Listener;
	}


	@Override
	public final void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
		case 0:
			// 8 is View.GONE.
			owner.activity.progressBar.setVisibility(8);
			break;
		default:
			break;
		}
	}
	
    final RouteSearchListener owner;
}
