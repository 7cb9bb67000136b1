/*
 * Reports task results: code 1 with an UpdateInfo, code 2 with an APK name, or an error message.
 */
package com.ralterix.lib.core;

public interface UpdateCallback {
	void onSuccess(int resultCode, Object resultInfo);
	void onError(String errMessage);
}
