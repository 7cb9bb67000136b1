/*
 * Background thread started by the login button. It calls LoginActivity.login with the current
 * account and password fields and posts message 0 or 1 to the activity's handler.
 */
package com.garsator.MooMa3G.client.android.login;

final class LoginRequestThread extends Thread {
	final LoginTouchListener parent;

	LoginRequestThread(final LoginTouchListener parent) {
		this.parent = parent;
	}

	@Override
	public final void run() {
		super.run();
		// Set here instead of in the listener, so the flag becomes true only once this thread
		// runs; LoginHandler clears it.
		parent.activity.loggingIn = true;
		try {
			int responseCode = LoginActivity.login(
					parent.activity,
					LoginActivity.accountInput.getText().toString(),
					LoginActivity.passwordInput.getText().toString());
			if(responseCode == 0) {
				parent.activity.handler.obtainMessage(0).sendToTarget();
			} else {
				parent.activity.handler.obtainMessage(1).sendToTarget();
			}
		} catch (Exception ex) {
			parent.activity.handler.obtainMessage(1).sendToTarget();
		}	
	}
}
