/*
 * Touch handler for a favorite row's checkbox that starts an upload when the finger is lifted. An
 * already-uploaded record consumes the touch and does nothing. For a logged-in user, a
 * FavoriteUploadThread sends the record; otherwise a dialog offers to go to the login screen.
 * Returning true for other actions consumes them, which keeps the checkbox's own click handling
 * from running.
 */
package com.garsator.MooMa3G.client.android.history;

import android.app.AlertDialog;
import android.view.MotionEvent;
import android.view.View;

import com.garsator.MooMa3G.client.android.R;
import com.garsator.MooMa3G.client.android.login.LoginActivity;

final class ItemTouchListener implements View.OnTouchListener {
	final FavoriteItemAdapter adapter;
	private final int position;

	ItemTouchListener(FavoriteItemAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public boolean onTouch(View view, MotionEvent motionEvent) {
		if (view == null) {
			return false;
		}

		com.b.a.ScanResult result = null;
		if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
			// The position indexes the adapter's most recently loaded list, which holds the
			// favorites of the current mode.
			result = ((HistoryItem) adapter.items.get(position)).result;
			if (result.uploaded) {
				return true;
			}
			if (LoginActivity.getLoggedIn()) {
				FavoriteUploadThread favoriteThread = new FavoriteUploadThread(this, position);
				favoriteThread.start();
				return true;
			}
			AlertDialog.Builder builder = new AlertDialog.Builder(adapter.activity);
			builder.setMessage(R.string.need_login);
			builder.setCancelable(true);
			builder.setPositiveButton(R.string.yes, new UploadLoginRedirectListener(adapter));
			builder.setNegativeButton(R.string.no, null);
			builder.show();
			return false;
		}
		return true;
	}
}
