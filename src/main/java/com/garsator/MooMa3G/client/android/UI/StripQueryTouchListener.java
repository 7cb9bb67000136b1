package com.garsator.MooMa3G.client.android.UI;

import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

/**
 * 
 * 打开去除 moomaCodeId 参数后的链接
 * 
 */
final class StripQueryTouchListener implements View.OnTouchListener {

    final ResultViewActivity activity;

    StripQueryTouchListener(ResultViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            activity.actionLayout
                    .setBackgroundResource(2130837753);
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            activity.actionLayout
                    .setBackgroundResource(2130837752);
            int position = activity.content.indexOf("?moomaCodeId");
            String number = activity.content.substring(0, position);

            Log.e("wop", "   numbernumbernumbernumbernumber       " + number);
            UriOpener.openUrl(activity, number);
        }

        return true;
    }

}
