/*
 * Click listener that finishes the PersonalMyCardShowActivity passed to its constructor, so any
 * click on its view closes that screen.
 */
package com.garsator.MooMa3G.client.android.UI;

import android.view.View;

/**
 * Closes the activity when clicked.
 */
final class CloseOnClickListener implements View.OnClickListener {
    final PersonalMyCardShowActivity activity;
    
    CloseOnClickListener(PersonalMyCardShowActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View paramView) {
        this.activity.finish();
    }
}
