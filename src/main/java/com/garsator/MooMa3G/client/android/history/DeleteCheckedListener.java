/*
 * Dialog button handler that hands deletion of the currently checked rows to HistoryActivity's
 * static deleteChecked routine, passing the activity along.
 */
package com.garsator.MooMa3G.client.android.history;

import android.content.DialogInterface;

final class DeleteCheckedListener implements DialogInterface.OnClickListener {
	final HistoryActivity activity;
	DeleteCheckedListener(HistoryActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int i) {
		HistoryActivity.deleteChecked(activity);
	}
}
