/*
 * Touch handler for the email action of a ResultViewActivity: it swaps activity.actionLayout
 * between pressed and normal drawables and hands activity.content on release.
 */
package com.garsator.MooMa3G.client.android.UI;

import android.view.MotionEvent;
import android.view.View;
import com.garsator.MooMa3G.client.android.R;

/**
 * On release, restores the normal background and hands content alone to
 * UriOpener.handleNormalAction. Returns true for every event.
 */
final class EmailTouchListener implements View.OnTouchListener {
    final ResultViewActivity activity;
    EmailTouchListener(ResultViewActivity activity){
        this.activity = activity;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        // Actions other than down and up, such as a move or a cancel, match neither branch, so a
        // cancelled press leaves the pressed background.
        if(event.getAction() == MotionEvent.ACTION_DOWN){
            activity.actionLayout.setBackgroundResource(R.drawable.scan_emailed);
        }else if(event.getAction() == MotionEvent.ACTION_UP){
            activity.actionLayout.setBackgroundResource(R.drawable.scan_email);
            UriOpener.handleNormalAction(activity, activity.content);
        }
        return true;
    }
}
