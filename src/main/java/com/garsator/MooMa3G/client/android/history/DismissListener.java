/*
 * Dialog button handler that closes the dialog and leaves the history data and the screen as they
 * are.
 */
package com.garsator.MooMa3G.client.android.history;

import android.content.DialogInterface;

final class DismissListener implements DialogInterface.OnClickListener {
	final HistoryActivity activity;
	DismissListener(HistoryActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(DialogInterface dialog, int i) {
        dialog.dismiss();
    }
}
