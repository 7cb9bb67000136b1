/*
 * Registration screen. onCreate wires the four input fields and the submit button.
 * SubmitRegisterTouchListener validates the input into the static strings below and starts the
 * request. RegisterHandler then returns those same strings to the login screen. The static fields
 * outlive any single instance, so they hold the values of the last submit attempt, not what is
 * currently typed.
 */
package com.garsator.MooMa3G.client.android.login;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.garsator.MooMa3G.client.android.R;
import com.umeng.analytics.MobclickAgent;

/**
 * 用户注册
 */
public class PersonalRegistryActivity extends Activity{
	/**Log*/
	static String TAG = "PersonalRegistryActivity";
	/**用户名（邮箱）*/
	static String userName = "";
	/**昵称*/
	static String nickName = "";
	/**密码*/
	static String password = "";
	/**再次输入密码*/
	static String confirmPassword = "";

	/**用户名*/
	EditText userNameInput = null;
	/**昵称*/
	EditText nickNameInput = null;
	/**密码*/
	EditText passwordInput = null;
	/**确认密码*/
	EditText confirmPasswordInput = null;
	/**注册提交按钮*/
	Button submitButton = null;
	/**是否正在注册*/
	boolean registering = false;
	/**注册*/
	Handler handler = new RegisterHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
	
		// Must come before setContentView for the custom title to take effect.
		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN, 
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
		
		setContentView(R.layout.activity_register);
		
		// 自定义标题
		getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE,  
				R.layout.title);  
		
		// These fields are read by SubmitRegisterTouchListener.validateData, so the views must
		// exist before any submit touch.
		userNameInput = (EditText)findViewById(R.id.register_user_name);
		nickNameInput = (EditText)findViewById(R.id.register_nick_name);
		passwordInput = (EditText)findViewById(R.id.register_password);
		confirmPasswordInput = (EditText)findViewById(R.id.register_confirm_password);
		submitButton = (Button)findViewById(R.id.register_register_button);
		
		// A touch listener is used so it can swap the submit button's pressed background.
		submitButton.setOnTouchListener(new SubmitRegisterTouchListener(this));
		
		// Each input gets its own focus listener instance bound to this activity.
		userNameInput.setOnFocusChangeListener(new UserNameFocusListener(this));
		nickNameInput.setOnFocusChangeListener(new NickNameFocusListener(this));
		passwordInput.setOnFocusChangeListener(new PasswordFocusListener(this));
		confirmPasswordInput.setOnFocusChangeListener(new ConfirmPasswordFocusListener(this));
        
	    /**设置标题栏*/
        Button headImage = (Button)findViewById(R.id.head_image);
		TextView headTitle = (TextView)findViewById(R.id.head_title);
		// Both title views come from R.layout.title; if either is missing, no title text or back
		// action is set.
		if(headImage != null && headTitle != null)
		{
			headTitle.setText(R.string.title_register);
			headImage.setOnClickListener(new RegistryHeadClickListener(this));
		}
		
	}
	
	@Override
	protected void onPause() {
		// Analytics session tracking is paired with onResume on every pause.
		MobclickAgent.onPause(this);
		super.onPause();
	}

	@Override
	protected void onResume() {
		MobclickAgent.onResume(this);
		super.onResume();
	}

}
