/*
 * Opens the system contact picker; the chosen contact comes back to ShareActivity.onActivityResult
 * under request code 1, which builds the shared code through contactMecard.
 */
package com.garsator.MooMa3G.client.android.share;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.provider.ContactsContract;
import android.view.View;

final class ContactPickClickListener implements View.OnClickListener {

	final ShareActivity activity;

	ContactPickClickListener(ShareActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
		// The picker is cleared from the task when the task is reset from the launcher.
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
		try {
			activity.startActivityForResult(intent, 1);
		} catch (ActivityNotFoundException anfe) {
			anfe.printStackTrace();
		}
	}
}
