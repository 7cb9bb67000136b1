/*
 * Touch listener for the card show screen's shareLayout button. A press swaps in the pressed
 * background. A release restores the normal background, writes false to personal_mycard_edit,
 * opens the edit screen and finishes this one.
 */
package com.garsator.MooMa3G.client.android.UI;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;

import com.garsator.MooMa3G.client.android.R;

/**
 * Button listener: 编辑\清理
 */
final class EditButtonTouchListener implements View.OnTouchListener {
    final PersonalMyCardShowActivity activity;

    EditButtonTouchListener(PersonalMyCardShowActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            this.activity.shareLayout.setBackgroundResource(R.drawable.share_button_press);
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            this.activity.shareLayout.setBackgroundResource(R.drawable.share_button_normal);
            // commit writes the flag before the edit screen is started.
            this.activity.preferences.edit().putBoolean("personal_mycard_edit", false).commit();
            Intent myCardShowIntent = new Intent(this.activity, PersonalMyCardEditActivity.class);
            this.activity.startActivity(myCardShowIntent);
            this.activity.finish();
            // use animation
            this.activity.overridePendingTransition(R.anim.zoomin, R.anim.zoomout);
        }
        // Every event is consumed, so a click listener on the view never fires. Actions other than
        // down and up, such as move or cancel, change nothing.
        return true;
    }
}
