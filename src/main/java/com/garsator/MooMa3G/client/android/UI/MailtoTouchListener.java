/*
 * Swaps the action bar between its pressed and normal email images on press and release and, on
 * release only, passes activity.content to UriOpener.handleMailto.
 */
package com.garsator.MooMa3G.client.android.UI;

import android.view.MotionEvent;
import android.view.View;
import com.garsator.MooMa3G.client.android.R;

/**
 * 
 * 访问URL按钮侦听器
 * 
 */
final class MailtoTouchListener implements View.OnTouchListener {

    final ResultViewActivity activity;

    MailtoTouchListener(ResultViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            activity.actionLayout
                    .setBackgroundResource(R.drawable.scan_emailed);
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            activity.actionLayout
                    .setBackgroundResource(R.drawable.scan_email);
            UriOpener.handleMailto(activity, activity.content);
        }

        // Returning true for every action keeps the rest of the gesture coming here, so ACTION_UP
        // arrives after ACTION_DOWN.
        return true;
    }

}
