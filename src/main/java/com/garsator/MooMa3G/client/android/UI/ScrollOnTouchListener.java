/*
 * Touch listener that scrolls editlayout_sv to the card layout's height whenever a touch finds it
 * scrolled less than that. For example, at scrollY 0 with a 300 px card it scrolls to 300.
 */
package com.garsator.MooMa3G.client.android.UI;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ScrollView;

import com.garsator.MooMa3G.client.android.R;

/**
 * Scrolls the edit form below the card view when touched.
 */
final class ScrollOnTouchListener implements View.OnTouchListener {
    final PersonalMyCardEditActivity activity;

    ScrollOnTouchListener(PersonalMyCardEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        ScrollView sv = (ScrollView) this.activity.findViewById(R.id.editlayout_sv);
        int height = this.activity.cardLayout.getHeight();
        if (sv.getScrollY() < height) {
            sv.smoothScrollTo(0, this.activity.cardLayout.getHeight());
        }
        // Returning false lets the touched view still handle the event itself.
        return false;
    }
}
