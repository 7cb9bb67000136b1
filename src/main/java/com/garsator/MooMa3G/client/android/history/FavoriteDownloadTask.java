/*
 * Runs downloadFavorites off the UI thread and reports the outcome as one message to the
 * activity's handler: 0 when it returns true, 1 otherwise.
 */
package com.garsator.MooMa3G.client.android.history;

final class FavoriteDownloadTask implements Runnable{
	final FavoriteActivity activity;
	FavoriteDownloadTask(FavoriteActivity activity){
		this.activity = activity;
	}
	@Override
	public final void run(){
		try{
			if (activity.downloadFavorites())
				activity.handler.obtainMessage(0).sendToTarget();
			else
				activity.handler.obtainMessage(1).sendToTarget();
		}catch(Exception e){
			// A thrown exception is reported the same as a false result, as message 1.
			activity.handler.obtainMessage(1).sendToTarget();
		}
	}
}
