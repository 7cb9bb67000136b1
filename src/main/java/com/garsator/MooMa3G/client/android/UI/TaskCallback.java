/*
 * Handles update-check results for WelcomeActivity. Code 1 carries an UpdateInfo: if an update is
 * needed, it sets a flag in prefs and shows the download dialog; otherwise it clears the flag and
 * posts message 0 after one second. Code 2 carries a downloaded file name, which is appended to
 * the updater's files path and passed to the installer. Errors close the progress dialog, show a
 * toast for an unreachable network, and post message 0 after half a second.
 */
package com.garsator.MooMa3G.client.android.UI;

import com.ralterix.lib.core.UpdateCallback;
import com.ralterix.lib.core.UpdateInfo;
import com.ralterix.lib.core.UpgradeManager;
import com.garsator.MooMa3G.client.android.R;
import com.garsator.MooMa3G.client.android.toast.ToastUtil;

//开始检测升级
final class TaskCallback implements UpdateCallback {

	final WelcomeActivity activity;

	private TaskCallback(WelcomeActivity loadingActivity) {
		this.activity = loadingActivity;
	}

	TaskCallback(WelcomeActivity loadingActivity, byte unused) {
		this(loadingActivity);
	}

	@Override
	public final void onSuccess(int code, Object obj) {

		// Any other code is ignored and leaves the progress dialog showing.
		if (code == 1) {
			this.activity.progressDialog.dismiss();
			UpdateInfo updateInfo = (UpdateInfo) obj;
			if (updateInfo.needUpdate) {
				this.activity.prefs.edit()
						.putBoolean("personal_mycard_open_new_app", true)
						.commit();
				// 更新下载地址
				this.activity.showDialog(updateInfo.downloadUrl);
			} else {
				this.activity.prefs.edit()
						.putBoolean("personal_mycard_open_new_app", false)
						.commit();
				this.activity.handler.sendEmptyMessageDelayed(0, 1000L);
			}
		} else if (code == 2) {
			this.activity.progressDialog.dismiss();
			String name = (String) obj;
			// 升级已下载至本地，弹出安装提示
			String filePath = this.activity.updater.getFilesPath() + name;
			UpgradeManager.installApk(this.activity, filePath);
		}
	}

	@Override
	public final void onError(String s) {

		this.activity.progressDialog.dismiss();

		if (s != null && s.contains("Network is unreachable")) {
			String text = this.activity.getResources().getString(
					R.string.toast_no_network);
			ToastUtil.show(this.activity, text);
		}
		if (s != null) {
			s.contains("timeout");
		}

		this.activity.handler.sendEmptyMessageDelayed(0, 500L);
	}
}
