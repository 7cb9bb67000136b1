package com.garsator.MooMa3G.client.android;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.icu.util.ChineseCalendar;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.provider.ContactsContract;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.Xml;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.b.a.ScanResult;
import com.baidu.mapapi.BMapManager;
import com.baidu.mapapi.MKSearch;
import com.garsator.MooMa3G.client.android.UI.CreateResultActivity;
import com.garsator.MooMa3G.client.android.UI.IconListAdapter;
import com.garsator.MooMa3G.client.android.UI.QhorseCreateServer;
import com.garsator.MooMa3G.client.android.UI.RecommendListActivity;
import com.garsator.MooMa3G.client.android.UI.StreamUtils;
import com.garsator.MooMa3G.client.android.encode.EscapeFormatter;
import com.garsator.MooMa3G.client.android.encode.EscapePatterns;
import com.garsator.MooMa3G.client.android.encode.PhoneNumberFormatter;
import com.garsator.MooMa3G.client.android.encode.ResultFormatter;
import com.garsator.MooMa3G.client.android.history.HistoryDatabase;
import com.garsator.MooMa3G.client.android.login.LoginActivity;
import com.garsator.MooMa3G.client.android.result.EncodeHandlerFactory;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.ralterix.lib.core.UpgradeManager;

import org.xmlpull.v1.XmlPullParser;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.StringReader;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The main screen that the splash hands over to: four panels (home, create, personal, more)
 * switched by the bottom menu. Its members are the ones its listeners and handlers use.
 */
public final class FristScanMainActivity extends Activity {

	static final String TAG = "FristScanMainActivity";
	/** Cleared when the map key is refused (GeneralNetworkListener). */
	static boolean mapKeyAccepted = true;
	static TextView loginStatusText;

	// bottom menu: the highlight behind each icon shows which panel is on
	View menuLeftPanel, menuMidLeftPanel, menuMidRightPanel, menuRightPanel;
	ImageView menuLeftIcon, menuMidLeftIcon, menuMidRightIcon, menuRightIcon;
	/** Set while the camera icon animates, so a second press starts nothing. */
	boolean cameraAnimating = false;

	// the four panels live in rootLayout; the create panel is put in front of the others
	ViewGroup rootLayout;
	View weatherPanel, createPanel, loginPanel, settingsPanel;
	int screenWidth, screenHeight;
	long longSlideDuration = 400;
	Animation scaleAnimation, fadeOutAnimation, currentSlide;
	Animation.AnimationListener captureStartListener;

	// home
	ImageView cameraIcon, weatherStateIcon, cityIconImage, lunarIconImage;
	View galleryFrame;
	TextView cityNameText, weatherDetailText, weatherTempText, locationText, lunarText;
	boolean lunarMode = false;
	String defaultCity = "", defaultCityPinyin = "";
	double defaultLatitude, defaultLongitude;
	String weatherReply = "";
	String weatherDetail, tempStart, tempEnd, weatherStateCode;
	/** Icon of each weather state code of the weather service (0 sunny ... 31 sandstorm). */
	int[] weatherIconIds;
	MKSearch searchService;
	private BMapManager mapManager;
	private GeoLocationListener locationListener;
	String mediaFilePath;

	// create
	IconListAdapter createAdapter;

	// personal
	Button loginButton, loginBackButton;
	TextView loginTitleText;
	ImageView personalCardIcon, personalHistoryIcon, personalFavoriteIcon;

	// more
	View moreListLayout, settingsPageLayout, aboutLayout;
	Button moreBackButton;
	TextView settingsTitleText;
	View beepFrame, vibrateFrame, saveFrame;
	ImageView beepIcon, vibrateIcon, saveIcon, updateCheckIcon;
	boolean beepOn, vibrateOn, saveOn, updateCheckOn;
	View aboutWeiboFrame, aboutSiteFrame, aboutEmailFrame, aboutCallFrame;

	// dialogs: exit, update offer, progress
	Button exitOkButton, exitCancelButton, updateCancelButton, updateButton;
	AlertDialog updateDialog;
	ProgressDialog progressDialog;
	UpgradeManager upgradeManager;

	SharedPreferences prefs;
	HistoryDatabase historyStore;
	Handler uiHandler = new ScanResultHandler(this);
	Handler loginHandler = new AutoLoginHandler(this);
	private boolean autoLoginStarted;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.main);
		prefs = PreferenceManager.getDefaultSharedPreferences(this);
		historyStore = new HistoryDatabase(this);
		DisplayMetrics metrics = getResources().getDisplayMetrics();
		screenWidth = metrics.widthPixels;
		screenHeight = metrics.heightPixels;
		captureStartListener = new CaptureStartAnimationListener(this);
		weatherIconIds = new int[32];
		for (int i = 0; i < weatherIconIds.length; i++) {
			weatherIconIds[i] = weatherIcon(i);
		}

		rootLayout = (ViewGroup) findViewById(R.id.main_root);
		menuLeftPanel = findViewById(R.id.menu_left_panel);
		menuMidLeftPanel = findViewById(R.id.menu_mid_left_panel);
		menuMidRightPanel = findViewById(R.id.menu_mid_right_panel);
		menuRightPanel = findViewById(R.id.menu_right_panel);
		menuLeftIcon = (ImageView) findViewById(R.id.menu_left_icon);
		menuMidLeftIcon = (ImageView) findViewById(R.id.menu_mid_left_icon);
		menuMidRightIcon = (ImageView) findViewById(R.id.menu_mid_right_icon);
		menuRightIcon = (ImageView) findViewById(R.id.menu_right_icon);
		findViewById(R.id.menu_left).setOnClickListener(v -> switchPanel(0));
		findViewById(R.id.menu_mid_left).setOnClickListener(v -> switchPanel(1));
		findViewById(R.id.menu_mid_right).setOnClickListener(v -> switchPanel(2));
		findViewById(R.id.menu_right).setOnClickListener(v -> switchPanel(3));

		initWeatherPanel();
		showMenu(0);
		startLocation();
	}

	/** The tab whose highlight is shown: 0 home, 1 create, 2 personal, 3 more. */
	private int currentPanel() {
		if (menuMidLeftPanel.getVisibility() == View.VISIBLE) return 1;
		if (menuMidRightPanel.getVisibility() == View.VISIBLE) return 2;
		if (menuRightPanel.getVisibility() == View.VISIBLE) return 3;
		return 0;
	}

	/** Starts the switch to a tab: a short blink of its icon carries the panel listener. */
	private void switchPanel(int target) {
		int from = currentPanel();
		if (from == target) {
			return;
		}
		Animation.AnimationListener listener;
		ImageView icon;
		switch (target) {
		case 1:
			listener = from == 0 ? new ViewSwitchAnimationListener(this) : new PanelSwitchAnimationListener(this);
			icon = menuMidLeftIcon;
			break;
		case 2:
			listener = from == 3 ? new RightSlideAnimListener(this) : new LeftSlideAnimListener(this);
			icon = menuMidRightIcon;
			break;
		case 3:
			listener = new ThirdPageAnimListener(this);
			icon = menuRightIcon;
			break;
		default:
			showHomePanel();
			return;
		}
		Animation blink = new AlphaAnimation(0.4f, 1f);
		blink.setDuration(longSlideDuration);
		blink.setAnimationListener(listener);
		icon.startAnimation(blink);
	}

	/** Back to home: the weather panel comes in from the left, the others leave to the right. */
	private void showHomePanel() {
		if (weatherPanel == null) {
			initWeatherPanel();
		}
		rootLayout.bringChildToFront(weatherPanel);
		weatherPanel.setVisibility(View.VISIBLE);
		fadeOutAnimation = new TranslateAnimation(-screenWidth, 0, 0, 0);
		fadeOutAnimation.setDuration(longSlideDuration);
		weatherPanel.startAnimation(fadeOutAnimation);
		View[] others = { createPanel, loginPanel, settingsPanel };
		for (View panel : others) {
			if (panel != null) {
				rootLayout.removeView(panel);
			}
		}
		createPanel = null;
		loginPanel = null;
		settingsPanel = null;
		showMenu(0);
	}

	private void showMenu(int on) {
		menuLeftPanel.setVisibility(on == 0 ? View.VISIBLE : View.INVISIBLE);
		menuMidLeftPanel.setVisibility(on == 1 ? View.VISIBLE : View.INVISIBLE);
		menuMidRightPanel.setVisibility(on == 2 ? View.VISIBLE : View.INVISIBLE);
		menuRightPanel.setVisibility(on == 3 ? View.VISIBLE : View.INVISIBLE);
		menuLeftIcon.setImageResource(R.drawable.sweeptheyarded);
		menuMidLeftIcon.setImageResource(R.drawable.createyard);
		menuMidRightIcon.setImageResource(R.drawable.personal);
		menuRightIcon.setImageResource(R.drawable.more);
	}

	/** Builds a panel; the create panel goes in front, the others behind what is shown. */
	private View addPanel(int layout, boolean front) {
		View panel = getLayoutInflater().inflate(layout, rootLayout, false);
		if (front) {
			rootLayout.addView(panel);
		} else {
			rootLayout.addView(panel, 0);
		}
		return panel;
	}

	final void initWeatherPanel() {
		weatherPanel = addPanel(R.layout.scan_frist, false);
		cityNameText = (TextView) weatherPanel.findViewById(R.id.frist_city_name);
		cityIconImage = (ImageView) weatherPanel.findViewById(R.id.frist_city_icon);
		weatherStateIcon = (ImageView) weatherPanel.findViewById(R.id.frist_weather_state);
		weatherTempText = (TextView) weatherPanel.findViewById(R.id.frist_weather_temp);
		weatherDetailText = (TextView) weatherPanel.findViewById(R.id.frist_weather_detail);
		locationText = (TextView) weatherPanel.findViewById(R.id.frist_location);
		lunarIconImage = (ImageView) weatherPanel.findViewById(R.id.frist_date_icon);
		lunarText = (TextView) weatherPanel.findViewById(R.id.frist_date_text);
		cameraIcon = (ImageView) weatherPanel.findViewById(R.id.frist_camera);
		galleryFrame = weatherPanel.findViewById(R.id.frist_gallery);

		cityNameText.setText(R.string.app_name);
		cityIconImage.setVisibility(prefs.getBoolean("personal_mycard_open_new_app", false) ? View.VISIBLE : View.GONE);
		locationText.setText(prefs.getString("frist_location_address", getString(R.string.main_location_unknown)));
		weatherDetailText.setText(prefs.getString("frist_weather_detailed", ""));
		weatherTempText.setText(prefs.getString("frist_weather_temp", ""));
		String state = prefs.getString("frist_weather_state", "");
		if (state.length() > 0) {
			weatherStateIcon.setBackgroundResource(weatherIconIds[Integer.valueOf(state)]);
		}
		String today = DateFormat.getDateInstance(DateFormat.FULL).format(new Date());
		ChineseCalendar lunar = new ChineseCalendar(new Date());
		String lunarDay = getString(R.string.main_lunar_date, lunar.get(ChineseCalendar.MONTH) + 1,
				lunar.get(ChineseCalendar.DAY_OF_MONTH));
		lunarMode = false;
		lunarIconImage.setImageResource(R.drawable.slt_10);
		lunarText.setText(today);
		ToggleTextTouchListener dateToggle = new ToggleTextTouchListener(this, today, lunarDay);
		lunarText.setOnTouchListener(dateToggle);
		lunarIconImage.setOnTouchListener(dateToggle);
		cameraIcon.setOnTouchListener(new ScaleTouchListener(this));
		galleryFrame.setOnTouchListener(new GalleryPickTouchListener(this));
	}

	final void initCreatePanel() {
		createPanel = addPanel(R.layout.scan_create, true);
		int[] images = { R.drawable.word, R.drawable.ncontact, R.drawable.url, R.drawable.tel, R.drawable.email,
				R.drawable.msg, R.drawable.geo, R.drawable.market, R.drawable.contact, R.drawable.wifi };
		String[] names = getResources().getStringArray(R.array.main_create_names);
		String[] details = getResources().getStringArray(R.array.main_create_details);
		List<Map<String, Object>> items = new ArrayList<Map<String, Object>>();
		for (int i = 0; i < images.length; i++) {
			Map<String, Object> item = new HashMap<String, Object>();
			item.put("image", images[i]);
			item.put("name", names[i]);
			item.put("detail", details[i]);
			items.add(item);
		}
		createAdapter = new IconListAdapter(this, items);
		GridView grid = (GridView) createPanel.findViewById(R.id.create_grid);
		grid.setAdapter(createAdapter);
		grid.setOnItemClickListener(new CreateItemClickListener(this));
	}

	final void initLoginPanel() {
		loginPanel = addPanel(R.layout.scan_personal, false);
		loginBackButton = (Button) loginPanel.findViewById(R.id.personal_back);
		loginTitleText = (TextView) loginPanel.findViewById(R.id.personal_title);
		loginStatusText = (TextView) loginPanel.findViewById(R.id.personal_status);
		loginButton = (Button) loginPanel.findViewById(R.id.login_button);
		personalCardIcon = (ImageView) loginPanel.findViewById(R.id.personal_card_icon);
		personalHistoryIcon = (ImageView) loginPanel.findViewById(R.id.personal_history_icon);
		personalFavoriteIcon = (ImageView) loginPanel.findViewById(R.id.personal_favorite_icon);
		loginButton.setOnTouchListener(new LoginTouchListener(this));
		loginPanel.findViewById(R.id.personal_card).setOnTouchListener(new PersonalCardTouchListener(this));
		loginPanel.findViewById(R.id.personal_history).setOnTouchListener(new HistoryTouchListener(this));
		loginPanel.findViewById(R.id.personal_favorite).setOnTouchListener(new FavoriteTouchListener(this));
		if (LoginActivity.getLoggedIn()) {
			loginStatusText.setText(LoginActivity.getCurrentName() + "您好");
			loginButton.setText(R.string.login_logout_button);
		} else if (!autoLoginStarted) {
			// A remembered user is logged in once per start of this screen, so a log out sticks.
			autoLoginStarted = true;
			new Thread(new AutoLoginRunnable(this)).start();
		}
	}

	final void initSettingsPanel() {
		settingsPanel = addPanel(R.layout.scan_more, false);
		moreBackButton = (Button) settingsPanel.findViewById(R.id.more_back);
		settingsTitleText = (TextView) settingsPanel.findViewById(R.id.more_title);
		moreListLayout = settingsPanel.findViewById(R.id.fr_more_view);
		settingsPageLayout = settingsPanel.findViewById(R.id.more_settings_page);
		aboutLayout = settingsPanel.findViewById(R.id.about_me_server);
		beepFrame = settingsPanel.findViewById(R.id.more_beep);
		vibrateFrame = settingsPanel.findViewById(R.id.more_vibrate);
		saveFrame = settingsPanel.findViewById(R.id.more_save);
		beepIcon = (ImageView) settingsPanel.findViewById(R.id.more_beep_icon);
		vibrateIcon = (ImageView) settingsPanel.findViewById(R.id.more_vibrate_icon);
		saveIcon = (ImageView) settingsPanel.findViewById(R.id.more_save_icon);
		updateCheckIcon = (ImageView) settingsPanel.findViewById(R.id.scan_more_updatetip);
		aboutWeiboFrame = settingsPanel.findViewById(R.id.about_weibo);
		aboutSiteFrame = settingsPanel.findViewById(R.id.about_site);
		aboutEmailFrame = settingsPanel.findViewById(R.id.about_email);
		aboutCallFrame = settingsPanel.findViewById(R.id.about_call);

		// the stored settings, with the defaults their readers use
		beepOn = prefs.getBoolean("preferences_play_beep", true);
		vibrateOn = prefs.getBoolean("preferences_vibrate", false);
		saveOn = prefs.getBoolean("preferences_save", true);
		beepIcon.setBackgroundResource(beepOn ? R.drawable.setting_on : R.drawable.setting_off);
		vibrateIcon.setBackgroundResource(vibrateOn ? R.drawable.setting_on : R.drawable.setting_off);
		saveIcon.setBackgroundResource(saveOn ? R.drawable.setting_on : R.drawable.setting_off);
		updateCheckIcon.setBackgroundResource(prefs.getBoolean("personal_mycard_open_update_check", false)
				? R.drawable.login_save_password_selected : R.drawable.login_save_password_select);
		settingsPanel.findViewById(R.id.scan_more_newversion).setVisibility(
				prefs.getBoolean("personal_mycard_open_new_app", false) ? View.VISIBLE : View.GONE);
		moreBackButton.setVisibility(View.GONE);
		settingsTitleText.setText(R.string.menu_settings);

		beepFrame.setOnTouchListener(new BeepToggleListener(this));
		vibrateFrame.setOnTouchListener(new VibrateToggleListener(this));
		saveFrame.setOnTouchListener(new SaveToggleListener(this));
		aboutWeiboFrame.setOnTouchListener(new TencentWeiboClickListener(this));
		aboutSiteFrame.setOnTouchListener(new SiteLinkClickListener(this));
		aboutEmailFrame.setOnTouchListener(new EmailClickListener(this));
		aboutCallFrame.setOnTouchListener(new CallClickListener(this));
		settingsPanel.findViewById(R.id.more_update_check).setOnClickListener(new UpdateCheckClickListener(this));
		settingsPanel.findViewById(R.id.more_setting).setOnClickListener(v -> slideOut(moreListLayout, new PanelSlideInListener(this)));
		settingsPanel.findViewById(R.id.more_about_me).setOnClickListener(v -> slideOut(moreListLayout, new AltPanelSlideInListener(this)));
		moreBackButton.setOnClickListener(v -> slideOut(settingsPageLayout.getVisibility() == View.VISIBLE ? settingsPageLayout : aboutLayout,
				new LoadingAnimListener(this)));
		settingsPanel.findViewById(R.id.more_check_update).setOnClickListener(v -> checkUpdate());
		settingsPanel.findViewById(R.id.more_recommend).setOnClickListener(
				v -> startActivity(new Intent(this, RecommendListActivity.class)));
		settingsPanel.findViewById(R.id.more_hezuo).setOnClickListener(
				v -> startActivity(new Intent(this, QhorseCreateServer.class)));
		settingsPanel.findViewById(R.id.more_help).setOnClickListener(
				v -> startActivity(new Intent(this, HelpActivity.class)));
		// taps on the open page stop there
		settingsPageLayout.setOnClickListener(new EmptyClickListener(this));
		aboutLayout.setOnClickListener(new EmptyClickListener(this));
	}

	/** Slides a page of the More panel down and away; the listener brings in the next one. */
	private void slideOut(View page, Animation.AnimationListener next) {
		currentSlide = new TranslateAnimation(0, 0, 0, screenHeight);
		currentSlide.setDuration(300);
		currentSlide.setAnimationListener(next);
		page.startAnimation(currentSlide);
	}

	/** Asks the update service whether a newer version exists (ServerResponseHandler answers). */
	private void checkUpdate() {
		try {
			int versionCode = getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
			progressDialog = ProgressDialog.show(this, "", getString(R.string.dialog_checkingForUpdates), true, false);
			upgradeManager = new UpgradeManager(new ServerResponseHandler(this, (byte) 0), this);
			upgradeManager.checkUpdate(UpgradeManager.buildUrl(getString(R.string.version_url), getPackageName(), versionCode));
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
	}

	/** Offers the newer version; its button downloads it through upgradeManager. */
	final void showUpdateDialog(String downloadUrl) {
		View view = getLayoutInflater().inflate(R.layout.more_update_dialog, null);
		updateDialog = new AlertDialog.Builder(this).create();
		updateDialog.show();
		updateDialog.getWindow().setContentView(view);
		updateButton = (Button) view.findViewById(R.id.share_update);
		updateCancelButton = (Button) view.findViewById(R.id.share_cancel);
		updateButton.setOnTouchListener(new UpdateButtonTouchListener(this, downloadUrl));
		updateCancelButton.setOnTouchListener(new CancelTouchListener(this));
		progressDialog = new ProgressDialog(this);
		progressDialog.setMessage(getString(R.string.web_service_message));
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			View view = getLayoutInflater().inflate(R.layout.exit_dialog, null);
			AlertDialog dialog = new AlertDialog.Builder(this).create();
			dialog.show();
			dialog.getWindow().setContentView(view);
			exitOkButton = (Button) view.findViewById(R.id.exit_ok);
			exitCancelButton = (Button) view.findViewById(R.id.exit_cancel);
			exitOkButton.setOnTouchListener(new ExitTouchListener(this, dialog));
			exitCancelButton.setOnTouchListener(new ButtonTouchListener(this, dialog));
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	/** Location, then the city (SearchResultListener), then its weather. */
	private void startLocation() {
		defaultCity = prefs.getString("frist_location_address", "");
		try {
			mapManager = new BMapManager(getApplication());
			mapManager.init("YOUR_BAIDU_MAP_KEY", new GeneralNetworkListener());
			searchService = new MKSearch();
			searchService.init(mapManager, new SearchResultListener(this, (byte) 0));
			locationListener = new GeoLocationListener(this);
			mapManager.getLocationManager().requestLocationUpdates(locationListener);
			mapManager.start();
		} catch (Exception e) {
			// no location service: the stored city and weather stay
			e.printStackTrace();
		}
	}

	@Override
	protected void onDestroy() {
		if (mapManager != null) {
			mapManager.getLocationManager().removeUpdates(locationListener);
			mapManager.stop();
		}
		super.onDestroy();
	}

	final void loadWeatherAsync(String url) {
		weatherReply = "";
		new WeatherFetchThread(this, url).start();
	}

	/**
	 * Reads the weather service's reply: one element per city with cityname, stateDetailed,
	 * tem1 (high), tem2 (low) and state1 (the state code). The entry of defaultCity is taken,
	 * else the first city.
	 */
	final void realWeather(String xml) {
		try {
			XmlPullParser parser = Xml.newPullParser();
			parser.setInput(new StringReader(xml));
			boolean first = true;
			for (int type = parser.getEventType(); type != XmlPullParser.END_DOCUMENT; type = parser.next()) {
				if (type != XmlPullParser.START_TAG || parser.getAttributeValue(null, "stateDetailed") == null) {
					continue;
				}
				boolean ours = defaultCity.equals(parser.getAttributeValue(null, "cityname"));
				if (first || ours) {
					weatherDetail = parser.getAttributeValue(null, "stateDetailed");
					tempEnd = parser.getAttributeValue(null, "tem1");
					tempStart = parser.getAttributeValue(null, "tem2");
					weatherStateCode = parser.getAttributeValue(null, "state1");
					first = false;
				}
				if (ours) {
					break;
				}
			}
		} catch (Exception e) {
			Log.e(TAG, "weather reply not readable: " + e);
		}
	}

	private static int weatherIcon(int state) {
		switch (state) {
		case 0:
			return R.drawable.main_weather_sunny;
		case 1:
			return R.drawable.main_weather_cloudy;
		case 2:
			return R.drawable.main_weather_overcast;
		case 13: case 14: case 15: case 16: case 17: case 26: case 27: case 28:
			return R.drawable.main_weather_snow;
		case 18: case 20: case 29: case 30: case 31:
			return R.drawable.main_weather_fog;
		default:
			return R.drawable.main_weather_rain;
		}
	}

	/** Decodes the picture at mediaFilePath; null when it holds no code. */
	final ScanResult decodeFromImage() {
		Bitmap bitmap;
		try (InputStream in = new FileInputStream(mediaFilePath)) {
			bitmap = BitmapFactory.decodeStream(in);
		} catch (Exception e) {
			return null;
		}
		if (bitmap == null) {
			return null;
		}
		int width = bitmap.getWidth();
		int height = bitmap.getHeight();
		int[] pixels = new int[width * height];
		bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
		Map<DecodeHintType, Object> hints = new EnumMap<DecodeHintType, Object>(DecodeHintType.class);
		hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
		try {
			Result result = new MultiFormatReader().decode(
					new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels))), hints);
			return new ScanResult(result.getText(), result.getRawBytes(), result.getResultPoints(), result.getBarcodeFormat(),
					result.getTimestamp(), "decode");
		} catch (Exception e) {
			return null;
		}
	}

	final byte[] bitmapToPngBytes(Bitmap bitmap) {
		if (bitmap == null) {
			return null;
		}
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		return out.toByteArray();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode != RESULT_OK || data == null) {
			return;
		}
		ResultFormatter escape = new EscapeFormatter();
		switch (requestCode) {
		case 1001: // a picture from the gallery
			mediaFilePath = pickedFilePath(data.getData());
			uiHandler.sendEmptyMessage(4);
			break;
		case 0x1111: // LoginActivity logged in
			loginStatusText.setText(data.getStringExtra("result") + "您好");
			loginButton.setText(R.string.login_logout_button);
			break;
		case 1: // a contact
			String mecard = contactMecard(getContentResolver(), data.getData(), escape);
			if (mecard != null) {
				openCreated(mecard, 9);
			}
			break;
		case 2: // an app
			openCreated(data.getStringExtra("url"), 7);
			break;
		case 3: // a Wi-Fi network
			String type = data.getStringExtra("TYPE");
			openCreated("WIFI:S:" + escape.format(data.getStringExtra("SSID")) + ";T:"
					+ (type == null || type.length() == 0 ? "nopass" : type) + ";P:"
					+ escape.format(data.getStringExtra("password")) + ";;", 10);
			break;
		}
	}

	/** The file behind a picked picture; a picture without one is copied to the cache. */
	private String pickedFilePath(Uri uri) {
		if (uri == null) {
			return null;
		}
		if ("file".equals(uri.getScheme())) {
			return uri.getPath();
		}
		try (Cursor cursor = getContentResolver().query(uri, new String[] { MediaStore.Images.Media.DATA }, null, null, null)) {
			if (cursor != null && cursor.moveToFirst() && cursor.getString(0) != null) {
				return cursor.getString(0);
			}
		} catch (Exception e) {
			// no file column: copy below
		}
		File copy = new File(getCacheDir(), "picked_image");
		try (InputStream in = getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(copy)) {
			out.write(StreamUtils.readFully(in));
			return copy.getPath();
		} catch (Exception e) {
			return null;
		}
	}

	/** MECARD text of a picked contact: name, phone numbers and e-mail addresses (also the share screen's). */
	public static String contactMecard(ContentResolver resolver, Uri contact, ResultFormatter escape) {
		ResultFormatter phone = new PhoneNumberFormatter(new EscapePatterns());
		StringBuilder mecard = new StringBuilder("MECARD:");
		String id;
		try (Cursor cursor = resolver.query(contact, null, null, null, null)) {
			if (cursor == null || !cursor.moveToFirst()) {
				return null;
			}
			id = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID));
			mecard.append("N:").append(escape.format(cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME)))).append(';');
		}
		try (Cursor phones = resolver.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null,
				ContactsContract.CommonDataKinds.Phone.CONTACT_ID + "=?", new String[] { id }, null)) {
			while (phones != null && phones.moveToNext()) {
				String number = phones.getString(phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
				mecard.append("TEL:").append(escape.format(phone.format(number))).append(';');
			}
		}
		try (Cursor emails = resolver.query(ContactsContract.CommonDataKinds.Email.CONTENT_URI, null,
				ContactsContract.CommonDataKinds.Email.CONTACT_ID + "=?", new String[] { id }, null)) {
			while (emails != null && emails.moveToNext()) {
				mecard.append("EMAIL:").append(escape.format(emails.getString(emails.getColumnIndex(ContactsContract.CommonDataKinds.Email.ADDRESS)))).append(';');
			}
		}
		return mecard.append(';').toString();
	}

	/** Keeps the created code in the history and shows it, as the create screens do. */
	private void openCreated(String text, int type) {
		ScanResult created = new ScanResult(text, null, null, BarcodeFormat.QR_CODE, System.currentTimeMillis(), "encode");
		historyStore.saveScanIfEnabled(created, EncodeHandlerFactory.create(this, created));
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
		intent.setClassName(this, CreateResultActivity.class.getName());
		intent.putExtra("type", type);
		intent.putExtra("text_share", text);
		startActivity(intent);
	}
}
