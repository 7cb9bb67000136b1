package com.garsator.MooMa3G.client.android.UI;

import android.view.MotionEvent;
import android.view.View;

import com.garsator.MooMa3G.client.android.R;

/**
 * Button listener: 上传名片. On release it does what the hidden header upload button does: asks
 * for a login, or uploads the card on a background thread.
 */
final class ShowUploadTouchListener implements View.OnTouchListener {
    final PersonalMyCardShowActivity activity;

    ShowUploadTouchListener(PersonalMyCardShowActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            this.activity.uploadLayout.setBackgroundResource(R.drawable.upload_button_press);
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            this.activity.uploadLayout.setBackgroundResource(R.drawable.upload_button_normal);
            new ShowLoginCheckListener(this.activity).onClick(v);
        }
        return true;
    }
}
