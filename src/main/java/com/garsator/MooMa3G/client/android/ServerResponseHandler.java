/*
 * Receives the results of the update check and the APK download for the activity. Code 1 carries
 * an UpdateInfo: it records whether a new app exists, shows the update dialog or an up-to-date
 * toast, and notifies the UI handler. Code 2 carries a file name, which is joined to the upgrade
 * manager's files path and installed.
 */
package com.garsator.MooMa3G.client.android;

import android.util.Log;

import com.garsator.MooMa3G.client.android.toast.ToastUtil;
import com.ralterix.lib.core.UpdateCallback;
import com.ralterix.lib.core.UpdateInfo;
import com.ralterix.lib.core.UpgradeManager;

/** 客户端向服务器端发请求的响应回调 */
final class ServerResponseHandler implements UpdateCallback {
	private ServerResponseHandler(FristScanMainActivity activity) {
		this.activity = activity;
	}

	ServerResponseHandler(FristScanMainActivity activity, byte marker) {
		this(activity);
	}

	final FristScanMainActivity activity;

	/**
	 * Codes other than 1 and 2 are ignored and leave the progress dialog open.
	 */
	public final void onSuccess(int paramInt, Object paramObject) {
		if (paramInt == 1) {
			activity.progressDialog.dismiss();
			UpdateInfo localUpdateInfo = (UpdateInfo) paramObject;

			if (localUpdateInfo.needUpdate) {
				// 需要更新
				activity.prefs.edit()
						.putBoolean("personal_mycard_open_new_app", true)
						.commit();
				activity.showUpdateDialog(localUpdateInfo.downloadUrl);
				// Message 2 is sent in both branches, so the UI handler learns that the check
				// finished whether or not an update is needed.
				activity.uiHandler.sendEmptyMessage(2);
			} else {
				// 已是最新版本
				activity.prefs.edit()
						.putBoolean("personal_mycard_open_new_app", false)
						.commit();
				String str = activity.getResources().getString(R.string.toast_update);
				ToastUtil.show(activity, str);
				activity.uiHandler.sendEmptyMessage(2);
			}
		} else if (paramInt == 2) {
			// 提示安装
			activity.progressDialog.dismiss();
			String str = (String) paramObject;
			// The name is appended without a separator. For example, "/files/" + "app.apk" gives
			// "/files/app.apk", so getFilesPath must end with one.
			String userApp = new StringBuilder(String.valueOf(activity.upgradeManager.getFilesPath())).append(str).toString();
			UpgradeManager.installApk(activity, userApp);
		}
	}

	public final void onError(String paramString) {
		// The progress dialog is closed first for every error, including a null message.
		activity.progressDialog.dismiss();

		// 提示用户连接失败
		if (paramString != null && paramString.contains("Network is unreachable")) {
			String localObject1 = activity.getResources().getString(
					R.string.network_connect_error);
			ToastUtil.show(activity, localObject1);
		}
		if (paramString != null) {
			if (paramString.contains("timeout")) {

			}
		}
		if (AppConfig.debug)
			Log.e(FristScanMainActivity.TAG, paramString);
	}
}
