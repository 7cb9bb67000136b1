/*
 * Touch handler for the login button on the personal panel. It shows the focused background while
 * pressed and, on release, opens the login screen with request code 0x1111. If a user is already
 * logged in, the release first logs out, resetting the shared status label and the button text.
 * The button thus acts as log out, then log in again.
 */
package com.garsator.MooMa3G.client.android;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;

import com.garsator.MooMa3G.client.android.login.LoginActivity;

/**
 * 
 * @description 
 * 登录按钮点击事件
 */
final class LoginTouchListener implements View.OnTouchListener {
	
	final FristScanMainActivity activity;

	LoginTouchListener(FristScanMainActivity paramFristScanMainActivity) {
		this.activity = paramFristScanMainActivity;
	}

	@Override
	public final boolean onTouch(View view, MotionEvent motionEvent) {
		if (motionEvent.getAction() == MotionEvent.ACTION_DOWN)
			activity.loginButton
					.setBackgroundResource(R.drawable.button_focus);
		else if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
			activity.loginButton
					.setBackgroundResource(R.drawable.button_normal);

			// Both branches open the same screen with the same request code; they differ only in
			// the logout step before it.
			if (!LoginActivity.getLoggedIn()) {
				// 进入登录页面
				Intent intent = new Intent();
				intent.setClass(activity,
						LoginActivity.class);
				activity
						.startActivityForResult(
								intent, 0x1111);
			} else {
				LoginActivity.setLoggedIn(false);
				FristScanMainActivity.loginStatusText
						.setText(R.string.lab_user_unlogin);
				activity.loginButton
						.setText(R.string.button_login);
				Intent intent = new Intent();
				intent.setClass(activity,
						LoginActivity.class);
				activity
						.startActivityForResult(
								intent, 0x1111);
			}
		}
		return true;
	}
}
