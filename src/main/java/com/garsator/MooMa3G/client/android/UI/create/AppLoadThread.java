/*
 * Loads installed apps off the UI thread into the activity's appList, and sends handler message 0
 * only when the list is non-empty.
 */
package com.garsator.MooMa3G.client.android.UI.create;

final class AppLoadThread extends Thread {
	final AppPickerActivity activity;

	AppLoadThread(AppPickerActivity act) {
		this.activity = act;
	}

	@Override
	public final void run() {
		activity.appList = activity.loadInstalledApps();

		if (activity.appList.size() > 0) {
			activity.handler.sendEmptyMessage(0);
		}
	}
}
