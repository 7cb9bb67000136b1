/*
 * Gives the SMS form's contact button a pressed look on touch down and, on release, restores its
 * look and opens the system contact picker for a result.
 */
package com.garsator.MooMa3G.client.android.UI.create;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.provider.ContactsContract;
import android.view.MotionEvent;
import android.view.View;

import com.garsator.MooMa3G.client.android.R;

final class SmsContactPickListener implements View.OnTouchListener {
  final SMSCreateActivity activity;

  SmsContactPickListener(SMSCreateActivity activity) {
    this.activity = activity;
  }

  @Override
  public final boolean onTouch(View view, MotionEvent event) {
    if (event.getAction() == MotionEvent.ACTION_DOWN) {
      this.activity.contactButton.setBackgroundResource(R.drawable.create_added);
      this.activity.contactButton.setTextColor(Color.WHITE);
    }
    else if (event.getAction() == MotionEvent.ACTION_UP) {
      this.activity.contactButton.setBackgroundResource(R.drawable.create_add);
      this.activity.contactButton.setTextColor(Color.BLACK);
      try {
        Intent localIntent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
        localIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
        // The chosen contact comes back to the SMS activity's onActivityResult under request code
        // 1.
        this.activity.startActivityForResult(localIntent, 1);
        // Returning here gives the same result as the final return, since both paths consume the
        // event.
        return true;
      }
      catch (ActivityNotFoundException localActivityNotFoundException) {
        // When no app can pick contacts, the error is only printed and nothing opens.
        localActivityNotFoundException.printStackTrace();
      }
    }
    return true;
  }
}
