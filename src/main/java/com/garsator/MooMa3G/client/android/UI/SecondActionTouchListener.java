package com.garsator.MooMa3G.client.android.UI;

import android.view.MotionEvent;
import android.view.View;

/**
 * On release, restores the normal background and hands format and content to
 * UriOpener.addContact. Returns true for every event.
 */
final class SecondActionTouchListener implements View.OnTouchListener {
    final ResultViewActivity activity;
    SecondActionTouchListener(ResultViewActivity activity){
        this.activity = activity;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        if(event.getAction() == MotionEvent.ACTION_DOWN){

            activity.actionLayout.setBackgroundResource(2130837755);
        }else if(event.getAction() == MotionEvent.ACTION_UP){
            activity.actionLayout.setBackgroundResource(2130837754);
            UriOpener.addContact(activity, activity.format, activity.content);
        }
        return true;
    }
}
