/*
 * Handles the results of the registration request on the UI thread. Every handled code clears the
 * registering flag so submit works again. Only code 0 closes the screen and returns the entered
 * credentials to the login screen.
 */
package com.garsator.MooMa3G.client.android.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.garsator.MooMa3G.client.android.R;
import com.garsator.MooMa3G.client.android.toast.ToastUtil;

final class RegisterHandler extends Handler {
	final PersonalRegistryActivity activity;

	RegisterHandler(final PersonalRegistryActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message paramMessage) 
	{
		// Only codes 0, 1, 2 and 5 are handled; any other code leaves registering set.
		switch(paramMessage.what) 
		{
		    /**注册成功，关闭注册界面*/
			case 0:
				activity.registering = false;
				ToastUtil.show(activity, R.string.register_success);
				// Sends back the static values from the last validateData call. LoginActivity
				// reads user_name and password from these extras and logs in with them.
				Bundle bundle = new Bundle();
				bundle.putString("user_name", PersonalRegistryActivity.userName);
				bundle.putString("nick_name", PersonalRegistryActivity.nickName);
				bundle.putString("password", PersonalRegistryActivity.password);
				Intent intent = new Intent();
				intent.putExtras(bundle);
				// RESULT_OK with these extras is what makes LoginActivity start an automatic
				// login.
				activity.setResult(Activity.RESULT_OK, intent);
				activity.finish();
				break;

			
			/**保存用户信息的时候出错*/
			case 1:
				activity.registering = false;
				ToastUtil.show(activity, R.string.register_save_failed);
				break;
				
			/**用户名已经被注册*/
			case 2:
				activity.registering = false;
				ToastUtil.show(activity, R.string.register_exist_failed);
				break;
				
			/**验证码验证失败*/
			case 5:
				activity.registering = false;
				ToastUtil.show(activity, R.string.register_invalidcode_failed);
				break;
		}
	}
}
