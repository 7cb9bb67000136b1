/*
 * Login screen. It restores the last account and password, offers saved accounts for autocomplete,
 * and wires touch listeners that log in, open registration or request a password email. login() is
 * a blocking network call run from worker threads. Its static result (user id, name, logged-in
 * flag) is what other screens read through the static getters. The static input fields are also
 * read by the threads and by LoginHandler, so they are only valid after onCreate.
 */
package com.garsator.MooMa3G.client.android.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.garsator.MooMa3G.client.android.ApiClient;
import com.garsator.MooMa3G.client.android.AppConfig;
import com.garsator.MooMa3G.client.android.R;
import com.garsator.MooMa3G.client.android.ResultFormat;
import com.garsator.MooMa3G.client.android.toast.ToastUtil;
import com.umeng.analytics.MobclickAgent;

import java.io.IOException;
import java.net.URLEncoder;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * 登陆界面
 */
public class LoginActivity extends Activity implements TextWatcher{
	/**用户名key. */
	public static String KEY_CURRENT_NAME = "current_name";	
	/**用户ID. */
	public static String KEY_USER_ID = "current_user_id";
	/**密码key. */
	public static String KEY_PASSWORD = "current_password";
	
	/**用户名*/
	static AutoCompleteTextView accountInput = null;
	/**用户密码*/
	static EditText passwordInput = null;
	/**记住用户密码*/
	static CheckBox savePasswordCheckBox = null;
	/**用户名*/
	static String loggedInName = null;
	/**用户id*/
	static String userId = null;
	/**用户登录*/
	private static Boolean loggedIn = false;

	/**用户登录*/
	Button loginButton = null;
	/**用户注册*/
	Button registerButton = null;
	/**忘记密码*/
	Button forgetButton = null;
	/**是否正在登录*/
	boolean loggingIn = false;
	/**是否正在发送找回密码邮件*/
	boolean sendingMail = false;
	/**处理登录及找回密码结果*/
	Handler handler = new LoginHandler(this);
	
	/**
	 *用户登录
	 *@param  activity  
	 *@param  account  用户名
	 *@param  password	用户密码
	 */
	public static int login(Activity activity, String account, String password) 
	{
		// Blocking; must not run on the UI thread. Returns the server retCode, 0 meaning success,
		// or -3 when no response string was obtained.
		ResultFormat format = ResultFormat.JSON;
		String responseString = null;
		try{
			// Both values are URL-encoded as UTF-8 before being put into the postLogin format
			// string, so spaces or '&' in a password cannot split the query.
			String url = String.format(activity.getString(R.string.postLogin),
					URLEncoder.encode(account, "UTF-8"), URLEncoder.encode(password, "UTF-8"));
			responseString = ApiClient.request(url, format).toString();
		}catch(IOException e){
			e.printStackTrace();
		}
		
		// An IOException leaves responseString null, which ends here with -3; callers treat every
		// non-zero code as failure.
		if(responseString == null) {
			Log.e("LoginActivity", "url response is null");
			return -3;
		}
				
		if(AppConfig.debug)
		{
			Log.e("LoginActivity", responseString);
		}
		
		String retCode = null;
		JSONObject jsonObject = null;
		try {
			JSONTokener jsonParser = new JSONTokener(responseString);
			// If the body is not a JSON object or lacks retCode, the exception is only printed and
			// retCode stays null.
			jsonObject = (JSONObject)jsonParser.nextValue();
			retCode = jsonObject.getString("retCode");
		}catch(JSONException e){
			e.printStackTrace();
		}
		// With a null retCode, Integer.valueOf throws. The exception leaves login() and reaches
		// the calling thread's catch, which posts the failure message.
		int retCodeValue = Integer.valueOf(retCode); 
		
		// Only code 0 marks the user as logged in; for example, a retCode of "2" clears the flag
		// and returns 2.
		switch(retCodeValue){
		    /**登录成功*/
			case 0:
				try {
					jsonObject = jsonObject.getJSONObject("userInfo");
					// userId and loggedInName are set only when userInfo parses. A JSONException
					// here still returns 0, with the logged-in flag left unchanged.
					userId = jsonObject.getString("userId");
					loggedInName = account;
					setLoggedIn(true);
				} catch (JSONException e) {
					e.printStackTrace();
				}
				break;
			default:
				setLoggedIn(false);
				break;
		}
		return retCodeValue;
	}
	
	/**获取当前登录用户名*/
	public static String getCurrentName(){
		return loggedInName;
	}
	
	/**
	 * 是否登录
	 * @param  loggedin
	 */
	public static void setLoggedIn(Boolean loggedin){
		loggedIn = loggedin;
	}
	
	/**
	 * 获取用户登录状态
	 */
	public static Boolean getLoggedIn(){
		return loggedIn;
	}
	
	/**获取用户id*/
	public static String getCurrentUserId(){
		return userId;
	}


	@Override
	public void afterTextChanged(Editable s) {
		// com_cmp_login maps each account name to its saved password, or to "" when
		// remember-password was off.
		SharedPreferences users = getSharedPreferences("com_cmp_login", Context.MODE_APPEND);
		String userName = accountInput.getText().toString();
		// An account name that is not stored gives null, which empties the password field; a
		// stored "" also leaves it empty.
		String userPwd = users.getString(userName, null);
		passwordInput.setText(userPwd);
	}


	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,	int after) {
	
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Any result other than RESULT_OK, including a cancelled registration, is ignored.
		if(resultCode != RESULT_OK) {
			Log.e("LoginActivity", "result error");
			return;
		}
		// 47820 is the request code OpenRegisterTouchListener uses to start
		// PersonalRegistryActivity.
		if(requestCode == 47820) {
			Log.e("LoginActivity", "registry back. save new user info.");
			
			// The extras come from RegisterHandler: user_name and password are copied into the
			// fields so LoginCheckThread logs in with them.
			Bundle bundle = data.getExtras();
			String userName = bundle.getString("user_name");
			String password = bundle.getString("password");
			
			/**设置用户名*/
			accountInput.setText(userName);
			/**设置用户密码*/
			passwordInput.setText(password);
			
			ConnectivityManager manager = (ConnectivityManager)getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo wifiInfo = manager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
			NetworkInfo mobileInfo = manager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
			if((wifiInfo == null || !wifiInfo.isConnected()) && (mobileInfo == null || !mobileInfo.isConnected())) {
				ToastUtil.show(LoginActivity.this, "网络未连接无法登录！");
			} else {
				// LoginCheckThread is used here instead of LoginRequestThread because there is no
				// touch listener to pass; both run the same login and post the same messages.
				if(!loggingIn) {
					new LoginCheckThread(this).start();
				}
			}
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
	
		// The custom title must be requested before setContentView, and setFeatureInt is called
		// after it, or the title layout is not applied.
		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		
		//设置整个Activity的布局	
		setContentView(R.layout.activity_login);
			
		getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.title);
		Button headImage = (Button)findViewById(R.id.head_image);
		TextView headTitle = (TextView)findViewById(R.id.head_title);
		// The title views come from R.layout.title. The null check skips wiring if that layout was
		// not applied.
		if(headImage != null && headTitle != null)
		{
			headTitle.setText(R.string.title_login);
			headImage.setOnClickListener(new StartMainClickListener(this));
		}

		loginButton = (Button)findViewById(R.id.login_button);
		registerButton = (Button)findViewById(R.id.register_button);
		forgetButton = (Button)findViewById(R.id.forget_assword_button);

		// Touch listeners are used instead of click listeners because each one also swaps the
		// button's pressed and normal backgrounds.
		loginButton.setOnTouchListener(new LoginTouchListener(this));
		registerButton.setOnTouchListener(new OpenRegisterTouchListener(this));
		forgetButton.setOnTouchListener(new ForgetPasswordTouchListener(this));

		savePasswordCheckBox = (CheckBox)findViewById(R.id.remember_password_check);
		// Defaults to checked when the preference was never written. The key spelling must match
		// RememberPasswordListener.
		savePasswordCheckBox.setChecked(
				getSharedPreferences("current_user", MODE_PRIVATE).getBoolean("save_passowrd", true));
		savePasswordCheckBox.setOnCheckedChangeListener(new RememberPasswordListener(this));
		
		accountInput = (AutoCompleteTextView)findViewById(R.id.edit_account);
		passwordInput = (EditText)findViewById(R.id.edit_password);
		final SharedPreferences settings = getSharedPreferences("current_user", Context.MODE_PRIVATE);
		String[] currentUser = {settings.getString(KEY_CURRENT_NAME, ""), 
				settings.getString(KEY_PASSWORD, "")};
		accountInput.setText(currentUser[0]);
		// Puts the cursor after the restored account name.
		accountInput.setSelection(accountInput.length());
		passwordInput.setText(currentUser[1]);
		// Added after the restored text is set, so filling the fields here does not overwrite the
		// password restored from current_user.
		accountInput.addTextChangedListener(this);

		SharedPreferences pref = getSharedPreferences("com_cmp_login", Context.MODE_APPEND);
		Log.e("LoginActivity", "pref keys=" + pref.getAll().keySet().toString());
		Set<String> key = pref.getAll().keySet();
		// The autocomplete list is a snapshot of the saved account names taken at creation;
		// accounts saved later appear only after the activity is created again.
		final String[] keys = key.toArray(new String[0]);
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_dropdown_item_1line, keys);
		accountInput.setAdapter(adapter);
	}

	@Override
	protected void onPause() {
		MobclickAgent.onPause(this);
		super.onPause();
	}

	@Override
	protected void onResume() {
		MobclickAgent.onResume(this);
		super.onResume();
	}
	
	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	
	}
}
