/*
 * Runs on the UI thread and receives the results posted by the login and password-mail threads.
 * Code 0 saves the credentials and closes the login screen with RESULT_OK. Code 1 reports a login
 * failure, and codes 2 and 3 report the mail result. Each branch clears the busy flag its thread
 * set, so the buttons work again.
 */
package com.garsator.MooMa3G.client.android.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.garsator.MooMa3G.client.android.FristScanMainActivity;
import com.garsator.MooMa3G.client.android.R;
import com.garsator.MooMa3G.client.android.toast.ToastUtil;

final class LoginHandler extends Handler {
	final LoginActivity activity;

	LoginHandler(final LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message paramMessage) 
	{
		// Codes not listed here are ignored and leave both flags unchanged.
		switch(paramMessage.what) 
		{
		    /**登录失败*/
			case 1:
				activity.loggingIn = false;
				ToastUtil.show(activity, R.string.login_fail);
				break;
			
			/**登录成功*/
			case 0:
				activity.loggingIn = false;
				ToastUtil.show(activity, R.string.login_success);
				
				// Read from the static fields at handling time, so these are the field contents
				// when the message arrives, not necessarily the values sent to the server.
				String userName = LoginActivity.accountInput.getText().toString();
				String password = LoginActivity.passwordInput.getText().toString();
				
				SharedPreferences settings = activity.getSharedPreferences("current_user", Context.MODE_PRIVATE);
				SharedPreferences.Editor editor = settings.edit();
				editor.putString(LoginActivity.KEY_CURRENT_NAME, userName);
				editor.putString(LoginActivity.KEY_USER_ID, LoginActivity.userId);
				// With remember-password off, an empty password is stored, so onCreate restores
				// only the account name.
				editor.putString(LoginActivity.KEY_PASSWORD, 
						LoginActivity.savePasswordCheckBox.isChecked() ? password : "");
				LoginActivity.loggedInName = userName;
				editor.commit();
				
				// This is the per-account map that afterTextChanged and the autocomplete list
				// read. An account is added on every successful login, even when its password is
				// not kept.
				SharedPreferences pref = activity.getSharedPreferences("com_cmp_login", Activity.MODE_PRIVATE);
				SharedPreferences.Editor accountEdit = pref.edit();
				if(LoginActivity.savePasswordCheckBox.isChecked()) {
					accountEdit.putString(userName, password);
				} else {
					accountEdit.putString(userName, "");
				}
				accountEdit.commit();
				 
				// Cleared again before finishing; it was already cleared at the start of this
				// branch.
				activity.loggingIn = false;
				Bundle bundle = new Bundle();
				// The caller receives the account name under the key "result" with RESULT_OK.
				bundle.putString("result", LoginActivity.accountInput.getText().toString());
				
				Intent intent = new Intent(activity, FristScanMainActivity.class);
				intent.putExtras(bundle);
				activity.setResult(Activity.RESULT_OK, intent);				
				activity.finish();
				break;
			
			/**忘记密码发送邮箱成功*/
			case 2:
				// Clearing sendingMail lets the forgot-password dialog start another request.
				activity.sendingMail = false;
				ToastUtil.show(activity, R.string.personal_forget_password_send_mail_success);
				break;
					
			/**忘记密码发送邮箱失败*/
			case 3:
				activity.sendingMail = false;
				ToastUtil.show(activity, R.string.personal_forget_password_send_mail_fail);
				break;	
		}
	}
}
