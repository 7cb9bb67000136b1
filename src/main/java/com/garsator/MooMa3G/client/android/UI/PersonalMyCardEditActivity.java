/*
 * Lets the user edit a personal card of nine text fields (name, position, phone, company, address,
 * email, weibo, QQ, web), kept in the default SharedPreferences under "personal_mycard_" keys and
 * mirrored in String fields. onCreate loads those keys into the fields and the edit boxes, or,
 * when "personal_mycard_edit" is true, starts the show page and finishes. saveCardFields copies
 * the boxes back into the fields and preferences. downloadCard instead fills the fields from the
 * server and reports through the handler, and populateFields, run on each resume, pushes the
 * fields into the boxes. The two static helpers take the activity and work directly on its
 * package-private fields.
 */
package com.garsator.MooMa3G.client.android.UI;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.view.View.OnTouchListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garsator.MooMa3G.client.android.ApiClient;
import com.garsator.MooMa3G.client.android.R;
import com.garsator.MooMa3G.client.android.history.HistoryDatabase;
import com.garsator.MooMa3G.client.android.login.LoginActivity;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

public final class PersonalMyCardEditActivity extends Activity {

	// Attribute
	SharedPreferences preferences;
	private HistoryDatabase historyManager;
	LinearLayout cardLayout = null;
	FrameLayout nameFrame = null;
	FrameLayout positionFrame = null;
	FrameLayout telFrame = null;
	FrameLayout companyFrame = null;
	FrameLayout addressFrame = null;
	FrameLayout emailFrame = null;
	FrameLayout weiboFrame = null;
	FrameLayout qqFrame = null;
	FrameLayout webFrame = null;
	EditText nameEdit = null;
	EditText positionEdit = null;
	EditText telEdit = null;
	EditText companyEdit = null;
	EditText addressEdit = null;
	EditText emailEdit = null;
	EditText weiboEdit = null;
	EditText qqEdit = null;
	EditText webEdit = null;
	String userName = "";
	String userPosition = "";
	String userTel = "";
	String userCompany = "";
	String userAddress = "";
	String userEmail = "";
	String userWeibo = "";
	String userQq = "";
	String userWeb = "";
	/**
	 * Read once in onCreate from "personal_mycard_edit"; true sends the user straight to the show
	 * page.
	 */
	private boolean cardEdited = false;
	/**
	 * String resource id set by downloadCard from the server's retCode just before it sends
	 * message 0 to the handler; stays 0 until a download returns a code.
	 */
	int messageResId = 0;
	/**
	 * Each activity instance gets its own handler, created with that instance.
	 */
	Handler handler = new EditHandler(this);
	static final String TAG = PersonalMyCardEditActivity.class.getSimpleName();

	// Store the edited card fields in the preferences
	static void saveCardFields(PersonalMyCardEditActivity activity) {
		// For each of the nine fields in turn, this clears the frame's background, copies the box
		// text into the String field and into its preference key with its own commit, then asks
		// the box to redraw. Both branches store the same text, so an empty box simply stores "":
		// typing "Li" in the name box yields userName "Li" and personal_mycard_name "Li". Each
		// commit writes synchronously, so this makes nine separate writes on the calling thread.
		// It does not touch "personal_mycard_edit".
		activity.nameFrame.setBackgroundDrawable(null);
		String name = activity.nameEdit.getText().toString();
		if (!name.equals("")) {
			activity.userName = name;
			activity.preferences.edit()
					.putString("personal_mycard_name", activity.userName)
					.commit();
		} else {
			activity.userName = "";
			activity.preferences.edit().putString("personal_mycard_name", "")
					.commit();
		}
		activity.nameEdit.postInvalidate();
		activity.positionFrame.setBackgroundDrawable(null);
		String position = activity.positionEdit.getText().toString();
		if (!position.equals("")) {
			activity.userPosition = position;
			activity.preferences.edit()
					.putString("personal_mycard_position", activity.userPosition)
					.commit();
		} else {
			activity.userPosition = "";
			activity.preferences.edit()
					.putString("personal_mycard_position", "").commit();
		}
		activity.positionEdit.postInvalidate();
		activity.telFrame.setBackgroundDrawable(null);
		String tel = activity.telEdit.getText().toString();
		if (!tel.equals("")) {
			activity.userTel = tel;
			activity.preferences.edit()
					.putString("personal_mycard_tel", activity.userTel)
					.commit();
		} else {
			activity.userTel = "";
			activity.preferences.edit().putString("personal_mycard_tel", "")
					.commit();
		}
		activity.telEdit.postInvalidate();
		activity.companyFrame.setBackgroundDrawable(null);
		String company = activity.companyEdit.getText().toString();
		if (!company.equals("")) {
			activity.userCompany = company;
			activity.preferences.edit()
					.putString("personal_mycard_company", activity.userCompany)
					.commit();
		} else {
			activity.userCompany = "";
			activity.preferences.edit()
					.putString("personal_mycard_company", "").commit();
		}
		activity.companyEdit.postInvalidate();
		activity.addressFrame.setBackgroundDrawable(null);
		String address = activity.addressEdit.getText().toString();
		if (!address.equals("")) {
			activity.userAddress = address;
			activity.preferences.edit()
					.putString("personal_mycard_address", activity.userAddress)
					.commit();
		} else {
			activity.userAddress = "";
			activity.preferences.edit()
					.putString("personal_mycard_address", "").commit();
		}
		activity.addressEdit.postInvalidate();
		activity.emailFrame.setBackgroundDrawable(null);
		String email = activity.emailEdit.getText().toString();
		if (!email.equals("")) {
			activity.userEmail = email;
			activity.preferences.edit()
					.putString("personal_mycard_email", activity.userEmail)
					.commit();
		} else {
			activity.userEmail = "";
			activity.preferences.edit().putString("personal_mycard_email", "")
					.commit();
		}
		activity.emailEdit.postInvalidate();
		activity.weiboFrame.setBackgroundDrawable(null);
		String weibo = activity.weiboEdit.getText().toString();
		if (!weibo.equals("")) {
			activity.userWeibo = weibo;
			activity.preferences.edit()
					.putString("personal_mycard_weibo", activity.userWeibo)
					.commit();
		} else {
			activity.userWeibo = "";
			activity.preferences.edit().putString("personal_mycard_weibo", "")
					.commit();
		}
		activity.weiboEdit.postInvalidate();
		activity.qqFrame.setBackgroundDrawable(null);
		String qq = activity.qqEdit.getText().toString();
		if (!qq.equals("")) {
			activity.userQq = qq;
			activity.preferences.edit()
					.putString("personal_mycard_qq", activity.userQq).commit();
		} else {
			activity.userQq = "";
			activity.preferences.edit().putString("personal_mycard_qq", "")
					.commit();
		}
		activity.qqEdit.postInvalidate();
		activity.webFrame.setBackgroundDrawable(null);
		String web = activity.webEdit.getText().toString();
		if (!web.equals("")) {
			activity.userWeb = web;
			activity.preferences.edit()
					.putString("personal_mycard_web", activity.userWeb)
					.commit();
		} else {
			activity.userWeb = "";
			activity.preferences.edit().putString("personal_mycard_web", "")
					.commit();
		}
		activity.webEdit.postInvalidate();
	}

	// Download the current user's card from the server
	static void downloadCard(PersonalMyCardEditActivity activity) {
		// Stays null unless the response parses far enough to read retCode; null or empty means no
		// message is sent.
		String retCode = null;
		String url = activity.getString(R.string.card_download);
		// The user id comes from the private "current_user" preferences and is "" when no id is
		// stored; it is posted as is.
		String userId = activity.getSharedPreferences("current_user", Context.MODE_PRIVATE)
				.getString(LoginActivity.KEY_USER_ID, "");
		List params = new ArrayList<>();
		params.add(new BasicNameValuePair("action", "downloadCard"));
		params.add(new BasicNameValuePair("card.userId", userId));
		String response;
		try {
			// Any exception from the post is printed and treated like a null response, which is
			// only logged.
			response = ApiClient.post(url, params);
		} catch (Exception e) {
			e.printStackTrace();
			response = null;
		}
		if (response == null) {
			Log.e(TAG, "requestByHttpPost return null");
		} else {
			try {
				JSONObject result = new JSONObject(response);
				// retCode is read before cardInfo. A reply with a code but with cardInfo or one of
				// its keys missing therefore still reports its code: fields up to the failing key
				// are replaced and the rest keep their old values.
				retCode = result.getString("retCode");
				JSONObject cardInfo = result.getJSONObject("cardInfo");
				// Downloaded values go into the String fields only, not into the preferences or
				// the edit boxes.
				activity.userName = cardInfo.getString("userName");
				activity.userTel = cardInfo.getString("userPhone");
				activity.userEmail = cardInfo.getString("userEmail");
				activity.userQq = cardInfo.getString("userQq");
				activity.userCompany = cardInfo.getString("userCompany");
				activity.userPosition = cardInfo.getString("userJob");
				activity.userAddress = cardInfo.getString("userAddress");
				activity.userWeb = cardInfo.getString("userUrl");
				activity.userWeibo = cardInfo.getString("userBlog");
			} catch (JSONException e) {
				e.printStackTrace();
			}
			// "000" picks download_success, "001" download_fail, and any other non-empty code
			// Unknow_error; message 0 then tells the handler to show it.
			if (retCode != null && retCode.length() != 0) {
				if (retCode.equals("000")) {
					activity.messageResId = R.string.download_success;
				} else if (retCode.equals("001")) {
					activity.messageResId = R.string.download_fail;
				} else {
					activity.messageResId = R.string.Unknow_error;
				}
				activity.handler.sendEmptyMessage(0);
			} else {
				Log.e(TAG, "retCode==" + retCode);
			}
		}
	}

	// Method
	@Override
	protected final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.personal_mycard_edit);

		// Initialize Cancel Button
		Button cancelButton = (Button) findViewById(R.id.cancel);
		TextView titleText = (TextView) findViewById(R.id.text);
		Button saveButton = (Button) findViewById(R.id.mycard_save);
		// The header buttons are wired only when all three views exist; the rest of onCreate runs
		// either way.
		if (cancelButton != null && titleText != null && saveButton != null) {
			cancelButton.setOnClickListener(new FinishOnClickListener(this));
			titleText.setText(R.string.search_mycard_title);
			saveButton.setBackgroundResource(R.drawable.edit_mycard_save);
			saveButton.setVisibility(View.VISIBLE);
			saveButton.setOnClickListener(new SaveCardOnClickListener(this));
		}

		// Initialize Personal Variable
		preferences = PreferenceManager.getDefaultSharedPreferences(this);
		userName = preferences.getString("personal_mycard_name", "");
		userPosition = preferences.getString("personal_mycard_position", "");
		userTel = preferences.getString("personal_mycard_tel", "");
		userCompany = preferences.getString("personal_mycard_company", "");
		userAddress = preferences.getString("personal_mycard_address", "");
		userEmail = preferences.getString("personal_mycard_email", "");
		userWeibo = preferences.getString("personal_mycard_weibo", "");
		userQq = preferences.getString("personal_mycard_qq", "");
		userWeb = preferences.getString("personal_mycard_web", "");

		// Retrieve Stored Values
		cardEdited = preferences.getBoolean("personal_mycard_edit", false);
		// finish() does not end this method, so the history and layout setup below still runs
		// before the activity closes.
		if (cardEdited) {
			Intent showIntent = new Intent(this,
					PersonalMyCardShowActivity.class);
			Bundle bundle = new Bundle();
			// An empty path makes the show page fall back to the image path stored under
			// "personal_mycard_path".
			bundle.putString("imagepath", "");
			showIntent.putExtras(bundle);
			startActivity(showIntent); // Show PersonCard Page
			finish();
			overridePendingTransition(R.anim.card_show_page_in,
					R.anim.card_show_page_not_out);
		}
		// Prepare History Database
		historyManager = new HistoryDatabase(this);
		// A history database is opened and trimmed on every creation of this page.
		historyManager.trimHistory();

		// Initialize Layout
		cardLayout = (LinearLayout) findViewById(R.id.myCardLayout);
		nameFrame = (FrameLayout) findViewById(R.id.myCardName);
		positionFrame = (FrameLayout) findViewById(R.id.myCardPosition);
		telFrame = (FrameLayout) findViewById(R.id.myCardTel);
		companyFrame = (FrameLayout) findViewById(R.id.myCardCompany);
		addressFrame = (FrameLayout) findViewById(R.id.myCardAddress);
		emailFrame = (FrameLayout) findViewById(R.id.myCardEmail);
		weiboFrame = (FrameLayout) findViewById(R.id.myCardWeibo);
		qqFrame = (FrameLayout) findViewById(R.id.myCardQQ);
		webFrame = (FrameLayout) findViewById(R.id.myCardWeb);
		nameEdit = (EditText) findViewById(R.id.myCardNameEdit);
		positionEdit = (EditText) findViewById(R.id.myCardPositionEdit);
		telEdit = (EditText) findViewById(R.id.myCardTelEdit);
		companyEdit = (EditText) findViewById(R.id.myCardCompanyEdit);
		addressEdit = (EditText) findViewById(R.id.myCardAddressEdit);
		emailEdit = (EditText) findViewById(R.id.myCardEmailEdit);
		weiboEdit = (EditText) findViewById(R.id.myCardWeiboEdit);
		qqEdit = (EditText) findViewById(R.id.myCardQQEdit);
		webEdit = (EditText) findViewById(R.id.myCardWebEdit);

		// Set Edit
		nameEdit.setText(userName);
		// Each box is filled from its field with the cursor placed after the last character, e.g.
		// a 5-character name puts the cursor at index 5.
		nameEdit.setSelection(userName.length());
		positionEdit.setText(userPosition);
		positionEdit.setSelection(userPosition.length());
		telEdit.setText(userTel);
		telEdit.setSelection(userTel.length());
		companyEdit.setText(userCompany);
		companyEdit.setSelection(userCompany.length());
		addressEdit.setText(userAddress);
		addressEdit.setSelection(userAddress.length());
		emailEdit.setText(userEmail);
		emailEdit.setSelection(userEmail.length());
		weiboEdit.setText(userWeibo);
		weiboEdit.setSelection(userWeibo.length());
		qqEdit.setText(userQq);
		qqEdit.setSelection(userQq.length());
		webEdit.setText(userWeb);
		webEdit.setSelection(userWeb.length());

		// Create OnTouchListener
		OnTouchListener editTouchListener = new ScrollOnTouchListener(this);
		nameEdit.setOnTouchListener(editTouchListener);
		positionEdit.setOnTouchListener(editTouchListener);
		telEdit.setOnTouchListener(editTouchListener);
		companyEdit.setOnTouchListener(editTouchListener);
		addressEdit.setOnTouchListener(editTouchListener);
		emailEdit.setOnTouchListener(editTouchListener);
		weiboEdit.setOnTouchListener(editTouchListener);
		qqEdit.setOnTouchListener(editTouchListener);
		webEdit.setOnTouchListener(editTouchListener);

		cardLayout = (LinearLayout) findViewById(R.id.myCardLayout);
		// Clicks on the card layout as a whole go to an EditLoginCheckListener given this
		// activity.
		cardLayout.setOnClickListener(new EditLoginCheckListener(this));
	}

	// Refresh the edit fields from the current values
	public final void populateFields() {
		nameEdit.setText(userName);
		positionEdit.setText(userPosition);
		telEdit.setText(userTel);
		companyEdit.setText(userCompany);
		addressEdit.setText(userAddress);
		emailEdit.setText(userEmail);
		weiboEdit.setText(userWeibo);
		qqEdit.setText(userQq);
		webEdit.setText(userWeb);
	}

	// Record Page Data
	@Override
	protected final void onResume() {
		// Runs after onCreate as well, so on first start the boxes are filled twice with the same
		// values.
		super.onResume();
		populateFields();
		MobclickAgent.onResume(this);
	}
}
