/*
 * Builds and shows a QR code for the text passed in the launching intent, labels it by a numeric
 * type code, and attaches listeners to the page's frames and checkbox. onCreate does all the work
 * in order. It inflates the layout and looks up the views, and returns early if the cancel button
 * or title is missing. Otherwise it reads the extras, draws the bitmap with QrCodeHelper, picks
 * the label and wires the listeners, each of which is handed this activity. onPause and onResume
 * only report the page to MobclickAgent analytics.
 */
package com.garsator.MooMa3G.client.android.UI;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.garsator.MooMa3G.client.android.R;
import com.umeng.analytics.MobclickAgent;

/**
 * Shows a QR code built from the "text_share" extra, labels it by the "type" extra, and wires the
 * share, save, colour and favourite controls to their listeners.
 */
public final class CreateResultActivity extends Activity {

	// Attribute
	ColorPickerDialog colorPickerDialog;
	/**
	 * Most fields are package-private, so classes in this package that are given the activity,
	 * such as the listeners wired in onCreate, can read and replace them.
	 */
	ImageView qrImageView = null;
	private TextView typeLabel = null;
	FrameLayout shareFrameOne = null;
	FrameLayout shareFrameTwo = null;
	CheckBox favoriteCheckBox = null;
	String savedImagePath = "";
	String shareText = null;
	QrCodeHelper qrGenerator = null;
	Bitmap qrBitmap = null;
	int resultType = 0;
	private FrameLayout shareFrameThree = null;
	private FrameLayout shareFrameFour = null;
	private FrameLayout shareFrameFive = null;
	private FrameLayout shareFrameSix = null;
	ImageView shareIconOne = null;
	ImageView shareIconTwo = null;
	ImageView shareIconThree = null;
	ImageView shareIconFour = null;
	/**
	 * Foreground and background colours start as black on white; nothing in this class changes
	 * them.
	 */
	int foregroundColor = Color.BLACK;
	int backgroundColor = Color.WHITE;
	private int touchX = 0;
	private int touchY = 0;
	private static final String TAG = CreateResultActivity.class
			.getSimpleName();
	private SharedPreferences preferences;

	// Method
	@Override
	protected final void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.encode);

		// Get Default Shared Preferences
		preferences = PreferenceManager.getDefaultSharedPreferences(this);
		preferences.getBoolean("preferences_play_beep", true);

		// Initialize Components
		qrImageView = (ImageView) findViewById(R.id.qrView);
		favoriteCheckBox = (CheckBox) findViewById(R.id.beepCheckBox);
		typeLabel = (TextView) findViewById(R.id.typeLabel);
		shareFrameOne = (FrameLayout) findViewById(R.id.shareFrameOne);
		shareFrameTwo = (FrameLayout) findViewById(R.id.shareFrameTwo);
		shareFrameThree = (FrameLayout) findViewById(R.id.shareFrameThree);
		shareFrameFour = (FrameLayout) findViewById(R.id.shareFrameFour);
		shareFrameFive = (FrameLayout) findViewById(R.id.shareFrameFive);
		shareFrameSix = (FrameLayout) findViewById(R.id.shareFrameSix);
		shareIconOne = (ImageView) findViewById(R.id.shareIconOne);
		shareIconTwo = (ImageView) findViewById(R.id.shareIconTwo);
		shareIconThree = (ImageView) findViewById(R.id.shareIconThree);
		shareIconFour = (ImageView) findViewById(R.id.shareIconFour);
		Button cancelButton = (Button) findViewById(R.id.cancel);
		TextView titleView = (TextView) findViewById(R.id.text);
		cancelButton.setVisibility(View.VISIBLE);

		// Set Content
		if (cancelButton == null || titleView == null) {
			return;
		}
		cancelButton.setOnClickListener(new CancelClickListener(this));
		titleView.setText(R.string.create_result_title);

		// Get Content From Bundle
		Intent intent = this.getIntent();
		if (intent == null) {
			Log.e(TAG, "intent is null");
			return;
		} else {
			shareText = intent.getStringExtra("text_share");
			// A missing "type" extra falls back to 0, which selects the plain text label below.
			resultType = intent.getIntExtra("type", 0);
			// Draw Bitmap
			qrGenerator = new QrCodeHelper();
			qrBitmap = qrGenerator.createColorQrBitmap(shareText);
			// Set Image
			qrImageView.setImageBitmap(qrBitmap);
			// Codes 0 to 10 each set one label; any other value matches no case, so the label
			// keeps whatever text the layout gave it.
			switch (resultType) {
			case 0:
				typeLabel.setText("文本二维码");
				break;
			case 1:
				typeLabel.setText("名片二维码");
				break;
			case 2:
				typeLabel.setText("网址二维码");
				break;
			case 3:
				typeLabel.setText("电话二维码");
				break;
			case 4:
				typeLabel.setText("邮件二维码");
				break;
			case 5:
				typeLabel.setText("信息二维码");
				break;
			case 6:
				typeLabel.setText("经纬度二维码");
				break;
			case 7:
				typeLabel.setText("应用程序二维码");
				break;
			case 8:
				typeLabel.setText("书签二维码");
				break;
			case 9:
				typeLabel.setText("联系人二维码");
				break;
			case 10:
				typeLabel.setText("WIFI二维码");
				break;
			}

			// Add Listener
			favoriteCheckBox.setOnCheckedChangeListener(new EncodeCheckedListener(
					this));
			// Frames one to six each get their own touch listener and the checkbox gets a change
			// listener, while the four share icons looked up above get none here.
			shareFrameOne.setOnTouchListener(new CodeShareTouchListener(this));
			shareFrameThree
					.setOnTouchListener(new ColorPickerTouchListener(this));
			shareFrameFour
					.setOnTouchListener(new BackgroundColorPickerTouchListener(
							this));
			shareFrameFive
					.setOnTouchListener(new GradientPickerTouchListener(this));
			shareFrameSix.setOnTouchListener(new PointPickerTouchListener(this));
			shareFrameTwo.setOnTouchListener(new SaveTouchListener(this));
		}
	}

	@Override
	protected final void onDestroy() {
		super.onDestroy();
	}

	// Record Page Data
	@Override
	protected final void onPause() {
		// Analytics is told before the superclass call, both here and in onResume.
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
