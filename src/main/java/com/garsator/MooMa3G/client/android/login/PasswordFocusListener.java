/*
 * When focus leaves the password field, checks its text and shows at most one warning toast:
 * length first, then spaces.
 */
package com.garsator.MooMa3G.client.android.login;

import android.view.View;

import com.garsator.MooMa3G.client.android.toast.ToastUtil;

/**
 * 密码输入框失去焦点时检查：至少 6 个字符，不含空格
 */
final class PasswordFocusListener implements View.OnFocusChangeListener {
	final PersonalRegistryActivity activity;

	PasswordFocusListener(final PersonalRegistryActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onFocusChange(View v, boolean hasFocus) {
		// Gaining focus needs no check; only leaving the field validates.
		if (hasFocus) {
			return;
		}
		String password = activity.passwordInput.getText().toString();
		if (password.length() < 6) {
			ToastUtil.show(activity, "密码长度不够，至少 6 位");
		} else if (password.contains(" ")) {
			ToastUtil.show(activity, "密码禁止输入空格！");
		}
	}
}
