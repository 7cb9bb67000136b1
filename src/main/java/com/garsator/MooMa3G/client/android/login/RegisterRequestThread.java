/*
 * Builds the register URL from the static user name, nickname and password, sends it, reads
 * retCode from the JSON reply and posts exactly one message to the activity's handler.
 */
package com.garsator.MooMa3G.client.android.login;

import com.garsator.MooMa3G.client.android.ApiClient;
import com.garsator.MooMa3G.client.android.R;
import com.garsator.MooMa3G.client.android.ResultFormat;

import java.net.URLEncoder;

import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * 提交注册请求。服务器返回的 retCode 即 RegisterHandler 的消息：0 成功，2 用户名已被注册，
 * 5 数据验证失败；其他返回或出错为 1（保存用户信息出错）。
 */
final class RegisterRequestThread extends Thread {
	final SubmitRegisterTouchListener parent;

	RegisterRequestThread(final SubmitRegisterTouchListener parent) {
		this.parent = parent;
	}

	@Override
	public final void run() {
		super.run();
		PersonalRegistryActivity activity = parent.activity;
		activity.registering = true;
		// Starts at 1 so that any exception or unlisted code leaves the error result.
		int what = 1;
		try {
			// Each field is URL-encoded as UTF-8 and filled into the register string resource in
			// order: user name, nickname, password.
			String url = String.format(activity.getString(R.string.register),
					URLEncoder.encode(PersonalRegistryActivity.userName, "UTF-8"),
					URLEncoder.encode(PersonalRegistryActivity.nickName, "UTF-8"),
					URLEncoder.encode(PersonalRegistryActivity.password, "UTF-8"));
			String responseString = ApiClient.request(url, ResultFormat.JSON).toString();
			JSONObject jsonObject = (JSONObject) new JSONTokener(responseString).nextValue();
			// retCode is read as a string and parsed; a non-numeric value throws and leaves what
			// at 1.
			int retCode = Integer.valueOf(jsonObject.getString("retCode"));
			if (retCode == 0 || retCode == 2 || retCode == 5) {
				what = retCode;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Sent after the try, so the handler gets a message whether or not the request failed.
		activity.handler.obtainMessage(what).sendToTarget();
	}
}
