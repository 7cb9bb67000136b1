/*
 * Shows the saved personal card: nine fields are read from the default SharedPreferences under
 * "personal_mycard_" keys, seven of them fill text views, and a card image is loaded from a file
 * path. onCreate takes that path from the "imagepath" extra, falling back to the stored
 * "personal_mycard_path", then wires the share, save and upload layouts. saveViewImage writes a
 * view's drawing cache to a timestamped JPEG and records its path in savedPath. uploadCard posts
 * the stored card with the current user id and reports the server's code through the handler.
 * onPause and onResume report the page to MobclickAgent.
 */
package com.garsator.MooMa3G.client.android.UI;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;
import org.json.JSONTokener;

import com.garsator.MooMa3G.client.android.ApiClient;
import com.garsator.MooMa3G.client.android.R;
import com.garsator.MooMa3G.client.android.login.LoginActivity;
import com.umeng.analytics.MobclickAgent;

public final class PersonalMyCardShowActivity extends Activity {

	// Attribute
	SharedPreferences preferences;
	LinearLayout shareLayout = null;
	LinearLayout saveLayout = null;
	LinearLayout uploadLayout = null;
	LinearLayout cardLayout = null;
	private TextView nameView = null;
	private TextView positionView = null;
	private TextView telView = null;
	private TextView companyView = null;
	private TextView addressView = null;
	private TextView emailView = null;
	private TextView qqView = null;
	private ImageView cardImageView = null;
	private String imagePath = "";
	/**
	 * Path of the last JPEG written by saveViewImage; empty until then.
	 */
	String savedPath = "";
	private Button uploadButton = null;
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
	 * Image path stored under "personal_mycard_path", used when the intent supplies a blank one.
	 */
	String storedImagePath = "";
	/**
	 * String resource id chosen by uploadCard from the server's retCode before it sends message 0
	 * to the handler.
	 */
	int resultMessageId = 0;
	Handler handler = new ShowHandler(this);
	static final String TAG = PersonalMyCardShowActivity.class.getSimpleName();

	// Save the view's drawing cache as a JPEG on external storage
	static void saveViewImage(PersonalMyCardShowActivity activity, View view) {
		// The drawing cache must be on for getDrawingCache to return a bitmap of the view; it is
		// left on afterwards.
		if (!view.isDrawingCacheEnabled()) {
			view.setDrawingCacheEnabled(true);
		}
		try {
			// When external storage is not mounted, storageDir is null and baseDir becomes
			// "/Qhouse/" at the filesystem root.
			File storageDir = Environment.getExternalStorageState().equals(
					Environment.MEDIA_MOUNTED) ? Environment.getExternalStorageDirectory()
					: null;
			String baseDir = (storageDir != null ? storageDir.toString() : "")
					+ "/Qhouse/";
			File baseDirFile = new File(baseDir);
			if (!baseDirFile.exists()) {
				// mkdir creates one level only, so Qhouse is made before its mycard child; a
				// failure here surfaces when the stream is opened.
				baseDirFile.mkdir();
			}
			String cardDir = baseDir + "mycard/";
			File cardDirFile = new File(cardDir);
			if (!cardDirFile.exists()) {
				cardDirFile.mkdir();
			}
			Bitmap drawingCache = view.getDrawingCache();
			long currentTimeMillis = System.currentTimeMillis();
			// The file is named by the current time in milliseconds, e.g. 1234567890123 gives
			// mycard/1234567890123.jpg. savedPath is set before writing, so it holds the name even
			// if the write fails.
			activity.savedPath = cardDir + currentTimeMillis + ".jpg";
			// try-with-resources closes the stream; quality 100 is the JPEG maximum.
			try (FileOutputStream stream = new FileOutputStream(activity.savedPath)) {
				drawingCache.compress(Bitmap.CompressFormat.JPEG, 100, stream);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	// Upload the stored card to the server
	static void uploadCard(PersonalMyCardShowActivity activity) {
		String url = activity.getString(R.string.card_update);
		// Rereads every field from preferences instead of using the values loaded in onCreate, so
		// text saved since then is what gets sent.
		activity.userName = activity.preferences.getString(
				"personal_mycard_name", "");
		activity.userPosition = activity.preferences.getString(
				"personal_mycard_position", "");
		activity.userTel = activity.preferences.getString(
				"personal_mycard_tel", "");
		activity.userCompany = activity.preferences.getString(
				"personal_mycard_company", "");
		activity.userAddress = activity.preferences.getString(
				"personal_mycard_address", "");
		activity.userEmail = activity.preferences.getString(
				"personal_mycard_email", "");
		activity.userWeibo = activity.preferences.getString(
				"personal_mycard_weibo", "");
		activity.userQq = activity.preferences.getString(
				"personal_mycard_qq", "");
		activity.userWeb = activity.preferences.getString(
				"personal_mycard_web", "");
		String userId = activity.getSharedPreferences("current_user", Context.MODE_PRIVATE)
				.getString(LoginActivity.KEY_USER_ID, "");
		Log.e(TAG, userId);
		List params = new ArrayList<>();
		params.add(new BasicNameValuePair("action", "uploadCard"));
		// Besides the action, the request sends cardType 1, the user id ("" when none is stored)
		// and all nine fields under the same "card." names that downloadCard reads back.
		params.add(new BasicNameValuePair("cardType", "1"));
		params.add(new BasicNameValuePair("card.userId", userId));
		params.add(new BasicNameValuePair("card.userName", activity.userName));
		params.add(new BasicNameValuePair("card.userPhone", activity.userTel));
		params.add(new BasicNameValuePair("card.userEmail", activity.userEmail));
		params.add(new BasicNameValuePair("card.userQq", activity.userQq));
		params.add(new BasicNameValuePair("card.userCompany",
				activity.userCompany));
		params.add(new BasicNameValuePair("card.userJob", activity.userPosition));
		params.add(new BasicNameValuePair("card.userAddress",
				activity.userAddress));
		params.add(new BasicNameValuePair("card.userUrl", activity.userWeb));
		params.add(new BasicNameValuePair("card.userBlog", activity.userWeibo));
		String retCode;
		try {
			String response = ApiClient.post(url, params);
			// A failed post, an unparsable reply, a non-object top level or a missing retCode all
			// land in the catch and leave retCode null, which is only logged.
			retCode = ((JSONObject) new JSONTokener(response).nextValue())
					.getString("retCode");
		} catch (Exception e) {
			e.printStackTrace();
			retCode = null;
		}
		if (retCode == null) {
			Log.e(TAG, "retCode=null");
		} else {
			// "000" picks upload_success, "001" upload_fail, and anything else Unknow_error;
			// message 0 then tells the handler to show it.
			if (retCode.equals("000")) {
				activity.resultMessageId = R.string.upload_success;
			} else if (retCode.equals("001")) {
				activity.resultMessageId = R.string.upload_fail;
			} else {
				activity.resultMessageId = R.string.Unknow_error;
			}
			activity.handler.sendEmptyMessage(0);
		}
	}

	// Method
	@Override
	protected final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.personal_mycard_show);

		// Initialize Cancel Button
		Button cancelButton = (Button) findViewById(R.id.cancel);
		TextView titleText = (TextView) findViewById(R.id.text);
		uploadButton = (Button) findViewById(R.id.mycard_save);
		if (cancelButton != null && titleText != null && uploadButton != null) {
			cancelButton.setOnClickListener(new CloseOnClickListener(this));
			titleText.setText(R.string.capture_mycard);
			uploadButton.setBackgroundResource(R.drawable.show_mycard_upload);
			// The upload button is hidden with GONE but still gets its listener, which only
			// matters once the button is shown again.
			uploadButton.setVisibility(View.GONE);
			uploadButton.setOnClickListener(new ShowLoginCheckListener(this));
		}
		// Initialize PersonalCard Variable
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
		storedImagePath = preferences.getString("personal_mycard_path", "");
		// Retrieve Intent Extra
		Intent intent = getIntent();
		Bundle extras = intent.getExtras();
		imagePath = extras.getString("imagepath");
		imagePath = imagePath.trim();
		// A blank extra, after trimming, falls back to the stored path; a non-blank extra always
		// wins.
		if (imagePath.equals("") && !storedImagePath.equals("")) {
			imagePath = storedImagePath;
		}
		// Initialize MyCard Layout
		cardLayout = (LinearLayout) findViewById(R.id.mycard_main);
		nameView = (TextView) findViewById(R.id.mycard_show_name);
		nameView.setText(userName);
		positionView = (TextView) findViewById(R.id.mycard_show_position);
		positionView.setText(userPosition);
		telView = (TextView) findViewById(R.id.mycard_show_tel);
		telView.setText(userTel);
		companyView = (TextView) findViewById(R.id.mycard_show_company);
		companyView.setText(userCompany);
		addressView = (TextView) findViewById(R.id.mycard_show_address);
		addressView.setText(userAddress);
		emailView = (TextView) findViewById(R.id.mycard_show_email);
		emailView.setText(userEmail);
		qqView = (TextView) findViewById(R.id.mycard_show_qq);
		qqView.setText(userQq);
		cardImageView = (ImageView) findViewById(R.id.mycard_show_image);
		shareLayout = (LinearLayout) findViewById(R.id.mycard_share);
		saveLayout = (LinearLayout) findViewById(R.id.mycard_encode);
		uploadLayout = (LinearLayout) findViewById(R.id.mycard_upload);
		// Draw Personal MyCard Image
		if (imagePath == null) {
			Log.e(TAG, "image_path is null");
			return;
		}
		Log.e(TAG, imagePath);
		// Strip the file:// scheme
		imagePath = imagePath.replace("file://", "");
		File cardFile = new File(imagePath);
		// A missing file leaves the image view as the layout set it; the listeners below are
		// attached either way.
		if (cardFile.exists()) {
			FileInputStream cardStream = null;
			try {
				cardStream = new FileInputStream(cardFile);
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			}
			Bitmap cardBitmap = BitmapFactory.decodeStream(cardStream);
			cardImageView.setImageBitmap(cardBitmap);
			// The stream is closed after decoding; errors on close are only printed.
			try {
				if (cardStream != null) {
					cardStream.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		// Share PersonalMyCard Content
		shareLayout.setOnTouchListener(new EditButtonTouchListener(this));
		saveLayout.setOnTouchListener(new SaveButtonTouchListener(this));
		uploadLayout.setOnTouchListener(new ShowUploadTouchListener(this));
	}

	// Record Page Data
	@Override
	protected final void onPause() {
		MobclickAgent.onPause(this);
		super.onPause();
	}

	// Set Page Data
	@Override
	protected final void onResume() {
		MobclickAgent.onResume(this);
		super.onResume();
	}
}
