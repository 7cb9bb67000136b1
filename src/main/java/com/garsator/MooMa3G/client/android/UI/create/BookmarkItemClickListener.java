/*
 * Returns the tapped bookmark's title and URL to the calling screen, read from the activity's
 * cursor, and then always finishes.
 */
package com.garsator.MooMa3G.client.android.UI.create;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

final class BookmarkItemClickListener implements
		AdapterView.OnItemClickListener {
	final BookmarkPickerActivity activity;

	BookmarkItemClickListener(BookmarkPickerActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onItemClick(AdapterView parent, View view, int position,
			long id) {
		int resCode;
		// The short-circuit keeps moveToPosition from running on a closed cursor. A move that
		// fails, such as a position past the last row, cancels instead.
		if ((this.activity.cursor.isClosed())
				|| (!this.activity.cursor.moveToPosition(position))) {
			resCode = Activity.RESULT_CANCELED;
			this.activity.setResult(resCode);
		} else {
			resCode = Activity.RESULT_OK;
			Intent localIntent = new Intent();
			localIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
			// Column 0 is read as the title and column 1 as the URL, so the cursor's projection
			// must keep that order.
			localIntent.putExtra("title", this.activity.cursor.getString(0));
			localIntent.putExtra("url", this.activity.cursor.getString(1));
			this.activity.setResult(resCode, localIntent);
		}
		this.activity.finish();
	}
}
