/*
 * Runs when OK is pressed in the Wi-Fi password dialog. It stores the typed password on
 * WifiActivity and returns the chosen network's SSID, key type and password as a RESULT_OK intent.
 * It then finishes the activity.
 */
package com.garsator.MooMa3G.client.android.UI.create;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;

import java.util.Map;

final class WifiPasswordClickListener implements
		DialogInterface.OnClickListener {
	final WifiItemClickListener itemListener;
	private final EditText passwordInput;
	private final int position;

	WifiPasswordClickListener(WifiItemClickListener itemListener,
			EditText passwordInput, int position) {
		this.itemListener = itemListener;
		this.passwordInput = passwordInput;
		// The position is captured when the row is tapped, so wifiItems must not change while the
		// dialog is open.
		this.position = position;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// The password is kept on the activity and also put into the intent, and an empty input is
		// passed through unchanged.
		this.itemListener.activity.password = this.passwordInput.getText()
				.toString();
		Intent localIntent = new Intent();
		localIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
		localIntent
				.putExtra(
						"SSID",
						((Map) this.itemListener.activity.wifiItems
								.get(this.position)).get("SSID").toString());
		localIntent
				.putExtra(
						"TYPE",
						((Map) this.itemListener.activity.wifiItems
								.get(this.position)).get("TYPE").toString());
		localIntent.putExtra("password",
				this.itemListener.activity.password);
		// TYPE may be an empty string for key types that were not recognised.
		this.itemListener.activity.setResult(Activity.RESULT_OK, localIntent);
		this.itemListener.activity.finish();
	}
}
