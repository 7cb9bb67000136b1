/*
 * Handles a download click on the favorites screen: without a login it shows the login dialog,
 * otherwise it runs the activity's download runnable on a new thread.
 */
package com.garsator.MooMa3G.client.android.history;

import android.view.View;

import com.garsator.MooMa3G.client.android.login.LoginActivity;

final class FavoriteDownloadClickListener implements View.OnClickListener{
	final FavoriteActivity activity;
	FavoriteDownloadClickListener(FavoriteActivity activity){
		this.activity = activity;
	}
	@Override
	public final void onClick(View view){
		if (!LoginActivity.getLoggedIn()){
			FavoriteActivity.showLoginDialog(activity);
		}else{
			// While the activity's downloadThread field is set, further clicks start nothing.
			if (null == activity.downloadThread){
				activity.downloadThread = new Thread(activity.downloadRunnable);
				activity.downloadThread.start();
			}
		}
	}
}
