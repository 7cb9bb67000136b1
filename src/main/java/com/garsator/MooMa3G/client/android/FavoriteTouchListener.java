package com.garsator.MooMa3G.client.android;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;

import com.garsator.MooMa3G.client.android.history.FavoriteActivity;

/**
 * 
 * @description 
 * 常用码记录点击侦听器
 */
final class FavoriteTouchListener implements View.OnTouchListener {
	
	final FristScanMainActivity activity;

	FavoriteTouchListener(FristScanMainActivity paramFristScanMainActivity) {
		this.activity = paramFristScanMainActivity;
	}

	/**
	 * @param v
	 *            The view the touch event has been dispatched to.
	 * @param event
	 *            The MotionEvent object containing full information about the
	 *            event.
	 * @return True if the listener has consumed the event, false otherwise.
	 */
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// Icon c1 shows while pressed and c0 after release.
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			this.activity.personalFavoriteIcon
					.setImageResource(R.drawable.login_icon_c1);
		} else if (event.getAction() == MotionEvent.ACTION_UP) {
			this.activity.personalFavoriteIcon
					.setImageResource(R.drawable.login_icon_c0);

			// 进入常用码界面
			Intent intent = new Intent("android.intent.action.VIEW");
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
			intent.putExtra("HISTORY_OR_FAVORITE",
					"FAVORITE");
			intent.setClassName(activity,
					FavoriteActivity.class.getName());
			activity.startActivityForResult(intent,
							47821);

		}
		return true;
	}
}
