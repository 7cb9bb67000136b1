/*
 * Checks the user name when focus leaves its field and warns with a toast; it does not stop the
 * input.
 */
package com.garsator.MooMa3G.client.android.login;

import android.view.View;

import com.garsator.MooMa3G.client.android.toast.ToastUtil;

/**
 * 用户名（邮箱）输入框失去焦点时检查：至少 6 个字符，且是邮箱地址
 */
final class UserNameFocusListener implements View.OnFocusChangeListener {
	final PersonalRegistryActivity activity;

	UserNameFocusListener(final PersonalRegistryActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onFocusChange(View v, boolean hasFocus) {
		if (hasFocus) {
			return;
		}
		String userName = activity.userNameInput.getText().toString();
		if (userName.length() < 6 || !userName.contains("@")) {
			ToastUtil.show(activity, "请输入合法的邮箱地址作为用户名");
		}
	}
}
