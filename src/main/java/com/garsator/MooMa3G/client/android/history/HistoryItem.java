package com.garsator.MooMa3G.client.android.history;

import android.util.Log;

import com.garsator.MooMa3G.client.android.AppConfig;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * A stored scan or encode record together with its display text and format name.
 */
public final class HistoryItem {
	public final com.b.a.ScanResult result;
	private final String text;
	private final String formatName;
	final boolean flag;
	private final boolean checked;
	private final String tag = "HistoryItem";

	HistoryItem(com.b.a.ScanResult result, String text, String formatName, boolean flag) {
		this.result = result;
		this.text = text;
		this.formatName = formatName;
		this.flag = flag;
		// checked is always false, and nothing in this class changes it.
		this.checked = false;

	}

	/**
	 * Formats the record's time as "yyyy-MM-dd hh:mm:ss a".
	 */
	public String getFormattedDate() {
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss a", Locale.CHINA);
		// hh is a 12-hour field, so the a marker, written in Chinese, tells morning from afternoon.
		String date = formatter.format(new Date(this.result.timestamp));
		if(AppConfig.debug){
			Log.e(this.tag,"date=" + date);
		}
		return date;
	}

	/**
	 * Uses result.b when text is null or empty, then appends the format name. For example, text
	 * "abc" with formatName "QR_CODE" gives "abc : QR_CODE".
	 */
	public String getDisplayText() {
		StringBuilder builder = new StringBuilder();
		if (this.text == null || this.text.length() == 0) {
			builder.append(this.result.text);
		} else {
			builder.append(this.text);
		}
		// Add format name to display, if we have it
		if (this.formatName != null && this.formatName.length() > 0) {
			builder.append(" : ").append(this.formatName);
		}
		return builder.toString();
	}
}
