/*
 * Plain record that Gson serializes for favorite uploads; the empty constructor leaves every field
 * at its default. The loading constructor rebuilds one favorite from HistoryDatabase by mode and
 * index. It copies the result's id, text, format, time, mode, type and uuid, and uses the display
 * text for both label and displayText. position holds the item's flag as "true" or "false", and
 * userId holds the current login name.
 */
package com.garsator.MooMa3G.client.android.history;

import android.app.Activity;

import com.google.zxing.BarcodeFormat;
import com.garsator.MooMa3G.client.android.login.LoginActivity;

public final class ScanRecord {
	int recordId = -1;
	String content = null;
	BarcodeFormat format = null;
	String label = null;
	long date = 0;
	String displayText = null;
	String position = null;
	String type = null;
	String remark = null;
	String userId = null;
	String extra = null;

	public ScanRecord() {
	}

	public ScanRecord(Activity activity, String historyOrFavorite, int selectedIndex) {
		HistoryItem item = new HistoryDatabase(activity).loadFavoriteItem(historyOrFavorite, selectedIndex);
		this.recordId = item.result.id;
		this.content = item.result.text;
		this.format = item.result.format;
		this.label = item.getDisplayText();
		this.date = item.result.timestamp;
		this.displayText = item.getDisplayText();
		this.position = String.valueOf(item.flag);
		this.type = item.result.mode;
		this.remark = item.result.type;
		this.userId = LoginActivity.getCurrentName();
		this.extra = item.result.uuid;
	}
}
