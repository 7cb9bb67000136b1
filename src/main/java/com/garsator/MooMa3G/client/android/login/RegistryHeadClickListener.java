/*
 * Finishing pops the registration screen off the task; nothing is submitted or kept.
 */
package com.garsator.MooMa3G.client.android.login;

import android.view.View;

/**
 * 注册界面标题栏返回按钮：不注册，回到登录界面
 */
final class RegistryHeadClickListener implements View.OnClickListener {
	final PersonalRegistryActivity activity;

	RegistryHeadClickListener(final PersonalRegistryActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.finish();
	}
}
