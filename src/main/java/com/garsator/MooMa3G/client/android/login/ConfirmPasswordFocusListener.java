/*
 * Warns with a toast when focus leaves the confirm field and its text differs from the password
 * field; it only shows the toast.
 */
package com.garsator.MooMa3G.client.android.login;

import android.view.View;

import com.garsator.MooMa3G.client.android.toast.ToastUtil;

/**
 * 确认密码输入框失去焦点时检查：与密码一致
 */
final class ConfirmPasswordFocusListener implements View.OnFocusChangeListener {
	final PersonalRegistryActivity activity;

	ConfirmPasswordFocusListener(final PersonalRegistryActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onFocusChange(View v, boolean hasFocus) {
		// The comparison is by string content, so two empty fields count as matching and give no
		// warning.
		if (!hasFocus && !activity.confirmPasswordInput.getText().toString()
				.equals(activity.passwordInput.getText().toString())) {
			ToastUtil.show(activity, "两次输入的密码不一致");
		}
	}
}
