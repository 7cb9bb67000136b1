/*
 * Tries a login with the name and password saved in the private "current_user" preferences. It
 * reports the outcome through activity.loginHandler as what 0 with the user name as obj, or as
 * what 1, and any exception also becomes what 1.
 */
package com.garsator.MooMa3G.client.android;

import android.content.Context;
import android.content.SharedPreferences;

import com.garsator.MooMa3G.client.android.login.LoginActivity;

final class AutoLoginRunnable implements Runnable {
	
	final FristScanMainActivity activity;

	AutoLoginRunnable(FristScanMainActivity activity) {
		this.activity = activity;
	}
	
  @Override
  public final void run() {
    SharedPreferences prefs = activity.getSharedPreferences("current_user", Context.MODE_PRIVATE);
    String userName = prefs.getString(LoginActivity.KEY_CURRENT_NAME, null);
    String password = prefs.getString(LoginActivity.KEY_PASSWORD, null);
    try {
      // Both stored values must be present and at least four characters, and login must return 0.
      // Short-circuit order means login is never called when a value is missing or too short.
      if(userName!= null && password != null && userName.length()>=4 && password.length()>=4 && LoginActivity.login(activity, userName, password)==0){
      	activity.loginHandler.obtainMessage(0, userName).sendToTarget();
      } else {
        activity.loginHandler.obtainMessage(1).sendToTarget();
      }
    } catch (Exception e) {
      activity.loginHandler.obtainMessage(1).sendToTarget();
    }
  }

}
