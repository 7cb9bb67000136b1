/*
 * Click listener that finishes the PersonalMyCardEditActivity passed to its constructor, so any
 * click on its view closes the edit screen.
 */
package com.garsator.MooMa3G.client.android.UI;

import android.view.View;

final class FinishOnClickListener implements View.OnClickListener {
    final PersonalMyCardEditActivity activity;

    FinishOnClickListener(PersonalMyCardEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View paramView) {
        this.activity.finish();
    }
}
