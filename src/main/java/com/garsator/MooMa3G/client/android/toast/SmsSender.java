package com.garsator.MooMa3G.client.android.toast;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

/**
 * Opens the SMS composer with a number and a message filled in; the user sends it there.
 */
public final class SmsSender {

	private final Activity activity;

	public SmsSender(Activity activity) {
		this.activity = activity;
	}

	/** A null number or body leaves that part of the composer empty. */
	public void send(String number, String body) {
		Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + (number == null ? "" : number.trim())));
		if (body != null) {
			intent.putExtra("sms_body", body);
		}
		activity.startActivity(intent);
	}
}
