package com.garsator.MooMa3G.client.android.history;

final class FavoriteCheckTask implements Runnable{
	final FavoriteActivity activity;
	FavoriteCheckTask(FavoriteActivity activity){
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
			activity.handler.obtainMessage(1).sendToTarget();
		}
	}
}
