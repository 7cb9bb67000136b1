package com.garsator.MooMa3G.client.android.UI.create;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;

import com.garsator.MooMa3G.client.android.R;

/**
 * Opens the system contact picker. The pick comes back to TelCreateActivity with request code 1.
 */
final class ContactPickTouchListener implements View.OnTouchListener {
	final TelCreateActivity activity;

	ContactPickTouchListener(TelCreateActivity activity) {
		this.activity = activity;
	}

	@Override
	public final boolean onTouch(View view, MotionEvent event) {
		if (event.getAction() == 0) {
			activity.contactButton.setBackgroundResource(R.drawable.member_confirm);
			// -1 is 0xFFFFFFFF (white) while pressed; -16777216 is 0xFF000000 (black) on release.
			activity.contactButton.setTextColor(-1);
		} else if (event.getAction() == 1) {
			activity.contactButton.setBackgroundResource(R.drawable.member_def);
			activity.contactButton.setTextColor(-16777216);
			try {
				Intent localIntent = new Intent("android.intent.action.PICK",
						android.provider.ContactsContract.Contacts.CONTENT_URI);
				localIntent.addFlags(524288);
				activity.startActivityForResult(localIntent, 1);
			} catch (ActivityNotFoundException localActivityNotFoundException) {
				localActivityNotFoundException.printStackTrace();
			}
		}
		return true;
	}
}
