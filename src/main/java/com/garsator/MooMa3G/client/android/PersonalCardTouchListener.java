/*
 * Touch handler for the personal card entry: it shows the pressed icon on touch down and, on
 * release, restores the normal icon and opens the card edit screen. It uses plain startActivity,
 * so unlike the history and favorite entries, no result comes back to the main activity.
 */
package com.garsator.MooMa3G.client.android;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;

import com.garsator.MooMa3G.client.android.UI.PersonalMyCardEditActivity;

/**
 * 
 * @description 
 * 个人名片响应事件监听器
 */
final class PersonalCardTouchListener  implements View.OnTouchListener {
	
	final FristScanMainActivity activity;

	PersonalCardTouchListener(FristScanMainActivity paramFristScanMainActivity) {
		this.activity = paramFristScanMainActivity;
	}

	@Override
	public final boolean onTouch(View paramView, MotionEvent paramMotionEvent) {
		if (paramMotionEvent.getAction() == MotionEvent.ACTION_DOWN)
			this.activity.personalCardIcon
					.setImageResource(R.drawable.personal_my_carded);
		else if (paramMotionEvent.getAction() == MotionEvent.ACTION_UP) {
			this.activity.personalCardIcon
					.setImageResource(R.drawable.personal_my_card);

			Intent localIntent = new Intent(this.activity, PersonalMyCardEditActivity.class);
			this.activity.startActivity(localIntent);
		}
		return true;
	}
}
