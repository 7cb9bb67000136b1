package com.garsator.MooMa3G.client.android.UI;

import android.view.MotionEvent;
import android.view.View;

/**
 * 
 * 访问URL按钮侦听器
 * 
 */
final class OpenResultUrlSecondListener implements View.OnTouchListener {

    final ResultViewActivity activity;

    OpenResultUrlSecondListener(ResultViewActivity activity) {
        this.activity = activity;
    }

    /**
     * Matches the other URL listeners: background swap on press and release, and mailto handling
     * of activity.content only on ACTION_UP. All events are consumed.
     */
    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            activity.actionLayout
                    .setBackgroundResource(2130837747);
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            activity.actionLayout
                    .setBackgroundResource(2130837746);

            UriOpener.handleMailto(activity, activity.content);

        }

        return true;
    }

}
