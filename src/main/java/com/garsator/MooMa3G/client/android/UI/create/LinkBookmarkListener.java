/*
 * Gives the link form's bookmark button a pressed look on touch down and, on release, restores its
 * look and starts the bookmark picker screen for a result.
 */
package com.garsator.MooMa3G.client.android.UI.create;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;

import com.garsator.MooMa3G.client.android.R;

final class LinkBookmarkListener
  implements View.OnTouchListener
{
  final LinkCreateActivity activity;

  LinkBookmarkListener(LinkCreateActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final boolean onTouch(View view, MotionEvent event)
  {
    if (event.getAction() == MotionEvent.ACTION_DOWN)
    {
      this.activity.bookmarkButton.setBackgroundResource(R.drawable.create_added);
      this.activity.bookmarkButton.setTextColor(Color.WHITE);
    }
    else if (event.getAction() == MotionEvent.ACTION_UP)
    {
      this.activity.bookmarkButton.setBackgroundResource(R.drawable.create_add);
      this.activity.bookmarkButton.setTextColor(Color.BLACK);
      try
      {
        Intent localIntent = new Intent(Intent.ACTION_PICK);
        localIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
        // The extra Link set to URL goes to the picker with request code 0, and the choice comes
        // back under that code to the link form's onActivityResult.
        localIntent.putExtra("Link", "URL");
        localIntent.setClassName(this.activity, BookmarkPickerActivity.class.getName());
        this.activity.startActivityForResult(localIntent, 0);
      }
      catch (ActivityNotFoundException localActivityNotFoundException)
      {
        // If the picker can't be started, the exception is printed and the touch is still
        // consumed.
        localActivityNotFoundException.printStackTrace();
      }
    }
    return true;
  }
}
