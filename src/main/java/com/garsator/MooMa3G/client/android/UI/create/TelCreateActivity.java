/*
 * Form for a phone-call code, with a number field, a contact-pick button, and back and submit
 * buttons wired to listener classes that are given this activity. For a RESULT_OK with request
 * code 1, onActivityResult looks up the picked contact and, if it has a phone, copies one of its
 * numbers into the field.
 */
package com.garsator.MooMa3G.client.android.UI.create;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.garsator.MooMa3G.client.android.AppConfig;
import com.garsator.MooMa3G.client.android.R;
import com.garsator.MooMa3G.client.android.history.HistoryDatabase;
import com.umeng.analytics.MobclickAgent;

public final class TelCreateActivity extends Activity {

	EditText phoneField = null;
	Button contactButton = null;
	HistoryDatabase historyManager;

	@Override
    protected final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.createtel);
		
		historyManager = new HistoryDatabase(this);
		historyManager.trimHistory();
		
		// The contact-pick button is found under the layout's ViewAllHistory id.
		contactButton = (Button) findViewById(R.id.ViewAllHistory);
		phoneField = (EditText) findViewById(R.id.editTelnumber);
		
		Button button = (Button) findViewById(R.id.TvBack);
		button.setOnClickListener(new TelCancelListener(this));
		
		TextView cancelName = (TextView) findViewById(R.id.TvCancel);
		if (cancelName != null) {
			cancelName.setText(R.string.tel_title);
		}
		
		Button ivSubmit = (Button) findViewById(R.id.TvSubmit);
		ivSubmit.setBackgroundResource(R.drawable.emailbtn_bg);
		ivSubmit.setVisibility(View.VISIBLE);
		// TelCreateTouchListener is given the button as well as the activity.
		ivSubmit.setOnTouchListener(new TelCreateTouchListener(this, ivSubmit));
		
		contactButton.setOnTouchListener(new ContactPickTouchListener(this));
	}

	@Override
	public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
		// Cancelled picks and request codes other than 1 are ignored.
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
			case 1: {
				Uri contactUri = intent.getData();
				if (AppConfig.debug) {
					Log.e("wop", "Showing contact URI as barcode: " + contactUri);
				}
				if (contactUri != null) {
					ContentResolver cResolver = getContentResolver();
					Cursor cursor;
					try {
						cursor = cResolver.query(contactUri, null, null, null, null);
						// A null cursor or an IllegalArgumentException from the resolver drops the
						// result, and the field keeps its text.
						if (cursor == null) {
							break;
						}
					} catch (IllegalArgumentException e) {
						break;
					}
					String idResults;
					boolean hasPhone;
					try {
						// Breaking out of this try still runs finally, so the contact cursor is
						// always closed.
						if (!cursor.moveToFirst()) {
							break;
						}
						idResults = cursor.getString(cursor.getColumnIndex("_id"));
						hasPhone = cursor.getInt(cursor.getColumnIndex("has_phone_number")) > 0;
					} finally {
						cursor.close();
					}
					// Stays empty when the contact has no phone or the phone query returns no
					// rows, and in that case the field is not changed.
					String phoneNumber = "";
					if (hasPhone) {
						// The selection is built as contact_id=<_id> from the _id of the first
						// cursor.
						Cursor phones = cResolver.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, "contact_id=" + idResults, null, null);
						if (phones != null) {
							try {
								// Reads at most AppConfig.phoneKeys.length rows. With four numbers
								// and a length of 3, rows one to three are read and phoneNumber
								// ends as the third.
								int phoneNumIdx = phones.getColumnIndex("data1");
								// keeps the last number read
								for (int i = 0; (phones.moveToNext()) && i < AppConfig.phoneKeys.length; i++) {
									phoneNumber = phones.getString(phoneNumIdx);
								}
							} finally {
								phones.close();
							}
						}
					}
					if (!phoneNumber.equals("")) {
						phoneField.setText(phoneNumber);
					}
				}
				break;
			}
			default:
				break;
			}
		}
	}

	@Override
	protected final void onPause() {
		MobclickAgent.onPause(this);
		super.onPause();
	}

	@Override
	protected final void onResume() {
		MobclickAgent.onResume(this);
		super.onResume();
	}
}
