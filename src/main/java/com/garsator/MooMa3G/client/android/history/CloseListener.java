/*
 * Click handler that finishes the given history activity, closing the screen the button belongs
 * to.
 */
package com.garsator.MooMa3G.client.android.history;

import android.view.View;

final class CloseListener implements View.OnClickListener {
	final HistoryActivity activity;
    CloseListener(HistoryActivity activity) {
    	this.activity = activity;
    }

    @Override
    public void onClick(View view) {
      activity.finish();
    }
}
