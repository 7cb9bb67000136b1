/*
 * Dialog button handler that sends the user from the favorites screen to LoginActivity, then
 * dismisses the dialog and finishes the favorites activity.
 */
package com.garsator.MooMa3G.client.android.history;

import android.content.DialogInterface;
import android.content.Intent;

import com.garsator.MooMa3G.client.android.login.LoginActivity;

final class LoginRedirectListener implements DialogInterface.OnClickListener{
	final FavoriteActivity activity;
	LoginRedirectListener(FavoriteActivity activity){
		this.activity = activity;
	}
	@Override
	public final void onClick(DialogInterface dialog, int which){
		Intent intent = new Intent();
		intent.setClass(activity, LoginActivity.class);
		activity.startActivity(intent);
		dialog.dismiss();
		// Because the activity is finished, going back from login does not return to it.
		activity.finish();
	}
}
