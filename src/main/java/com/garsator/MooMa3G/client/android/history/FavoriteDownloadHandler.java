/*
 * Receives download outcome messages, shows a matching toast and closes the favorites screen.
 */
package com.garsator.MooMa3G.client.android.history;

import android.os.Handler;
import android.os.Message;

import com.garsator.MooMa3G.client.android.R;
import com.garsator.MooMa3G.client.android.toast.ToastUtil;

final class FavoriteDownloadHandler extends Handler{
	final FavoriteActivity activity;
	FavoriteDownloadHandler(FavoriteActivity activity){
		super();
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message message){
		// A what of 0 means success and 1 means failure; both finish the activity, and any other
		// code is ignored.
		switch (message.what){
			case 0:
				ToastUtil.showTextResource(activity, R.string.download_complete);
				activity.finish();
				break;
			case 1:
				ToastUtil.showTextResource(activity, R.string.download_fail);
				activity.finish();
				break;
			default:
				break;
		}
	}
}
