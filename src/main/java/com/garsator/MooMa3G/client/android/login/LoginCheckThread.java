/*
 * Background thread that runs LoginActivity.login with the current field values after a
 * registration returns, and reports the outcome to the activity's handler.
 */
package com.garsator.MooMa3G.client.android.login;

final class LoginCheckThread extends Thread {
	final LoginActivity activity;

	LoginCheckThread(final LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		super.run();
		// Written from this worker thread and cleared on the UI thread by LoginHandler; it is what
		// stops a second login thread from starting.
		activity.loggingIn = true;
		try {
			int responseCode = LoginActivity.login(
					activity,
					LoginActivity.accountInput.getText().toString(),
					LoginActivity.passwordInput.getText().toString());
			// Message 0 means success and 1 means failure. Any exception, including a missing
			// retCode, is reported as 1.
			if (responseCode == 0) {
				activity.handler.obtainMessage(0).sendToTarget();
			} else {
				activity.handler.obtainMessage(1).sendToTarget();
			}

		} catch (Exception ex) {
			activity.handler.obtainMessage(1).sendToTarget();
		}
	}
}
