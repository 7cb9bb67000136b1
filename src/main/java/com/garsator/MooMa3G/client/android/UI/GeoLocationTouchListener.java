/*
 * Turns the scanned text in activity.content into a geo location string and passes it to
 * UriOpener.openMap on release; a press only swaps the action bar to its pressed image. The result
 * starts at a "geo:" marker when one is found and is cut at the first full-width full stop,
 * semicolon or full-width semicolon. Every touch event is consumed.
 */
package com.garsator.MooMa3G.client.android.UI;

import android.view.MotionEvent;
import android.view.View;
import com.garsator.MooMa3G.client.android.R;

/**
 * 
 * 地址信息点击侦听器
 * 
 */
final class GeoLocationTouchListener implements View.OnTouchListener {

    final ResultViewActivity activity;

    GeoLocationTouchListener(ResultViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            activity.actionLayout
                    .setBackgroundResource(R.drawable.scan_geoed);
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            activity.actionLayout
                    .setBackgroundResource(R.drawable.scan_geo);
            // The index is taken after activity.content is trimmed in place, so it refers to
            // positions in the trimmed text.
            activity.content = activity.content.trim();
            // index is 0 when the trimmed text starts with the marker, -1 when it is absent, and
            // positive only when text precedes it; only the positive case takes the first branch.
            int index = activity.content.indexOf("geo:");

            String geoLocation = activity.content;

            if (index > 0) {
                // Example: "Loc geo:3,4。more" gives index 4, so geoLocation becomes "geo:3,4。more"
                // and the 。 cut leaves "geo:3,4".
                geoLocation = activity.content.substring(
                        index, activity.content.length());
                if (geoLocation.contains("。")) {
                    geoLocation = geoLocation.substring(0, geoLocation
                            .indexOf('。'));
                } else if (geoLocation.contains(";")) {
                    geoLocation = geoLocation.substring(0, geoLocation
                            .indexOf(';'));
                } else if (geoLocation.contains("；")) {
                    geoLocation = geoLocation.substring(0, geoLocation
                            .indexOf('；'));
                }
            } else {
                String fullText = activity.content.substring(
                        0, activity.content.length());
                // tmp drops the first five characters, so a marker at position 0 is not found
                // again and only a later "geo:" is picked up.
                String tmp = activity.content.substring(5, fullText
                        .length());
                if (tmp.contains("geo:")) {
                    geoLocation = tmp.substring(tmp.indexOf("geo:"), tmp
                            .length());
                } else {
                    geoLocation = fullText;
                }
                // 分隔符截取基于完整文本
                if (fullText.contains("。")) {
                    // For "geo:1,2;x", tmp is ",2;x" with no marker, geoLocation becomes fullText,
                    // and this ';' cut gives "geo:1,2".
                    geoLocation = fullText.substring(0, fullText
                            .indexOf('。'));
                } else if (fullText.contains(";")) {
                    geoLocation = fullText.substring(0, fullText
                            .indexOf(';'));
                } else if (fullText.contains("；")) {
                    geoLocation = fullText.substring(0, fullText
                            .indexOf('；'));
                }
            }
            UriOpener.openMap(activity, "GEO",
                    geoLocation);
        }

        return true;
    }

}
