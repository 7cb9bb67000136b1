/*
 * Background thread for the forgot-password request. It fills the forgetPassword URL format with
 * the email, calls the API, parses retCode from the JSON reply, and posts message 2 for success or
 * 3 for failure to LoginActivity's handler. It reaches the activity through the dialog listener
 * and its parent touch listener.
 */
package com.garsator.MooMa3G.client.android.login;

import com.garsator.MooMa3G.client.android.ApiClient;
import com.garsator.MooMa3G.client.android.R;
import com.garsator.MooMa3G.client.android.ResultFormat;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

final class SendPasswordMailThread extends Thread {
	final ForgetPasswordDialogListener parent;
	private final String email;

	SendPasswordMailThread(final ForgetPasswordDialogListener parent,
			final String email) {
		this.parent = parent;
		this.email = email;
	}

	@Override
	public final void run() {
		super.run();
		// Set when the thread runs; LoginHandler clears it when it handles message 2 or 3.
		parent.parent.activity.sendingMail = true;
		// The email is passed twice, so the format string takes it in two places.
		String url = String.format(parent.parent.activity
				.getString(R.string.forgetPassword), email, email);
		ResultFormat format = ResultFormat.JSON;
		String responseString = null;
		try {
			responseString = ApiClient.request(url, format).toString();
			// Any failure to get a reply, whether a null string or an exception from the request,
			// is reported as message 3.
			if (responseString == null) {
				parent.parent.activity.handler.obtainMessage(3).sendToTarget();
				return;
			}
		} catch (Exception e) {
			parent.parent.activity.handler.obtainMessage(3).sendToTarget();
			return;
		}

		String retCode;
		try {
			JSONTokener jsonParser = new JSONTokener(responseString);
			JSONObject jsonObject = (JSONObject) jsonParser.nextValue();
			retCode = jsonObject.getString("retCode");
		} catch (JSONException e) {
			parent.parent.activity.handler.obtainMessage(3).sendToTarget();
			e.printStackTrace();
			return;
		}

		try {
			// retCode 0 becomes message 2 (mail sent) and 1 becomes message 3. A non-numeric code
			// throws and is only printed.
			int retCodeValue = Integer.valueOf(retCode);
			switch (retCodeValue) {
			case 0:
				parent.parent.activity.handler.obtainMessage(2).sendToTarget();
				break;
			case 1:
				parent.parent.activity.handler.obtainMessage(3).sendToTarget();
				break;
			// For any other retCode no message is posted.
			default:
				break;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
