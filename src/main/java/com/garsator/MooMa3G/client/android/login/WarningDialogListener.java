/*
 * Dialog button handler that only dismisses the dialog, so the form keeps its typed values.
 */
package com.garsator.MooMa3G.client.android.login;

import android.content.DialogInterface;

/**
 * 注册数据告警对话框的确定按钮：关闭对话框，留在注册界面修改输入
 */
final class WarningDialogListener implements DialogInterface.OnClickListener {
	final PersonalRegistryActivity activity;

	WarningDialogListener(final PersonalRegistryActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
