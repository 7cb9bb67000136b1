package com.garsator.MooMa3G.client.android.history;

import android.content.DialogInterface;

final class ClearAllListener implements DialogInterface.OnClickListener {
	final HistoryActivity activity;
	ClearAllListener(HistoryActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int i) {
		// Deletes the checked items once the dialog is confirmed.
		HistoryActivity.deleteChecked(activity);
	}
}
