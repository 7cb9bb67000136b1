/*
 * Handles the outcome of a background auto-login on the thread this handler is bound to. What 0
 * carries the user name in obj and updates the status text, the login button label and
 * LoginActivity's logged-in flag. What 1 only logs, and other codes are ignored.
 */
package com.garsator.MooMa3G.client.android;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.garsator.MooMa3G.client.android.login.LoginActivity;

final class AutoLoginHandler extends Handler {
	
	final FristScanMainActivity activity;

	AutoLoginHandler(FristScanMainActivity activity) {
		this.activity = activity;
	}
	
  @Override
  public final void handleMessage(Message msg) {
    switch (msg.what) {
      case 0:
        Log.e(FristScanMainActivity.TAG, "auto login success");
        FristScanMainActivity.loginStatusText.setText((String) msg.obj+"您好");
        activity.loginButton.setText(R.string.login_logout_button);
        LoginActivity.setLoggedIn(true);
        break;
      case 1:
        Log.e(FristScanMainActivity.TAG, "auto login failed");
        break;
    }
  }

}
