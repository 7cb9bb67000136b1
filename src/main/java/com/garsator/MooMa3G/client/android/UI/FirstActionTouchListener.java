package com.garsator.MooMa3G.client.android.UI;

import android.view.MotionEvent;
import android.view.View;

/**
 * On release, restores the normal background and hands format and content to UriOpener.handleTel.
 * Returns true for every event.
 */
final class FirstActionTouchListener implements View.OnTouchListener {
    final ResultViewActivity activity;
    FirstActionTouchListener(ResultViewActivity activity){
        this.activity = activity;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        if(event.getAction() == MotionEvent.ACTION_DOWN){

            activity.actionLayout.setBackgroundResource(2130837757);
        }else if(event.getAction() == MotionEvent.ACTION_UP){
            activity.actionLayout.setBackgroundResource(2130837756);
            UriOpener.handleTel(activity, activity.format, activity.content);
        }
        return true;
    }
}
