package com.garsator.MooMa3G.client.android.UI;

import android.view.MotionEvent;
import android.view.View;
import com.garsator.MooMa3G.client.android.R;

/**
 * On release, restores the normal background and hands format and content to
 * UriOpener.addContact. Returns true for every event.
 */
final class AddContactTouchListener implements View.OnTouchListener {
    final ResultViewActivity activity;
    AddContactTouchListener(ResultViewActivity activity){
        this.activity = activity;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        if(event.getAction() == MotionEvent.ACTION_DOWN){

            activity.actionLayout.setBackgroundResource(R.drawable.scan_rened);
        }else if(event.getAction() == MotionEvent.ACTION_UP){
            activity.actionLayout.setBackgroundResource(R.drawable.scan_ren);
            UriOpener.addContact(activity, activity.format, activity.content);
        }
        return true;
    }
}
