/*
 * Opens the result screen with the same extras a scan passes and checks, one code kind per test,
 * what it shows and what intent its action button starts. scanned builds those extras, open turns
 * them into a set-up activity, and act taps leftActionLayout and waits for the started intent.
 * Network, storage, packages and preferences are set through Robolectric shadows before opening,
 * since the screen reads them when it starts or acts. Each test starts its own StandInServer on
 * AppHost.DATA for the pages, files and logs it serves.
 */
package com.garsator.MooMa3G.client.android.UI;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.TextView;

import com.b.a.ScanResult;
import com.garsator.MooMa3G.client.android.R;
import com.garsator.MooMa3G.client.android.UI.Map.GridMapViewActivity;
import com.garsator.MooMa3G.client.android.history.HistoryDatabase;
import com.google.zxing.BarcodeFormat;

import java.io.File;
import java.nio.file.Files;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import standin.AppHost;
import standin.LogActions;
import standin.StandInServer;
import standin.TouchHelper;

/** The result screen opened as the scanner opens it (ScanResultHandler's extras), one kind a test. */
@RunWith(RobolectricTestRunner.class)
public class ResultViewActivityTest {

	private StandInServer server;

	@Before
	public void startServer() throws Exception {
		server = new StandInServer(AppHost.DATA).start();
	}

	@After
	public void stopServer() {
		server.stop();
	}

	private static Bundle scanned(String text, String format) {
		Bundle extras = new Bundle();
		extras.putString("tmp", text);
		extras.putString("resultFormat", format);
		extras.putString("camera", "scan");
		extras.putInt("ITEM_NUMBER", 0);
		// The barcode extra is set to null explicitly, so the key exists with no image data.
		extras.putByteArray("barcode", null);
		return extras;
	}

	private static ResultViewActivity open(Bundle extras) {
		Intent intent = new Intent().putExtras(extras);
		// setup runs create, start and resume, so work the screen starts there is already under
		// way when open returns.
		return Robolectric.buildActivity(ResultViewActivity.class, intent).setup().get();
	}

	private static ResultViewActivity open(String text, String format) {
		return open(scanned(text, format));
	}

	private static String text(ResultViewActivity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	/** Taps the action button and returns the intent the screen started (waiting for threads). */
	private static Intent act(ResultViewActivity activity) {
		View action = activity.findViewById(R.id.leftActionLayout);
		// The action must be visible; tests where no action applies check GONE instead of calling
		// act.
		assertEquals(View.VISIBLE, action.getVisibility());
		TouchHelper.tap(action);
		// Waits up to 10000 ms; if nothing starts, the wait just ends and getNextStartedActivity
		// returns null.
		AppHost.idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null, 10000);
		return shadowOf(activity).getNextStartedActivity();
	}

	@Test
	public void textIsShownWithoutAnAction() {
		ResultViewActivity activity = open("Hello, world", "TEXT");
		assertEquals("Hello, world", text(activity, R.id.resultTitle));
		assertEquals("文本", text(activity, R.id.typeView));
		assertEquals(View.GONE, activity.findViewById(R.id.leftActionLayout).getVisibility());
		assertEquals(View.GONE, activity.findViewById(R.id.overlay).getVisibility());
	}

	@Test
	public void scanLogCarriesKindActionAndPlace() {
		// The location stored in the default preferences must reappear in the scan log's addrLat
		// and addrLng.
		PreferenceManager.getDefaultSharedPreferences(app()).edit()
				.putString("frist_location_lat", "34.25").putString("frist_location_lon", "108.94").commit();
		open("tel:10086", "TEL");
		// Logging finishes after open returns, so the test waits for LogActions.LOGS to get its
		// first entry.
		assertTrue(AppHost.idleUntil(() -> !LogActions.LOGS.isEmpty(), 10000));
		Map<String, String> log = LogActions.LOGS.get(0);
		assertEquals("1", log.get("log.qrcodeType.typeId"));
		assertEquals("2", log.get("log.logAction"));
		assertEquals("34.25", log.get("log.addrLat"));
		assertEquals("108.94", log.get("log.addrLng"));
	}

	private static Context app() {
		return org.robolectric.RuntimeEnvironment.getApplication();
	}

	@Test
	public void webLinkShowsSavesTitleAndOpensInAppBrowser() {
		String url = "http://www.example.com/news.html";
		// Built without setup, this activity serves only as a Context for HistoryDatabase, so the
		// saved entry exists before the real screen opens.
		ResultViewActivity first = Robolectric.buildActivity(ResultViewActivity.class,
				new Intent().putExtras(scanned("x", "TEXT"))).get();
		new HistoryDatabase(first).saveResult(new ScanResult(url, url, BarcodeFormat.QR_CODE, 1L, false, "decode", "", "", ""));

		ResultViewActivity activity = open(url, "URI");
		assertEquals(url, text(activity, R.id.myHistorySummaryView));
		// The page title is fetched after opening and must also be written into history entry 0 of
		// "decode" as its display text.
		assertTrue(AppHost.idleUntil(() -> text(activity, R.id.myHistoryTitleView).equals("Example News"), 10000));
		assertEquals(View.VISIBLE, activity.findViewById(R.id.urlRow).getVisibility());
		assertEquals("Example News", new HistoryDatabase(activity).loadItem("decode", 0).result.displayText);

		Intent page = act(activity);
		assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
		assertEquals(url, page.getStringExtra("uriPath"));
	}

	@Test
	public void titleOnItsClosingTagsLineIsShown() {
		ResultViewActivity activity = open("http://www.example.com/travel.html", "URI");
		assertTrue(AppHost.idleUntil(() -> text(activity, R.id.myHistoryTitleView).equals("Example Travel"), 10000));
	}

	@Test
	public void linkOnADeviceWithoutMobileDataSaysItIsOffline() {
		ConnectivityManager network = (ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE);
		// With mobile data absent and Wi-Fi disconnected, a plain link and a link carrying
		// moomaCodeId and moomaCodeType must both be refused at once with a toast and no started
		// screen.
		shadowOf(network).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
		shadowOf(network).setNetworkInfo(ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(
				NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
		for (String link : new String[] {"http://www.example.com/news.html", "http://www.example.com/news.html?moomaCodeId=3&moomaCodeType=5"}) {
			ResultViewActivity activity = open(link, "URI");
			TouchHelper.tap(activity.findViewById(R.id.leftActionLayout));
			assertEquals("网络未连接，无法打开网址！", ShadowToast.getTextOfLatestToast());
			assertEquals(null, shadowOf(activity).getNextStartedActivity());
		}
	}

	@Test
	public void missingPageIsReportedAndNothingOpens() {
		ResultViewActivity activity = open("http://www.example.com/gone.html", "URI");
		TouchHelper.tap(activity.findViewById(R.id.leftActionLayout));
		// Here the refusal comes after a wait, and the tip layout must be hidden again once the
		// toast shows.
		assertTrue(AppHost.idleUntil(() -> "这不是一个有效的地址！".equals(ShadowToast.getTextOfLatestToast()), 10000));
		assertEquals(View.GONE, activity.findViewById(R.id.tipLayout).getVisibility());
		assertEquals(null, shadowOf(activity).getNextStartedActivity());
	}

	@Test
	public void apkLinkIsOfferedDownloadedAndInstalled() throws Exception {
		// Mounted external storage lets the download be written before the installer intent is
		// started.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		ResultViewActivity activity = open("http://www.example.com/apps/reader.apk", "URI");
		TouchHelper.tap(activity.findViewById(R.id.leftActionLayout));
		AppHost.idle();
		// The tap raises a dialog offering the download; its positive button starts it.
		AlertDialog offer = (AlertDialog) ShadowDialog.getLatestDialog();
		assertTrue(offer.isShowing());
		offer.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		AppHost.idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null, 10000);
		Intent install = shadowOf(activity).getNextStartedActivity();
		assertEquals("application/vnd.android.package-archive", install.getType());
		// The file the install intent points to must match the server's data file byte for byte.
		assertArrayEquals(server.readData("result/web/www.example.com/apps/reader.apk"),
				Files.readAllBytes(new File(install.getData().getPath()).toPath()));
	}

	@Test
	public void videoLinkOpensAPlayerForTheLinkWithoutItsCodeId() {
		ResultViewActivity activity = open("http://www.example.com/video/clip.mp4?moomaCodeId=12&moomaCodeType=6", "URI");
		// The moomaCodeId and moomaCodeType query is removed both from the title and from the link
		// handed to the player.
		assertEquals("http://www.example.com/video/clip.mp4", text(activity, R.id.resultTitle));
		assertEquals("视频", text(activity, R.id.typeView));
		Intent play = act(activity);
		assertEquals(Intent.ACTION_VIEW, play.getAction());
		assertEquals("video/*", play.getType());
		assertEquals("http://www.example.com/video/clip.mp4", play.getDataString());
	}

	@Test
	public void marketLinkOpensTheStore() {
		ResultViewActivity activity = open("market://details?id=com.example.reader", "URI");
		// A market link is typed as an application and opened unchanged with ACTION_VIEW.
		assertEquals("应用程序", text(activity, R.id.typeView));
		Intent store = act(activity);
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		assertEquals("market://details?id=com.example.reader", store.getDataString());
	}

	@Test
	public void phoneNumberIsDialled() {
		ResultViewActivity activity = open("tel:10086", "TEL");
		assertEquals("10086", text(activity, R.id.phoneTextView));
		// The intent uses ACTION_DIAL, which fills the dialer rather than placing the call.
		Intent dial = act(activity);
		assertEquals(Intent.ACTION_DIAL, dial.getAction());
		assertEquals("tel:10086", dial.getDataString());
	}

	@Test
	public void smsOpensTheComposerFilledIn() {
		ResultViewActivity activity = open("smsto:10086:Hello there", "SMS");
		assertEquals("10086", text(activity, R.id.smsNumberTextView));
		assertEquals("Hello there", text(activity, R.id.smsMessageTextView));
		// The number goes into the smsto URI and the message into the sms_body extra.
		Intent sms = act(activity);
		assertEquals(Intent.ACTION_SENDTO, sms.getAction());
		assertEquals("smsto:10086", sms.getDataString());
		assertEquals("Hello there", sms.getStringExtra("sms_body"));
	}

	@Test
	public void emailAddressOpensTheMailComposer() {
		ResultViewActivity activity = open("mailto:li@example.com", "EMAIL_ADDRESS");
		assertEquals("li@example.com", text(activity, R.id.mailtoView));
		Intent mail = act(activity);
		assertEquals(Intent.ACTION_SENDTO, mail.getAction());
		assertEquals("mailto:li@example.com", mail.getDataString());
	}

	@Test
	public void matmsgTextComposesAMailNotAnSms() {
		// A MATMSG text, though given format TEXT, must yield a mail intent with subject and body
		// extras.
		ResultViewActivity activity = open("MATMSG:TO:li@example.com;SUB:Lunch;BODY:Tomorrow;;", "TEXT");
		assertEquals("Lunch", text(activity, R.id.mailSubjectView));
		Intent mail = act(activity);
		assertEquals(Intent.ACTION_SENDTO, mail.getAction());
		assertEquals("mailto:li@example.com", mail.getDataString());
		assertEquals("Lunch", mail.getStringExtra(Intent.EXTRA_SUBJECT));
		assertEquals("Tomorrow", mail.getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void vcardIsAddedAsAContact() {
		ResultViewActivity activity = open("BEGIN:VCARD\nVERSION:3.0\nN:Li Lei\nTEL:13800000000\nEMAIL:li@example.com\nEND:VCARD", "ADDRESSBOOK");
		// The vCard name is shown and passed with its space removed, and contactRow03 stays hidden
		// even though contactTextView03 holds the phone number.
		assertEquals("LiLei", text(activity, R.id.contactTextView01));
		assertEquals("13800000000", text(activity, R.id.contactTextView03));
		assertEquals(View.GONE, activity.findViewById(R.id.contactRow03).getVisibility());
		Intent insert = act(activity);
		assertEquals(Intent.ACTION_INSERT, insert.getAction());
		assertEquals("LiLei", insert.getStringExtra("name"));
		assertEquals("13800000000", insert.getStringExtra("phone"));
		assertEquals("li@example.com", insert.getStringExtra("email"));
	}

	@Test
	public void vcardTitleIsRead() {
		// A vCard with only a name and a title must still produce an insert intent carrying
		// job_title.
		Intent insert = act(open("BEGIN:VCARD\nN:Li Lei\nTITLE:Engineer\nEND:VCARD", "ADDRESSBOOK"));
		assertEquals("Engineer", insert.getStringExtra("job_title"));
	}

	@Test
	public void placeIsShownOnTheMap() {
		ResultViewActivity activity = open("geo:34.26,108.94?q=Bell Tower", "GEO");
		assertEquals("34.26", text(activity, R.id.geoLatView));
		assertEquals("108.94", text(activity, R.id.geoLngView));
		// The text after q= becomes the street extra, and the coordinates travel as strings.
		Intent map = act(activity);
		assertEquals(GridMapViewActivity.class.getName(), map.getComponent().getClassName());
		assertEquals("34.26", map.getStringExtra("latitude"));
		assertEquals("108.94", map.getStringExtra("longitude"));
		assertEquals("Bell Tower", map.getStringExtra("street"));
	}

	@Test
	public void placeWithoutLongitudeStillOpensTheMap() {
		// A geo code with only a latitude must still open the map rather than fail.
		Intent map = act(open("geo:34.26", "GEO"));
		assertEquals(GridMapViewActivity.class.getName(), map.getComponent().getClassName());
	}

	@Test
	public void wifiIsJoined() {
		ResultViewActivity activity = open("WIFI:T:WPA;S:home;P:secret1;;", "WIFI");
		assertEquals("home", text(activity, R.id.wifiSsidView));
		assertEquals("WPA", text(activity, R.id.wifiTypeView));
		// Joining enables Wi-Fi and adds a configuration whose SSID and key are wrapped in double
		// quotes, the form WifiConfiguration uses for plain strings.
		TouchHelper.tap(activity.findViewById(R.id.leftActionLayout));
		AppHost.idle();
		WifiManager wifi = (WifiManager) activity.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
		assertTrue(wifi.isWifiEnabled());
		WifiConfiguration joined = wifi.getConfiguredNetworks().get(0);
		assertEquals("\"home\"", joined.SSID);
		assertEquals("\"secret1\"", joined.preSharedKey);
		assertEquals("wifi连接成功！", ShadowToast.getTextOfLatestToast());
		assertEquals(View.GONE, activity.findViewById(R.id.tipLayout).getVisibility());
	}

	@Test
	public void weChatCodeOpensWeChatOnlyWhenInstalled() {
		String code = "http://weixin.qq.com/r/abcdef";
		// Before the needed package is installed through the shadow package manager the action
		// stays hidden; afterwards it starts that package's code-info screen with the code as
		// data.
		assertEquals(View.GONE, open(code, "URI").findViewById(R.id.leftActionLayout).getVisibility());
		android.content.pm.PackageInfo weChat = new android.content.pm.PackageInfo();
		weChat.packageName = "com.tencent.mm";
		weChat.applicationInfo = new android.content.pm.ApplicationInfo();
		weChat.applicationInfo.packageName = "com.tencent.mm";
		shadowOf(app().getPackageManager()).installPackage(weChat);
		ResultViewActivity activity = open(code, "URI");
		assertEquals(code, text(activity, R.id.weixinTextView));
		Intent scan = act(activity);
		assertEquals("com.tencent.mm.ui.qrcode.GetQRCodeInfoUI", scan.getComponent().getClassName());
		assertEquals(code, scan.getDataString());
	}

	@Test
	public void starMarksTheHistoryEntryAsFavourite() {
		ResultViewActivity first = Robolectric.buildActivity(ResultViewActivity.class,
				new Intent().putExtras(scanned("x", "TEXT"))).get();
		new HistoryDatabase(first).saveResult(new ScanResult("Hello", "Hello", BarcodeFormat.QR_CODE, 1L, false, "decode", "", "", ""));
		Bundle extras = scanned("Hello", "TEXT");
		// These extras open the screen as a history item of the decode list, not yet a favourite;
		// the star click must set favorite on entry 0.
		extras.putString("HISTORY_OR_FAVORITE", "HISTORY");
		extras.putString("decodeOrencode", "decode");
		extras.putBoolean("IS_FAVORITE", false);
		ResultViewActivity activity = open(extras);
		activity.findViewById(R.id.favoriteCheckBox).performClick();
		assertTrue(new HistoryDatabase(activity).loadItem("decode", 0).result.favorite);
		assertEquals(activity.getString(R.string.favorite_success), ShadowToast.getTextOfLatestToast());
	}
}
