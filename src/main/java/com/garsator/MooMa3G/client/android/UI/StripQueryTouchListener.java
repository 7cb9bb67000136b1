/*
 * On release, opens activity.content with everything from "?moomaCodeId" onward removed, after
 * swapping the action bar back from its pressed image.
 */
package com.garsator.MooMa3G.client.android.UI;

import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import com.garsator.MooMa3G.client.android.R;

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
                    .setBackgroundResource(R.drawable.scan_played);
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            activity.actionLayout
                    .setBackgroundResource(R.drawable.scan_play);
            int position = activity.content.indexOf("?moomaCodeId");
            // Example: for content "video.mp4?moomaCodeId=12", position is 9 and videoUrl is
            // "video.mp4"; the marker has to be present in content.
            String videoUrl = activity.content.substring(0, position);

            // This log is written on every release, not only when AppConfig.debug is set.
            Log.e("wop", "   numbernumbernumbernumbernumber       " + videoUrl);
            UriOpener.openUrl(activity, videoUrl);
        }

        return true;
    }

}
