/*
 * Swaps the forgot-password button's pressed and normal backgrounds on touch, and on release opens
 * a dialog with a single EditText where the user types the registration email.
 */
package com.garsator.MooMa3G.client.android.login;

import android.app.AlertDialog;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.garsator.MooMa3G.client.android.R;

final class ForgetPasswordTouchListener implements View.OnTouchListener {
	final LoginActivity activity;

	ForgetPasswordTouchListener(final LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public final boolean onTouch(View paramView, MotionEvent paramMotionEvent) 
	{
		// ACTION_DOWN only shows the pressed image; every other action except ACTION_UP, such as
		// move or cancel, is ignored.
		if(paramMotionEvent.getAction() == MotionEvent.ACTION_DOWN) {
			activity.forgetButton.setBackgroundResource(R.drawable.general_default_name_p);
		} else if(paramMotionEvent.getAction() == MotionEvent.ACTION_UP) {
			activity.forgetButton.setBackgroundResource(R.drawable.general_default_name_n);
			Log.e("LoginActivity", "personal_forget_password_onclick()");
			final EditText textView = new EditText(activity);
			// The same EditText goes to both the dialog view and the OK listener, so the listener
			// reads whatever was typed there.
			new AlertDialog.Builder(activity)
					.setTitle("请输入注册邮箱...")
					.setIcon(android.R.drawable.ic_dialog_info)
					.setView(textView)
					.setPositiveButton("确定", 
							new ForgetPasswordDialogListener(this, textView)).show();
		}
		// Returning true consumes the whole gesture, so the button never gets a normal click.
		return true;
	}
}
