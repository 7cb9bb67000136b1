/*
 * Drives the registration submit button. On release it checks the network, runs validateData, and
 * starts a RegisterRequestThread unless one is already running. validateData copies the four
 * inputs into PersonalRegistryActivity's static strings, which the request and RegisterHandler
 * then use. Each failed check shows a warning dialog and stops at the first problem found.
 */
package com.garsator.MooMa3G.client.android.login;

import android.app.AlertDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.MotionEvent;
import android.view.View;

import com.garsator.MooMa3G.client.android.R;
import com.garsator.MooMa3G.client.android.toast.ToastUtil;

final class SubmitRegisterTouchListener implements View.OnTouchListener {
	final PersonalRegistryActivity activity;

	SubmitRegisterTouchListener(final PersonalRegistryActivity activity) {
		this.activity = activity;
	}

	@Override
	public final boolean onTouch(View paramView, MotionEvent paramMotionEvent) 
	{
		// Only DOWN and UP are acted on; other actions are still consumed.
		if(paramMotionEvent.getAction() == MotionEvent.ACTION_DOWN) {
			activity.submitButton.setBackgroundResource(R.drawable.general_login_reg_login_d);
		} else if(paramMotionEvent.getAction() == MotionEvent.ACTION_UP) {
			activity.submitButton.setBackgroundResource(R.drawable.general_login_reg_login);
			ConnectivityManager manager = (ConnectivityManager)activity.getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo wifiInfo = manager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
			NetworkInfo mobileInfo = manager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
			// Offline means neither Wi-Fi nor mobile data is connected; registration is then
			// refused with a toast.
			if((wifiInfo == null || !wifiInfo.isConnected()) && (mobileInfo == null || !mobileInfo.isConnected())) {
				ToastUtil.show(activity, "网络未连接无法注册！");
			} else {
		       // Returning false on invalid input leaves that UP event unconsumed, unlike the
		       // other paths, which return true.
		       if (!validateData()) {
		           return false;
		       }
				// The registering flag is cleared by RegisterHandler, so another submit is ignored
				// until a result code is handled.
				if (!activity.registering) {
				    new RegisterRequestThread(this).start();
				}
			 }
		   }
		// Consumes the event so the button does not also fire a click.
		return true;
	}

	/**
	 * 验证注册用户数据
	 * @return 数据是否有效
	 */
	private boolean validateData(){
			
		// All four values are stored before any check, so even invalid input overwrites the
		// previous static values.
		PersonalRegistryActivity.userName = activity.userNameInput.getText().toString();
		PersonalRegistryActivity.nickName = activity.nickNameInput.getText().toString();
		PersonalRegistryActivity.password = activity.passwordInput.getText().toString();
		PersonalRegistryActivity.confirmPassword = activity.confirmPasswordInput.getText().toString();
		
		// The empty checks run first, so an empty user name gets the empty warning rather than the
		// too-short one.
		if(PersonalRegistryActivity.userName.length() == 0)
		{
			new AlertDialog.Builder(activity)
			.setTitle("告警")
			.setMessage("用户名为空，请重新输入")
			.setPositiveButton("确定",
					new WarningDialogListener(activity)).show();
			return false;
		}
		
		if(PersonalRegistryActivity.nickName.length() == 0)
		{
			new AlertDialog.Builder(activity)
			.setTitle("告警")
			.setMessage("昵称为空，请重新输入")
			.setPositiveButton("确定",
					new WarningDialogListener(activity)).show();
			return false;
		}
		if(PersonalRegistryActivity.password.length() == 0)
		{
			new AlertDialog.Builder(activity)
			.setTitle("告警")
			.setMessage("密码为空，请重新输入")
			.setPositiveButton("确定",
					new WarningDialogListener(activity)).show();
			return false;
		}
		if(PersonalRegistryActivity.confirmPassword.length() == 0)
		{
			new AlertDialog.Builder(activity)
			.setTitle("告警")
			.setMessage("再次输入的密码为空，请重新输入")
			.setPositiveButton("确定",
					new WarningDialogListener(activity)).show();
			return false;
		}
		if(PersonalRegistryActivity.userName.length() < 6) {
			new AlertDialog.Builder(activity)
			.setTitle("告警")
			.setMessage("用戶名长度不够，请重新输入")
			.setPositiveButton("确定",
					new WarningDialogListener(activity)).show();
			return false;
		}
				
		if(PersonalRegistryActivity.nickName.length() <= 0) {
			new AlertDialog.Builder(activity)
			.setTitle("告警")
			.setMessage("昵称长度不够，请重新输入")
			.setPositiveButton("确定",new WarningDialogListener(activity))
			.show();
			return false;
		}		
		// The length is checked before the match, so a five-character password is rejected as too
		// short even if the confirmation matches.
		if(PersonalRegistryActivity.password.length() < 6) {
			new AlertDialog.Builder(activity)
			.setTitle("告警")
			.setMessage("密码长度不够，请重新输入")
			.setPositiveButton("确定",
					new WarningDialogListener(activity)).show();
			return false;
		}
		// Compared exactly with equals, so case or trailing spaces make a mismatch.
		if(!(PersonalRegistryActivity.password.equals(PersonalRegistryActivity.confirmPassword))) {
			new AlertDialog.Builder(activity)
			.setTitle("告警")
			.setMessage("两次输入的密码不一致，请重新输入。")
			.setPositiveButton("确定",
					new WarningDialogListener(activity)).show();
			return false;
		}
		// Only the space character is rejected; other whitespace such as a tab passes.
		if(PersonalRegistryActivity.password.contains(" "))
		{
			new AlertDialog.Builder(activity)
			.setTitle("告警")
			.setMessage("密码禁止输入空格！")
			.setPositiveButton("确定",
					new WarningDialogListener(activity)).show();
			return false;
		}
		
       // The only email check is the presence of '@'. For example, "abcdef" passes the length
       // check but stops here, while "abc@de" passes.
       if(PersonalRegistryActivity.userName.contains("@") == false) {
			new AlertDialog.Builder(activity)
			.setTitle("告警")
			.setMessage("请重新输入合法的邮箱地址！")
			.setPositiveButton("确定",
					new WarningDialogListener(activity)).show();
			return false;
		}
		// Reached only when every check passed; the static fields now hold the values to register.
		return true;
    }
}
