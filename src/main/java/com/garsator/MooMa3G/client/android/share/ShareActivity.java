package com.garsator.MooMa3G.client.android.share;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.garsator.MooMa3G.client.android.FristScanMainActivity;
import com.garsator.MooMa3G.client.android.R;
import com.garsator.MooMa3G.client.android.UI.CreateResultActivity;
import com.garsator.MooMa3G.client.android.encode.EscapeFormatter;

/**
 * Shares an app, a bookmark, a contact or the clipboard's text as a QR code: the pick is shown on
 * the created-code screen (CreateResultActivity), typed as it labels them.
 */
public final class ShareActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.share);
		findViewById(R.id.share_app_button).setOnClickListener(new AppPickClickListener(this));
		findViewById(R.id.share_bookmark_button).setOnClickListener(new BookmarkPickClickListener(this));
		findViewById(R.id.share_contact_button).setOnClickListener(new ContactPickClickListener(this));
		findViewById(R.id.share_clipboard_button).setOnClickListener(new ClipboardPasteClickListener(this));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
		if (resultCode != RESULT_OK || intent == null) {
			return;
		}
		switch (requestCode) {
		case 0: // bookmark
			showCode(8, intent.getStringExtra("url"));
			break;
		case 1: // contact
			showCode(9, FristScanMainActivity.contactMecard(getContentResolver(), intent.getData(), new EscapeFormatter()));
			break;
		case 2: // app
			showCode(7, intent.getStringExtra("url"));
			break;
		default:
			break;
		}
	}

	/** Shares a text (the clipboard's) as a text QR code. */
	final void setText(String text) {
		showCode(0, text);
	}

	private void showCode(int type, String text) {
		if (text == null || text.length() == 0) {
			return;
		}
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
		intent.setClassName(this, CreateResultActivity.class.getName());
		intent.putExtra("type", type);
		intent.putExtra("text_share", text);
		startActivity(intent);
	}
}
