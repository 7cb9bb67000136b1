/*
 * Touch listener for the show screen's save button. A press swaps saveLayout's background. A
 * release restores it, saves cardLayout as an image through saveViewImage, and toasts the
 * activity's savedPath.
 */
package com.garsator.MooMa3G.client.android.UI;

import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

import com.garsator.MooMa3G.client.android.R;

/**
 * Button listener: 保存名片
 */
final class SaveButtonTouchListener implements View.OnTouchListener {
    final PersonalMyCardShowActivity activity;

    SaveButtonTouchListener(PersonalMyCardShowActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            this.activity.saveLayout.setBackgroundResource(R.drawable.save_button_press);
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            this.activity.saveLayout.setBackgroundResource(R.drawable.save_button_normal);
            // The toast reads savedPath after saveViewImage returns and is shown whatever the
            // outcome.
            PersonalMyCardShowActivity.saveViewImage(this.activity, this.activity.cardLayout);
            // after saving, show a toast
            Toast.makeText(this.activity, " 名片保存成功！" + this.activity.savedPath, Toast.LENGTH_SHORT)
                    .show();
        }
        // Every event is consumed, so the gesture stays here and no click listener on the view
        // runs.
        return true;
    }
}
