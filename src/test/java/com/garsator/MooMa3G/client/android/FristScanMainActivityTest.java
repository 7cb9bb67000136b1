/*
 * Drives the home activity under Robolectric through its four menu panels and the screens and
 * dialogs reached from them, with a StandInServer answering its network calls. Helpers build and
 * idle the activity, click a menu tab, find the panel on top, and pull the next started intent
 * from the shadow queue. Tests mostly tap or click, idle, and then compare the next started screen
 * or a view's text and visibility. Native graphics mode makes Bitmap pixels and PNG compression
 * real, so a drawn code survives into the picture file the activity decodes.
 */
package com.garsator.MooMa3G.client.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;

import com.garsator.MooMa3G.client.android.UI.CreateResultActivity;
import com.garsator.MooMa3G.client.android.UI.PersonalMyCardEditActivity;
import com.garsator.MooMa3G.client.android.UI.QhorseCreateServer;
import com.garsator.MooMa3G.client.android.UI.RecommendListActivity;
import com.garsator.MooMa3G.client.android.UI.ResultViewActivity;
import com.garsator.MooMa3G.client.android.UI.WebViewActivity;
import com.garsator.MooMa3G.client.android.UI.create.WifiActivity;
import com.garsator.MooMa3G.client.android.UI.create.WordCreateActivity;
import com.garsator.MooMa3G.client.android.history.FavoriteActivity;
import com.garsator.MooMa3G.client.android.history.HistoryActivity;
import com.garsator.MooMa3G.client.android.login.LoginActivity;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import standin.AppHost;
import standin.StandInServer;
import standin.TouchHelper;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FristScanMainActivityTest {

	private StandInServer server;

	/**
	 * Each test gets its own server, started before the activity exists and stopped after the
	 * test.
	 */
	@Before
	public void startServer() throws Exception {
		server = new StandInServer(AppHost.DATA).start();
	}

	@After
	public void stopServer() {
		server.stop();
	}

	/**
	 * setup() runs the activity through create, start and resume; the idle then lets posted work
	 * finish before the test looks.
	 */
	private static FristScanMainActivity start() {
		FristScanMainActivity activity = Robolectric.buildActivity(FristScanMainActivity.class).setup().get();
		AppHost.idle();
		return activity;
	}

	/**
	 * Clicks a menu item by id and idles, so the panel swap has run before the caller checks it.
	 */
	private static void tab(FristScanMainActivity activity, int id) {
		activity.findViewById(id).performClick();
		AppHost.idle();
	}

	/** The panel a user sees: the front-most visible child of the panel area. */
	private static View shown(FristScanMainActivity activity) {
		// Walks from the last child down because later children draw over earlier ones; the first
		// visible child found is what the user sees, and null means none is visible.
		for (int i = activity.rootLayout.getChildCount() - 1; i >= 0; i--) {
			View child = activity.rootLayout.getChildAt(i);
			if (child.getVisibility() == View.VISIBLE) {
				return child;
			}
		}
		return null;
	}

	private static String started(Activity activity) {
		// getNextStartedActivity removes the intent it returns, so each call sees the next screen
		// started and an old one can't be matched twice.
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertNotNull("nothing started", intent);
		return intent.getComponent().getClassName();
	}

	private static void tapAndExpect(FristScanMainActivity activity, View view, Class<?> screen) {
		// Taps through TouchHelper, idles, then requires that the next started screen is exactly
		// the given class.
		TouchHelper.tap(view);
		AppHost.idle();
		assertEquals(screen.getName(), started(activity));
	}

	@Test
	public void menuSwitchesTheFourPanelsWithTheirHighlight() {
		FristScanMainActivity activity = start();
		assertSame(activity.weatherPanel, shown(activity));
		int[] ids = { R.id.menu_left, R.id.menu_mid_left, R.id.menu_mid_right, R.id.menu_right };
		// Starting on panel 0, the moves are 0 to 1, 1 to 2, 2 to 3, 3 to 1, 1 to 3, 3 to 2, 2 to
		// 0, 0 to 2, 2 to 1 and 1 to 0, so each panel is entered from more than one other.
		int[] tabs = { 1, 2, 3, 1, 3, 2, 0, 2, 1, 0 };
		for (int tab : tabs) {
			tab(activity, ids[tab]);
			// Rebuilt after every click so it reads the panel fields as they are now;
			// assertNotNull catches a panel field still unset after its tab was chosen.
			View[] panels = { activity.weatherPanel, activity.createPanel, activity.loginPanel, activity.settingsPanel };
			View[] lights = { activity.menuLeftPanel, activity.menuMidLeftPanel, activity.menuMidRightPanel, activity.menuRightPanel };
			assertNotNull(panels[tab]);
			assertSame(panels[tab], shown(activity));
			// Exactly one highlight may be visible: the one at the chosen index.
			for (int i = 0; i < 4; i++) {
				assertEquals(i == tab, lights[i].getVisibility() == View.VISIBLE);
			}
		}
	}

	@Test
	public void settingsTogglesPersistAndShowAfterRestart() {
		FristScanMainActivity activity = start();
		tab(activity, R.id.menu_right);
		activity.findViewById(R.id.more_setting).performClick();
		AppHost.idle();
		assertEquals(View.VISIBLE, activity.settingsPageLayout.getVisibility());
		assertEquals(View.GONE, activity.moreListLayout.getVisibility());
		TouchHelper.tap(activity.beepFrame);
		TouchHelper.tap(activity.vibrateFrame);
		TouchHelper.tap(activity.saveFrame);
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(activity);
		// Each default is the opposite of the expected value, so an assertion passes only if a
		// value was written; an absent beep key would read true and fail.
		assertFalse(prefs.getBoolean("preferences_play_beep", true));
		assertTrue(prefs.getBoolean("preferences_vibrate", false));
		assertFalse(prefs.getBoolean("preferences_save", true));
		activity.moreBackButton.performClick();
		AppHost.idle();
		assertEquals(View.VISIBLE, activity.moreListLayout.getVisibility());

		// A second activity reads the same default preferences, so the flags and icons it shows
		// come from what the first one stored.
		FristScanMainActivity again = start();
		tab(again, R.id.menu_right);
		assertFalse(again.beepOn);
		assertTrue(again.vibrateOn);
		assertFalse(again.saveOn);
		// getCreatedFromResId tells which drawable resource the background was made from, so the
		// icon is checked without comparing pixels.
		assertEquals(R.drawable.setting_off, shadowOf(again.beepIcon.getBackground()).getCreatedFromResId());
		assertEquals(R.drawable.setting_on, shadowOf(again.vibrateIcon.getBackground()).getCreatedFromResId());
	}

	@Test
	public void eachEntryOpensItsScreen() {
		FristScanMainActivity activity = start();
		tapAndExpect(activity, activity.cameraIcon, CaptureActivity.class);

		tab(activity, R.id.menu_mid_left);
		GridView grid = (GridView) activity.createPanel.findViewById(R.id.create_grid);
		// The create grid has 10 entries; position 0 opens the word screen, and the wifi tests
		// below use position 9.
		assertEquals(10, grid.getAdapter().getCount());
		grid.performItemClick(null, 0, 0);
		assertEquals(WordCreateActivity.class.getName(), started(activity));

		tab(activity, R.id.menu_mid_right);
		tapAndExpect(activity, activity.loginButton, LoginActivity.class);
		tapAndExpect(activity, activity.findViewById(R.id.personal_card), PersonalMyCardEditActivity.class);
		tapAndExpect(activity, activity.findViewById(R.id.personal_history), HistoryActivity.class);
		tapAndExpect(activity, activity.findViewById(R.id.personal_favorite), FavoriteActivity.class);

		tab(activity, R.id.menu_right);
		// Rows and screens are matched by index; these clicks start their screens without an idle.
		int[] rows = { R.id.more_recommend, R.id.more_hezuo, R.id.more_help };
		Class<?>[] screens = { RecommendListActivity.class, QhorseCreateServer.class, HelpActivity.class };
		for (int i = 0; i < rows.length; i++) {
			activity.findViewById(rows[i]).performClick();
			assertEquals(screens[i].getName(), started(activity));
		}
		activity.findViewById(R.id.more_about_me).performClick();
		AppHost.idle();
		assertEquals(View.VISIBLE, activity.aboutLayout.getVisibility());
		tapAndExpect(activity, activity.aboutSiteFrame, WebViewActivity.class);
		TouchHelper.tap(activity.aboutCallFrame);
		// The call frame starts a screen whose data is a tel: URI.
		assertEquals("tel:5550100123", shadowOf(activity).getNextStartedActivity().getDataString());
	}

	@Test
	public void loginResultShowsTheUserAndTheButtonLogsOut() {
		FristScanMainActivity activity = start();
		tab(activity, R.id.menu_mid_right);
		TouchHelper.tap(activity.loginButton);
		// Keeps the login intent to answer it; the static logged-in flag is set before
		// receiveResult delivers RESULT_OK with the user name under result.
		Intent login = shadowOf(activity).getNextStartedActivity();
		LoginActivity.setLoggedIn(true);
		shadowOf(activity).receiveResult(login, Activity.RESULT_OK, new Intent().putExtra("result", "alice"));
		// The status label is a static field; it shows the returned name followed by 您好.
		assertEquals("alice您好", FristScanMainActivity.loginStatusText.getText().toString());
		assertEquals(activity.getString(R.string.login_logout_button), activity.loginButton.getText().toString());

		// With a user logged in, the same button logs out and still opens the login screen.
		tapAndExpect(activity, activity.loginButton, LoginActivity.class);
		assertFalse(LoginActivity.getLoggedIn());
		assertEquals(activity.getString(R.string.lab_user_unlogin), FristScanMainActivity.loginStatusText.getText().toString());
		assertEquals(activity.getString(R.string.button_login), activity.loginButton.getText().toString());
	}

	@Test
	public void galleryPictureIsDecodedIntoTheResultScreen() throws Exception {
		FristScanMainActivity activity = start();
		TouchHelper.tap(activity.galleryFrame);
		Intent pick = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());

		// Encodes a URL as a 300 by 300 QR matrix and paints it pixel by pixel, set modules opaque
		// black and the rest opaque white, before it is saved as PNG in the cache folder.
		BitMatrix matrix = new QRCodeWriter().encode("http://www.example.com/moo", BarcodeFormat.QR_CODE, 300, 300);
		Bitmap bitmap = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
		for (int y = 0; y < 300; y++) {
			for (int x = 0; x < 300; x++) {
				bitmap.setPixel(x, y, matrix.get(x, y) ? 0xFF000000 : 0xFFFFFFFF);
			}
		}
		File picture = new File(activity.getCacheDir(), "code.png");
		try (FileOutputStream out = new FileOutputStream(picture)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		// The file URI comes back as the picker's RESULT_OK; decoding it must start the result
		// screen with the text, its type URI and the barcode bytes.
		shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
		AppHost.idle();
		Intent result = shadowOf(activity).getNextStartedActivity();
		assertEquals(ResultViewActivity.class.getName(), result.getComponent().getClassName());
		assertEquals("http://www.example.com/moo", result.getStringExtra("tmp"));
		assertEquals("URI", result.getStringExtra("resultFormat"));
		assertNotNull(result.getByteArrayExtra("barcode"));
	}

	@Test
	public void pictureWithoutCodeStartsNothing() throws Exception {
		FristScanMainActivity activity = start();
		File blank = new File(activity.getCacheDir(), "blank.png");
		try (FileOutputStream out = new FileOutputStream(blank)) {
			Bitmap.createBitmap(50, 50, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		// Skips the picker by setting mediaFilePath and sending message 4 straight to uiHandler;
		// with no code in a bitmap that has nothing drawn on it, no screen may start.
		activity.mediaFilePath = blank.getPath();
		activity.uiHandler.sendEmptyMessage(4);
		AppHost.idle();
		assertNull(shadowOf(activity).getNextStartedActivity());
	}

	@Test
	public void pickedWifiNetworkIsEncodedIntoTheCreatedCode() {
		FristScanMainActivity activity = start();
		ConnectivityManager network = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
		// Reports wifi as connected so the wifi entry opens WifiActivity; the next test sets it to
		// null to take the other path.
		shadowOf(network).setNetworkInfo(ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(
				NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
		tab(activity, R.id.menu_mid_left);
		((GridView) activity.createPanel.findViewById(R.id.create_grid)).performItemClick(null, 9, 9);
		Intent pick = shadowOf(activity).getNextStartedActivity();
		assertEquals(WifiActivity.class.getName(), pick.getComponent().getClassName());
		// The created text escapes with a backslash: the ; in Cafe;Net becomes \;, the password's
		// : becomes \: and its \ becomes \\, and the whole ends with ;;.
		Intent data = new Intent().putExtra("SSID", "Cafe;Net").putExtra("TYPE", "WPA").putExtra("password", "p:w\\d");
		shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, data);
		Intent created = shadowOf(activity).getNextStartedActivity();
		assertEquals(CreateResultActivity.class.getName(), created.getComponent().getClassName());
		assertEquals(10, created.getIntExtra("type", 0));
		assertEquals("WIFI:S:Cafe\\;Net;T:WPA;P:p\\:w\\\\d;;", created.getStringExtra("text_share"));
	}

	@Test
	public void wifiPickerOnDeviceWithoutWifiSaysWifiIsOff() {
		FristScanMainActivity activity = start();
		ConnectivityManager network = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
		// No wifi network info at all, so the entry shows the toast and starts nothing.
		shadowOf(network).setNetworkInfo(ConnectivityManager.TYPE_WIFI, null);
		tab(activity, R.id.menu_mid_left);
		((GridView) activity.createPanel.findViewById(R.id.create_grid)).performItemClick(null, 9, 9);
		assertEquals("wifi未连接无法获取数据！", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(activity).getNextStartedActivity());
	}

	@Test
	public void backKeyAsksBeforeLeaving() {
		FristScanMainActivity activity = start();
		// Back asks in a dialog; cancel closes it and keeps the activity, and a second back
		// followed by OK finishes it.
		activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		TouchHelper.tap(activity.exitCancelButton);
		assertFalse(dialog.isShowing());
		assertFalse(activity.isFinishing());
		activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		TouchHelper.tap(activity.exitOkButton);
		assertTrue(activity.isFinishing());
	}

	@Test
	public void updateCheckFromMoreOffersAndInstallsTheNewVersion() {
		FristScanMainActivity activity = start();
		tab(activity, R.id.menu_right);
		activity.findViewById(R.id.more_check_update).performClick();
		// The version check must be the first request the server logged, carrying the package name
		// and versionCode 1.
		AppHost.idleUntil(() -> activity.updateDialog != null && activity.updateDialog.isShowing(), 15000);
		assertTrue(server.log.get(0).contains("action=checkVersion&pkg=com.garsator.MooMa3G&versionCode=1"));
		// The default of false means this passes only if the check stored true under this key.
		assertTrue(PreferenceManager.getDefaultSharedPreferences(activity).getBoolean("personal_mycard_open_new_app", false));
		TouchHelper.tap(activity.updateButton);
		// The wait ends once any screen is started after the tap, and that screen must be an APK
		// install whose file is not empty.
		AppHost.idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null, 15000);
		Intent install = shadowOf(activity).getNextStartedActivity();
		assertEquals("application/vnd.android.package-archive", install.getType());
		assertTrue(new File(install.getData().getPath()).length() > 0);
	}

	@Test
	public void locationFillsTheCityAndWeatherRow() {
		FristScanMainActivity activity = start();
		LocationManager locations = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
		// Robolectric's ShadowLocationManager passes this GPS location to the activity's
		// listeners; 34.30, 108.90 maps to the same city file that CityWeatherTest uses.
		Location fix = new Location(LocationManager.GPS_PROVIDER);
		fix.setLatitude(34.30);
		fix.setLongitude(108.90);
		fix.setTime(System.currentTimeMillis());
		shadowOf(locations).simulateLocation(fix);
		AppHost.idleUntil(() -> "小雨转多云".equals(activity.weatherDetailText.getText().toString()), 15000);
		assertEquals("西安", activity.locationText.getText().toString());
		assertEquals("9℃～18℃", activity.weatherTempText.getText().toString());
		assertTrue(server.log.toString().contains("flash.weather.com.cn/wmaps/xml/xian.xml"));
	}

	@Test
	public void weatherReplyShowsTheEntryOfTheCityFound() {
		FristScanMainActivity activity = start();
		// Sets the city and the raw XML reply directly, then sends message 0 to uiHandler so the
		// reply is handled without a network call.
		activity.defaultCity = "西安";
		// The first entry, 延安, does not match defaultCity, so the shown values must come from the
		// second.
		activity.weatherReply = "<shanxi><city cityname=\"延安\" stateDetailed=\"晴\" tem1=\"20\" tem2=\"5\" state1=\"0\"/>"
				+ "<city cityname=\"西安\" stateDetailed=\"小雨\" tem1=\"18\" tem2=\"9\" state1=\"7\"/></shanxi>";
		activity.uiHandler.sendEmptyMessage(0);
		AppHost.idle();
		assertEquals("小雨", activity.weatherDetailText.getText().toString());
		// The range is tem2 then tem1: tem2=9 and tem1=18 give 9℃～18℃, which is also stored under
		// frist_weather_temp.
		assertEquals("9℃～18℃", activity.weatherTempText.getText().toString());
		assertEquals("9℃～18℃", PreferenceManager.getDefaultSharedPreferences(activity).getString("frist_weather_temp", ""));
	}

	@Test
	public void dateToggleSwitchesBetweenDayAndLunarDay() {
		FristScanMainActivity activity = start();
		String day = activity.lunarText.getText().toString();
		// the toggle leaves the touch unconsumed, so a finger's touch reaches it once: the down
		long now = SystemClock.uptimeMillis();
		// Two downs make two toggles: the text changes and then returns to the starting day.
		activity.lunarText.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
		assertFalse(day.equals(activity.lunarText.getText().toString()));
		activity.lunarText.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
		assertEquals(day, activity.lunarText.getText().toString());
	}
}
