/*
 * Turns the phone number typed on TelCreateActivity into a QR encode request. It builds a "tel:"
 * ScanResult, lets EncodeHandlerFactory derive its DecodeResult and saves both through the
 * activity's history manager. It then opens CreateResultActivity with type 3 and the raw number,
 * and finishes this screen. An empty field only shows a toast and stays on the form.
 */
package com.garsator.MooMa3G.client.android.UI.create;

import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;

import com.google.zxing.BarcodeFormat;
import com.b.a.ScanResult;
import com.garsator.MooMa3G.client.android.R;
import com.garsator.MooMa3G.client.android.UI.CreateResultActivity;
import com.garsator.MooMa3G.client.android.UI.UriOpener;
import com.garsator.MooMa3G.client.android.result.DecodeResult;
import com.garsator.MooMa3G.client.android.result.EncodeHandlerFactory;
import com.garsator.MooMa3G.client.android.toast.ToastUtil;

final class TelCreateTouchListener implements View.OnTouchListener {
	final TelCreateActivity activity;
	private final Button button;

	TelCreateTouchListener(TelCreateActivity activity, Button button) {
		this.activity = activity;
		this.button = button;
	}

	@Override
	public final boolean onTouch(View view, MotionEvent event) {
		// Pressing only changes the background; releasing restores it and does the work.
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			button.setBackgroundResource(R.drawable.button_pick_style);
		} else if (event.getAction() == MotionEvent.ACTION_UP) {
			button.setBackgroundResource(R.drawable.button_back_style);
			String tel = activity.phoneField.getText().toString();
			// Only an exactly empty string is rejected, so whitespace-only input is still encoded.
			if (tel.equals("")) {
				ToastUtil.show(activity, "请输入有效的电话号码!");
			} else {
				UriOpener.isAvailable();
				// The number is prefixed with "tel:", so input 12345 is encoded as "tel:12345".
				// The timestamp is the current time and the source tag is "encode".
				ScanResult localScanResult = new ScanResult("tel:"
						+ activity.phoneField.getText().toString(), null,
						null, BarcodeFormat.QR_CODE,
						System.currentTimeMillis(), "encode");
				DecodeResult localDecodeResult = EncodeHandlerFactory.create(
						activity, localScanResult);
				// The scan and its derived result are saved before the result screen opens,
				// whether or not saving is enabled.
				activity.historyManager.saveScanIfEnabled(localScanResult,
						localDecodeResult);
				Intent localIntent = new Intent(Intent.ACTION_VIEW);
				localIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
				localIntent.setClassName(activity,
						CreateResultActivity.class.getName());
				Bundle localBundle = new Bundle();
				// Type 3 and the unprefixed number in "text_share" are what CreateResultActivity
				// receives for this screen.
				localBundle.putInt("type", 3);
				localBundle.putString("text_share", tel);
				localIntent.putExtras(localBundle);
				activity.startActivity(localIntent);
				// Finishing means Back from the result screen skips this form.
				activity.finish();
			}
		}
		return true;
	}
}
