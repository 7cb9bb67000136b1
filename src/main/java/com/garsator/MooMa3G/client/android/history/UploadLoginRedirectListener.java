/*
 * Positive-button handler of the need-login dialog: it opens LoginActivity, dismisses the dialog
 * and finishes the favorites screen, so going back from login does not return to that screen.
 */
package com.garsator.MooMa3G.client.android.history;

import android.content.DialogInterface;
import android.content.Intent;

import com.garsator.MooMa3G.client.android.login.LoginActivity;

final class UploadLoginRedirectListener implements DialogInterface.OnClickListener {
	final FavoriteItemAdapter adapter;

	UploadLoginRedirectListener(FavoriteItemAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		Intent intent = new Intent();
		intent.setClass(adapter.activity, LoginActivity.class);
		adapter.activity.startActivity(intent);
		dialog.dismiss();
		adapter.activity.finish();
	}
}
