/*
 * Gives the contact button press feedback and opens the system contact picker when the finger
 * lifts.
 */
package com.garsator.MooMa3G.client.android.UI.create;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;

import com.garsator.MooMa3G.client.android.R;

final class ContactPickTouchListener implements View.OnTouchListener {
	final TelCreateActivity activity;

	ContactPickTouchListener(TelCreateActivity activity) {
		this.activity = activity;
	}

	@Override
	public final boolean onTouch(View view, MotionEvent event) {
		// Pressing only recolours the button, and other actions such as MOVE are ignored.
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			activity.contactButton.setBackgroundResource(R.drawable.member_confirm);
			activity.contactButton.setTextColor(Color.WHITE);
		} else if (event.getAction() == MotionEvent.ACTION_UP) {
			activity.contactButton.setBackgroundResource(R.drawable.member_def);
			activity.contactButton.setTextColor(Color.BLACK);
			// The picked contact comes back to the activity's onActivityResult under request code
			// 1.
			try {
				Intent localIntent = new Intent(Intent.ACTION_PICK,
						android.provider.ContactsContract.Contacts.CONTENT_URI);
				localIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
				activity.startActivityForResult(localIntent, 1);
			} catch (ActivityNotFoundException localActivityNotFoundException) {
				localActivityNotFoundException.printStackTrace();
			}
		}
		// Returning true consumes every touch event, so no click listener on the button would
		// fire.
		return true;
	}
}
