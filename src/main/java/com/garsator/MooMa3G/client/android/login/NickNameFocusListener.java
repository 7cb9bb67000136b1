/*
 * Shows a toast when focus leaves the nickname field while it is empty.
 */
package com.garsator.MooMa3G.client.android.login;

import android.view.View;

import com.garsator.MooMa3G.client.android.toast.ToastUtil;

/**
 * 昵称输入框失去焦点时检查：不能为空
 */
final class NickNameFocusListener implements View.OnFocusChangeListener {
	final PersonalRegistryActivity activity;

	NickNameFocusListener(final PersonalRegistryActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onFocusChange(View v, boolean hasFocus) {
		// Only length zero triggers the warning, so a nickname of spaces passes.
		if (!hasFocus && activity.nickNameInput.getText().length() == 0) {
			ToastUtil.show(activity, "昵称为空，请输入昵称");
		}
	}
}
