/*
 * Gives the card form's contact button a pressed look on touch down and, on release, restores its
 * look and opens the system contact picker so that a chosen contact returns to the card form.
 */
package com.garsator.MooMa3G.client.android.UI.create;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.provider.ContactsContract;
import android.view.MotionEvent;
import android.view.View;

import com.garsator.MooMa3G.client.android.R;

final class CardContactPickListener implements View.OnTouchListener {
  final CardCreateActivity activity;

  CardContactPickListener(CardCreateActivity activity) {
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
        // The picked contact comes back to the activity's onActivityResult under request code 1.
        // If no app can handle the pick, the exception is only printed and nothing opens.
        this.activity.startActivityForResult(localIntent, 1);
      } catch (ActivityNotFoundException localActivityNotFoundException) {
        localActivityNotFoundException.printStackTrace();
      }
    }
    return true;
  }
}
