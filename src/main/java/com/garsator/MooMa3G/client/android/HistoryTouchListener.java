/*
 * Touch handler for the history entry on the personal panel. It shows the pressed icon on touch
 * down; on release it restores the normal icon and opens the history list, expecting a result back
 * in the main activity.
 */
package com.garsator.MooMa3G.client.android;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;

import com.garsator.MooMa3G.client.android.history.HistoryActivity;

/**
 * 
 * @description 
 * 扫描与编码记录点击侦听器
 */
final class HistoryTouchListener  implements View.OnTouchListener {
	
	final FristScanMainActivity activity;

	HistoryTouchListener(FristScanMainActivity paramFristScanMainActivity) {
		this.activity = paramFristScanMainActivity;
	}

	@Override
	public final boolean onTouch(View paramView, MotionEvent paramMotionEvent) {
		if (paramMotionEvent.getAction() == MotionEvent.ACTION_DOWN)
			this.activity.personalHistoryIcon
					.setImageResource(R.drawable.personal_my_historyed);
		else if (paramMotionEvent.getAction() == MotionEvent.ACTION_UP) {
			this.activity.personalHistoryIcon
					.setImageResource(R.drawable.personal_my_history);

			// The "HISTORY" extra tells the opened
			// screen which list this is, and request code 47820 keeps its result apart from
			// favorites (47821).
			Intent localIntent = new Intent("android.intent.action.VIEW");
			// On a launcher task reset, the history screen is cleared from the task, so
			// relaunching shows the main screen.
			localIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
			localIntent.putExtra("HISTORY_OR_FAVORITE", "HISTORY");
			localIntent.setClassName(this.activity,
					HistoryActivity.class.getName());
			this.activity.startActivityForResult(
					localIntent, 47820);
		}
		return true;
	}
}
