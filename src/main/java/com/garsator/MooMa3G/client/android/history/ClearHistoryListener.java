/*
 * Dialog button handler that wipes every stored record through the activity's database, closes the
 * dialog, then finishes the history screen.
 */
package com.garsator.MooMa3G.client.android.history;

import android.content.DialogInterface;

final class ClearHistoryListener implements DialogInterface.OnClickListener {
	final HistoryActivity activity;
	ClearHistoryListener(HistoryActivity activity) {
		this.activity = activity;
	}
    @Override
    public void onClick(DialogInterface dialog, int i) {
      activity.database.clearAll();
      dialog.dismiss();
      activity.finish();
    }
}
