package com.garsator.MooMa3G.client.android.UI;

import android.view.MotionEvent;
import android.view.View;
import com.garsator.MooMa3G.client.android.R;

final class SmsTouchListener implements View.OnTouchListener {

    final ResultViewActivity activity;

    SmsTouchListener(ResultViewActivity activity) {
        this.activity = activity;
    }

    /**
     * On release, the activity state is cleared before the SMS handler receives activity.content.
     * Every touch event is consumed, so click listeners on the view never fire.
     */
    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            activity.actionLayout
                    .setBackgroundResource(R.drawable.scan_xinxied);
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            activity.actionLayout
                    .setBackgroundResource(R.drawable.scan_xinxi);
            activity.showTip();
            UriOpener.handleSms(activity, activity.content);
        }

        return true;
    }

}
