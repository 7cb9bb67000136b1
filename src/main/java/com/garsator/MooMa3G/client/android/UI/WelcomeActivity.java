/*
 * Splash screen that, on each resume, may ask the launcher to add a home-screen shortcut once,
 * then either starts an update check or posts a delayed message. Preferences decide the flow:
 * personal_first_add gates the shortcut, and either personal_mycard_open_update or
 * personal_mycard_open_update_check skips the update check. With a network and neither flag set,
 * an UpgradeManager starts with a TaskCallback while a progress dialog is shown. Otherwise message
 * 0 goes to WelcomeHandler after two seconds, and onPause removes it. showDialog builds a custom
 * update dialog whose image reflects updateChecked; its buttons, layout and back key get listeners
 * holding this activity.
 */
package com.garsator.MooMa3G.client.android.UI;

import com.garsator.MooMa3G.client.android.R;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ralterix.lib.core.UpgradeManager;

public final class WelcomeActivity extends Activity {

	SharedPreferences prefs;
	ProgressDialog progressDialog;
	UpgradeManager updater;
	/**
	 * Loaded from personal_mycard_open_update_check in onResume. It picks the dialog image, and
	 * when true it skips the update check.
	 */
	boolean updateChecked = false;
	Handler handler = new WelcomeHandler(this);
	
	AlertDialog dialog = null;
	private LinearLayout dialogLayout = null; // the layout of tray_item.xml
	ImageView dialogImage = null;
	Button confirmButton = null;
	Button cancelButton = null;

	public final void showDialog(String targetVersion) { // 重载
	
		//这里得到的是布局文件中最外层的布局，同时这也是一个ViewGroup对象  
		View view = getLayoutInflater().inflate(R.layout.tray_item, null);
		// The custom view is put into the dialog window after show(); the builder itself gets no
		// content.
		dialog = new AlertDialog.Builder(this).create();  
		dialog.show(); 
		dialogLayout = (LinearLayout)view.findViewById(R.id.dialogLayout);  	
		dialogImage = (ImageView)view.findViewById(R.id.dialogImage);
		confirmButton = (Button)view.findViewById(R.id.dialogConfirm);
		cancelButton = (Button)view.findViewById(R.id.dialogCancel);  
		//注意这里，我们把它设置到Dialog里面  
		dialog.getWindow().setContentView(view);   
	
		// modify dialogImage 
		if(updateChecked)
			dialogImage.setBackgroundResource(R.drawable.dialog_item_01);
		else
			dialogImage.setBackgroundResource(R.drawable.dialog_item_00);
		
		// set listeners
		confirmButton.setOnTouchListener(new ActivationTouchListener(this, targetVersion));
		cancelButton.setOnTouchListener(new ExitTouchListener(this));
		dialog.setOnKeyListener(new BackKeyListener2(this));
		// A tap anywhere on the layout goes to UpdateCheckToggleListener, apart from the two
		// button touch listeners.
		dialogLayout.setOnClickListener(new UpdateCheckToggleListener(this));

	} 
	
	/**
	 * Queries the launcher favorites provider for an entry titled with this app's label. It
	 * returns true only when the cursor is non-null and has at least one row, so a null cursor
	 * counts as no shortcut.
	 */
	private boolean hasLauncherShortcut() { 
		String title = null; 
		// Below API level 8 the older launcher authority is queried; from level 8 on, launcher2.
		String launcherUri = Build.VERSION.SDK_INT < 8 ? "content://com.android.launcher.settings/favorites?notify=true" 
				: "content://com.android.launcher2.settings/favorites?notify=true"; 
		try { 
			PackageManager manager = getPackageManager(); 
			ApplicationInfo info = manager.getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA); 
			title = manager.getApplicationLabel(info).toString(); 
		} catch (Exception e) { 
			// 获取应用名称失败时以 null 作为标题查询
		} 
		Uri CONTENT_URI = Uri.parse(launcherUri); 
		Cursor cursor = getContentResolver().query(CONTENT_URI, null, "title=?", new String[] { title }, null); 
		boolean found = cursor != null && cursor.getCount() > 0;
		if (cursor != null) {
			cursor.close();
		}
		return found; 
	} 

	@Override
	protected final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);	
		setContentView(R.layout.welcome);
	}
	
	@Override
	protected final void onResume() {
		super.onResume();
		
		prefs = PreferenceManager.getDefaultSharedPreferences(WelcomeActivity.this);
		boolean upgradeMode = prefs.getBoolean("personal_mycard_open_update", false);
		updateChecked = prefs.getBoolean("personal_mycard_open_update_check", false);
		// Runs only while personal_first_add is still 0 and no matching shortcut is found. The
		// flag is set to 1 after the broadcast, so later resumes skip this.
		if(prefs.getInt("personal_first_add", 0) == 0 && !this.hasLauncherShortcut()) {	
			Intent shortCut = new Intent("com.android.launcher.action.INSTALL_SHORTCUT");
	        // 快捷方式名称  
	        shortCut.putExtra(Intent.EXTRA_SHORTCUT_NAME, getString(R.string.app_name));  
	        shortCut.putExtra("duplicate", false); // 不允许重复创建
	        // Above API level 8 the component uses the full class name; at level 8 and below it
	        // uses a dot plus getLocalClassName(), relative to the package. Both branches attach
	        // the same icon and send the same broadcast.
	        if (Build.VERSION.SDK_INT > 8) {
	        	ComponentName comp = new ComponentName(this.getPackageName(), "com.garsator.MooMa3G.client.android.UI.WelcomeActivity");  
		        
				shortCut.putExtra(Intent.EXTRA_SHORTCUT_INTENT, new Intent(Intent.ACTION_MAIN).setComponent(comp));
				// 快捷方式的图标  
				Intent.ShortcutIconResource iconRes = Intent.ShortcutIconResource.fromContext(WelcomeActivity.this, R.drawable.sss);    
				shortCut.putExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE, iconRes);
				sendBroadcast(shortCut);  	
	        } else {
	        	ComponentName comp = new ComponentName(this.getPackageName(), "." + this.getLocalClassName());
	        	shortCut.putExtra(Intent.EXTRA_SHORTCUT_INTENT, new Intent(Intent.ACTION_MAIN).setComponent(comp));
				// 快捷方式的图标  
				Intent.ShortcutIconResource iconRes = Intent.ShortcutIconResource.fromContext(WelcomeActivity.this, R.drawable.sss);    
				shortCut.putExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE, iconRes);
				sendBroadcast(shortCut);
	        }
			// commit() writes synchronously, so the flag is saved before the network check below.
			prefs.edit().putInt("personal_first_add",1).commit();
		}
		
		
		// 获取当前网络状态
		ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo wifiNetworkInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        NetworkInfo mobileNetworkInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        		
        // The check needs Wi-Fi or mobile connected and both flags false. For example, Wi-Fi
        // connected with updateChecked true takes the delayed-message branch instead.
        if (((wifiNetworkInfo != null && wifiNetworkInfo.isConnected()) || (mobileNetworkInfo != null && mobileNetworkInfo.isConnected())) && !upgradeMode && !updateChecked) {
	        String packageName = getApplicationContext().getPackageName();
			
			try{
				PackageInfo packageInfo = this.getPackageManager().getPackageInfo(packageName, PackageManager.GET_CONFIGURATIONS);
				int currentVersion = packageInfo.versionCode;
		
				String checkUpdateUrl = getResources().getString(R.string.version_url);
				TaskCallback welcomeCallback = new TaskCallback(this, (byte) 0);
				updater = new UpgradeManager(welcomeCallback, getApplicationContext()); 
				
				String findNewVersionUrl = UpgradeManager.buildUrl(checkUpdateUrl, packageName, currentVersion);
				
				// Indeterminate and not cancelable, so it stays until code elsewhere dismisses it.
				progressDialog = ProgressDialog.show(this, "", this.getResources().getString(R.string.dialog_checkingForUpdates), true, false);
				updater.checkUpdate(findNewVersionUrl);
			} catch(NameNotFoundException ex){
				ex.printStackTrace();
			} 
        } else {
        	// Message 0 after 2000 ms; this is the message onPause removes.
        	handler.sendEmptyMessageDelayed(0, 2000);	
        }
	}

	@Override
	protected final void onPause() {
		// A pending start of the main screen is dropped; onResume posts it again.
		handler.removeMessages(0);
		super.onPause();
	}
	

}
