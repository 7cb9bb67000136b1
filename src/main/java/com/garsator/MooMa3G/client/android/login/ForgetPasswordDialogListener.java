/*
 * Handles the OK button of the forgot-password dialog: it takes the typed email, checks that Wi-Fi
 * or mobile data is connected, and starts a SendPasswordMailThread. The thread posts its result to
 * the login activity's handler, reached through the owning touch listener.
 */
package com.garsator.MooMa3G.client.android.login;

import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.EditText;

import com.garsator.MooMa3G.client.android.R;
import com.garsator.MooMa3G.client.android.toast.ToastUtil;

final class ForgetPasswordDialogListener implements
		DialogInterface.OnClickListener {
	/**
	 * Kept so the dialog and the mail thread can reach the LoginActivity through parent.activity.
	 */
	final ForgetPasswordTouchListener parent;
	private final EditText inputText;

	ForgetPasswordDialogListener(final ForgetPasswordTouchListener parent,
			final EditText inputText) {
		this.parent = parent;
		this.inputText = inputText;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) 
	{
		String email = inputText.getText().toString();
		// An empty field shows a toast asking for the email, and no network check or request is
		// made.
		if (!email.equals("")) {
			ConnectivityManager manager = (ConnectivityManager) parent.activity
					.getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo wifiInfo = manager
					.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
			NetworkInfo mobileInfo = manager
					.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
			// Counts as offline only when both the Wi-Fi and the mobile NetworkInfo are null or
			// not connected; either one connected is enough to go on.
			if ((wifiInfo == null || !wifiInfo.isConnected()) && (mobileInfo == null || !mobileInfo.isConnected())) {
				String networkNotConnected = parent.activity.getResources()
						.getString(R.string.network_not_connect);
				ToastUtil.show(parent.activity, networkNotConnected);
			} else {
				// sendingMail is set by the mail thread and cleared by LoginHandler, so a second
				// OK while a request is running starts no new thread.
				if (!parent.activity.sendingMail) {
					new SendPasswordMailThread(this, email).start();
				}
			}
		} else {
			ToastUtil.show(parent.activity, "请输入注册邮箱!");
		}
	}
}
