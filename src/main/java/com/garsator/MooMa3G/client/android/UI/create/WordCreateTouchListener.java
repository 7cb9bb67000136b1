/*
 * Encodes the text from WordCreateActivity when the confirm button is released. It saves a QR_CODE
 * ScanResult and its DecodeResult to history, opens CreateResultActivity with type 0 and the text,
 * and finishes the form. Empty text only shows a toast.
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
import com.garsator.MooMa3G.client.android.result.DecodeResult;
import com.garsator.MooMa3G.client.android.result.EncodeHandlerFactory;
import com.garsator.MooMa3G.client.android.toast.ToastUtil;

final class WordCreateTouchListener implements View.OnTouchListener {
	final WordCreateActivity activity;
	private final Button button;

	WordCreateTouchListener(WordCreateActivity activity, Button button) {
		this.activity = activity;
		this.button = button;
	}

	@Override
	public final boolean onTouch(View view, MotionEvent event) {
		// Only the release triggers encoding.
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			button.setBackgroundResource(R.drawable.button_pick_style);
		} else if (event.getAction() == MotionEvent.ACTION_UP) {
			button.setBackgroundResource(R.drawable.button_back_style);
			String input = activity.textInput.getText().toString();

			// toString never yields null, so only an exactly empty string shows the toast.
			// Whitespace-only text is encoded.
			if ((input != null) && (input.length() == 0)) {
				ToastUtil.show(activity, R.string.msg_empty_create_text);
			} else {
				// The text is used as-is, with no prefix, unlike the "tel:" form.
				ScanResult localScanResult = new ScanResult(input, null, null,
						BarcodeFormat.QR_CODE, System.currentTimeMillis(),
						"encode");

				DecodeResult localDecodeResult = EncodeHandlerFactory.create(activity, localScanResult);
				// History is written before the result screen starts, so the entry exists even if
				// the user leaves the result screen straight away.
				activity.historyStore.saveScanIfEnabled(localScanResult, localDecodeResult);
				Intent localIntent = new Intent(Intent.ACTION_VIEW);
				localIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
				localIntent.setClassName(activity,
						CreateResultActivity.class.getName());
				Bundle localBundle = new Bundle();
				// Type 0 tells CreateResultActivity this is plain text. "text_share" re-reads the
				// field, which still holds the same input.
				localBundle.putInt("type", 0);
				localBundle.putString("text_share",
						activity.textInput.getText().toString());
				localIntent.putExtras(localBundle);
				activity.startActivity(localIntent);
				// Finishing removes the form, so Back from the result screen skips it.
				activity.finish();
			}
		}
		return true;
	}
}
