/*
 * On message 0, leaves the welcome screen for FristScanMainActivity: it starts that activity,
 * finishes WelcomeActivity so back does not return there, and applies custom enter and exit
 * animations. Other messages are ignored.
 */
package com.garsator.MooMa3G.client.android.UI;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.garsator.MooMa3G.client.android.FristScanMainActivity;
import com.garsator.MooMa3G.client.android.R;

final class WelcomeHandler extends Handler {
	final WelcomeActivity activity;
	WelcomeHandler(WelcomeActivity a){
		super();
		activity=a;
	}
	public final void handleMessage(Message msg) {
		switch (msg.what) {
		case 0:
			Intent intent = new Intent(activity.getApplicationContext(), FristScanMainActivity.class);
			activity.startActivity(intent);
			activity.finish();
			activity.overridePendingTransition(R.anim.animvisible, R.anim.animgone);

			break;
		}
	}
}
