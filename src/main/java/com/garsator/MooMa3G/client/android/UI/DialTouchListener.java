package com.garsator.MooMa3G.client.android.UI;

import android.view.MotionEvent;
import android.view.View;
import com.garsator.MooMa3G.client.android.R;

/**
 * On release, restores the normal background and hands format and content to UriOpener.handleTel.
 * Returns true for every event.
 */
final class DialTouchListener implements View.OnTouchListener {
    final ResultViewActivity activity;
    DialTouchListener(ResultViewActivity activity){
        this.activity = activity;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        if(event.getAction() == MotionEvent.ACTION_DOWN){

            activity.actionLayout.setBackgroundResource(R.drawable.scan_teled);
        }else if(event.getAction() == MotionEvent.ACTION_UP){
            activity.actionLayout.setBackgroundResource(R.drawable.scan_tel);
            UriOpener.handleTel(activity, activity.format, activity.content);
        }
        return true;
    }
}
