package com.garsator.MooMa3G.client.android.UI;

import android.view.MotionEvent;
import android.view.View;
import com.garsator.MooMa3G.client.android.R;

/**
 * 
 * 访问URL按钮侦听器
 * 
 */
final class LowerCaseMailtoTouchListener implements View.OnTouchListener {

    final ResultViewActivity activity;

    LowerCaseMailtoTouchListener(ResultViewActivity activity) {
        this.activity = activity;
    }

    /**
     * Same behaviour as MailtoTouchListener: the background swaps on press and release, and
     * mailto handling of activity.content runs only on ACTION_UP. Every event is consumed.
     */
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

        return true;
    }

}
