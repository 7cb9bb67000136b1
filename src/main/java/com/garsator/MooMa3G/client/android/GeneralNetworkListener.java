package com.garsator.MooMa3G.client.android;

import android.util.Log;

import com.baidu.mapapi.MKGeneralListener;

/**
 * 常用事件监听
 */
final class GeneralNetworkListener implements MKGeneralListener {
	public void onGetNetworkState(int iError) {
		Log.d("MyGeneralListener", "onGetNetworkState error is " + iError);
	}

	/**
	 * Code 300 (a wrong map key) clears the shared mapKeyAccepted flag, while other codes are only logged.
	 */
	public void onGetPermissionState(int iError) {
		Log.d("MyGeneralListener", "onGetPermissionState error is " + iError);
		if (iError == 300) {
			// 授权Key错误：
			FristScanMainActivity.mapKeyAccepted = false;
		}
	}
}
