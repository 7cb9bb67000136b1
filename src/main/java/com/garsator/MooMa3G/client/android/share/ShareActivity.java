package com.garsator.MooMa3G.client.android.share;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;

import com.garsator.MooMa3G.client.android.R;
import com.garsator.MooMa3G.client.android.UI.CreateResultActivity;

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
			showCode(9, readContact(intent.getData()));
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
		intent.addFlags(0x80000);
		intent.setClassName(this, CreateResultActivity.class.getName());
		intent.putExtra("type", type);
		intent.putExtra("text_share", text);
		startActivity(intent);
	}

	/** The picked contact as a vCard of its name and first phone number; null if it can't be read. */
	private String readContact(Uri contactUri) {
		if (contactUri == null) {
			return null;
		}
		ContentResolver resolver = getContentResolver();
		String id;
		String name;
		Cursor cursor = resolver.query(contactUri, null, null, null, null);
		if (cursor == null) {
			return null;
		}
		try {
			if (!cursor.moveToFirst()) {
				return null;
			}
			id = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID));
			name = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));
		} finally {
			cursor.close();
		}
		StringBuilder card = new StringBuilder("BEGIN:VCARD\nVERSION:1.0\nN:").append(name).append('\n');
		Cursor phones = resolver.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null,
				ContactsContract.CommonDataKinds.Phone.CONTACT_ID + "=?", new String[] { id }, null);
		if (phones != null) {
			try {
				if (phones.moveToFirst()) {
					card.append("TEL:").append(phones.getString(
							phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER))).append('\n');
				}
			} finally {
				phones.close();
			}
		}
		return card.append("END:VCARD").toString();
	}
}
