/*
 * Drives the login button: it swaps its pressed and normal backgrounds and, on release, starts a
 * LoginRequestThread when a network is connected and no login is already running.
 */
package com.garsator.MooMa3G.client.android.login;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.MotionEvent;
import android.view.View;

import com.garsator.MooMa3G.client.android.R;
import com.garsator.MooMa3G.client.android.toast.ToastUtil;

final class LoginTouchListener implements View.OnTouchListener {
	final LoginActivity activity;

	LoginTouchListener(final LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public final boolean onTouch(View paramView, MotionEvent paramMotionEvent) 
	{
		// Only DOWN and UP are handled; other actions fall through and are still consumed.
		if(paramMotionEvent.getAction() == MotionEvent.ACTION_DOWN) {
			activity.loginButton.setBackgroundResource(R.drawable.general_login_reg_login_d);
		} else if(paramMotionEvent.getAction() == MotionEvent.ACTION_UP) {
			activity.loginButton.setBackgroundResource(R.drawable.general_login_reg_login);
			ConnectivityManager manager = (ConnectivityManager)activity.getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo wifiInfo = 
				manager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
			NetworkInfo mobileInfo = 
				manager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
			// Offline means neither Wi-Fi nor mobile data is connected; a null NetworkInfo for a
			// type counts as not connected.
			if((wifiInfo == null || !wifiInfo.isConnected()) && (mobileInfo == null || !mobileInfo.isConnected())) {
				String networkNotConnected = activity.getResources().getString(R.string.network_not_in_use);
				ToastUtil.show(activity, networkNotConnected);
			} else {
				// While loggingIn is true, further releases do nothing; the flag is cleared only
				// by LoginHandler.
				if(!activity.loggingIn) {
					new LoginRequestThread(this).start();
				}	
			}
		}
		// Consuming the events keeps the button from also firing a click.
		return true;		
	}
}
