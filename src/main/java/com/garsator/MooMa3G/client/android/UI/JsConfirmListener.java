/*
 * Confirms the pending JavaScript alert result when the dialog's OK button is clicked, which lets
 * the paused page script continue.
 */
package com.garsator.MooMa3G.client.android.UI;

import android.content.DialogInterface;
import android.webkit.JsResult;

/**
 * JS弹窗确认
 * 
 */

final class JsConfirmListener implements DialogInterface.OnClickListener {
	final ChromeClient owner;
	private final JsResult result;

	JsConfirmListener(ChromeClient chromeClient, JsResult jsresult) {
		owner = chromeClient;
		result = jsresult;
	}

	public final void onClick(DialogInterface dialog, int which) {
		result.confirm();
	}
}
