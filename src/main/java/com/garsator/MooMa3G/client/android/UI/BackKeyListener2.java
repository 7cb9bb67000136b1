/*
 * Any key event on the dialog closes it and is consumed. One second later, message 0 is posted to
 * the activity's handler, the same follow-up the exit button uses.
 */
package com.garsator.MooMa3G.client.android.UI;

import android.content.DialogInterface;
import android.view.KeyEvent;

final class BackKeyListener2 implements DialogInterface.OnKeyListener {
	final WelcomeActivity activity;

	BackKeyListener2(WelcomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
		activity.dialog.dismiss();
		activity.handler.sendEmptyMessageDelayed(0, 1000);
		// 阻止自动取消
		return true;
	}
}
