/*
 * Form for building a contact card, with fields for name, email, phone, company, title and note.
 * onCreate wires the back button, a submit button and a contact-pick button to listener classes
 * that are given this activity. For a RESULT_OK with request code 1, onActivityResult reads the
 * chosen contact and copies its name, one email and one phone number into the form. The field
 * members are package-private, so other classes in this package can read them.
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

public final class CardCreateActivity extends Activity {

	EditText nameField = null;
	Button contactButton = null;
	EditText emailField = null;
	EditText phoneField = null;
	EditText companyField = null;
	EditText titleField = null;
	EditText noteField = null;
	HistoryDatabase historyManager;

	@Override
    protected final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.createcard);
		
		historyManager = new HistoryDatabase(this);
		historyManager.trimHistory();
		
		// The contact-pick button is found under the layout's ViewAllHistory id.
		contactButton = (Button) findViewById(R.id.ViewAllHistory);
		nameField = (EditText) findViewById(R.id.etCardName);
		emailField = (EditText) findViewById(R.id.etCardEmail);
		phoneField = (EditText) findViewById(R.id.etCardPhone);
		companyField = (EditText) findViewById(R.id.etCardCompany);
		titleField = (EditText) findViewById(R.id.etCardTitle);
		noteField = (EditText) findViewById(R.id.etCardNote);
		
		Button button = (Button) findViewById(R.id.TvBack);
		button.setOnClickListener(new CardBackClickListener(this));
		
		TextView cancelName = (TextView) findViewById(R.id.TvCancel);
		if (cancelName != null) {
			cancelName.setText(R.string.card_title);
		}
		
		Button ivSubmit = (Button) findViewById(R.id.TvSubmit);
		ivSubmit.setVisibility(View.VISIBLE);
		ivSubmit.setBackgroundResource(R.drawable.smsbtn_bg);
		// The submit button gets a touch listener rather than a click listener, and the button
		// itself is passed to that listener along with the activity.
		ivSubmit.setOnTouchListener(new CardSubmitListener(this, ivSubmit));
		
		contactButton.setOnTouchListener(new CardContactPickListener(this));
		
	}

	@Override
	public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
		// Cancelled picks and request codes other than 1 leave the form untouched.
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
			case 1: {
				Uri contactUri = intent.getData();
				if (AppConfig.debug) {
					Log.e("wop", "Showing contact URI as barcode: "
							+ contactUri);
				}
				if (contactUri != null) {
					ContentResolver cResolver = getContentResolver();
					Cursor cursor;
					String phoneNumber;
					try {
						cursor = cResolver.query(contactUri, null, null,
								null, null);
						// If the resolver returns a null cursor or throws
						// IllegalArgumentException, the result is dropped and no field changes.
						if (cursor == null) {
							break;
						}
						phoneNumber = "";
					} catch (IllegalArgumentException e) {
						break;
					}
					String idResults;
					String name;
					boolean hasPhone;
					try {
						// A break inside this try still runs the finally block, so the contact
						// cursor is closed on every path out of it.
						if (!cursor.moveToFirst()) {
							break;
						}
						idResults = cursor.getString(cursor
								.getColumnIndex("_id"));
						name = cursor.getString(cursor
								.getColumnIndex("display_name"));
						// A has_phone_number value greater than zero decides whether the phone
						// query runs; for a contact with no number, phoneNumber stays empty.
						hasPhone = cursor.getInt(cursor
								.getColumnIndex("has_phone_number")) > 0;
					} finally {
						cursor.close();
					}
					if (hasPhone) {
						// Phone rows are matched with the selection contact_id=<_id>, built from
						// the _id read off the first cursor.
						Cursor phones = cResolver.query(
								ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null,
								"contact_id=" + idResults, null, null);
						if (phones != null) {
							try {
								int phoneNumIdx = phones.getColumnIndex("data1");
								// At most AppConfig.phoneKeys.length rows are read. With three
								// numbers and a length of 2, rows one and two are read and
								// phoneNumber ends as the second.
								phoneNumber = "";
								// keeps the last number read
								for (int i = 0; (phones.moveToNext())
										&& i < AppConfig.phoneKeys.length; i++) {
									phoneNumber = phones.getString(phoneNumIdx);
								}
							} finally {
								phones.close();
							}
						}
					}

					// This query runs whatever hasPhone is and uses the same contact_id selection.
					Cursor emails = cResolver.query(
							ContactsContract.CommonDataKinds.Email.CONTENT_URI, null,
							"contact_id=" + idResults, null, null);
					String email;
					if (emails != null) {
						try {
							// The same bounded loop runs for emails, capped by
							// AppConfig.emailKeys.length and keeping the last one read. With no
							// cursor at all, email is left empty.
							int emailIdx = emails.getColumnIndex("data1");
							email = "";
							for (int j = 0; (emails.moveToNext())
									&& j < AppConfig.emailKeys.length; j++) {
								email = emails.getString(emailIdx);
							}
						} finally {
							emails.close();
						}
					} else {
						email = "";
					}
					// An empty value, or a contact without a name, leaves whatever the user already
					// typed in that field.
					if (name != null && !name.equals("")) {
						nameField.setText(name);
					}
					if (!email.equals("")) {
						emailField.setText(email);
					}
					if (!phoneNumber.equals("")) {
						phoneField.setText(phoneNumber);
					}
					if (!"".equals("")) {
						companyField.setText("");
					}
					if (!"".equals("")) {
						titleField.setText("");
					}
					if (!"".equals("")) {
						noteField.setText("");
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
