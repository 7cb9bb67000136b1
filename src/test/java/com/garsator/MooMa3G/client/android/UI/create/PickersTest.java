/*
 * Checks what each picker screen hands back to the app. For the contact and bookmark pickers, the
 * test registers the nested Provider under the contacts or browser authority and builds a form. It
 * then taps the form's pick button, catches the intent started for a result and returns a result
 * through receiveResult. The app and Wi-Fi tests instead seed the shadow package manager or
 * WifiManager and then read the picker's own result code and result intent.
 */
package com.garsator.MooMa3G.client.android.UI.create;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.garsator.MooMa3G.client.android.R;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import standin.AppHost;
import standin.TouchHelper;

/** The pickers that fill a create form or hand the main screen what to encode. */
@RunWith(RobolectricTestRunner.class)
public class PickersTest {

	/** Stands in for the phone's contacts and browser bookmarks: one contact, one bookmark. */
	public static final class Provider extends ContentProvider {
		@Override
		public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
			// The answer depends on the URI path prefix. Contact queries get one row with _id 7,
			// and data queries get one phone or email value. Every other path, which here means
			// the bookmark query, gets one row shaped to whatever projection was asked for.
			String path = uri.getPath();
			MatrixCursor rows;
			if (path.startsWith("/contacts/")) {
				rows = new MatrixCursor(new String[] { "_id", "display_name", "has_phone_number" });
				// A contact URI ending in 8 yields a null display name, which the nameless-contact
				// test uses. Any other id yields a name, and the row's _id is 7 in both cases.
				rows.addRow(new Object[] { "7", path.endsWith("/8") ? null : "Han Meimei", 1 });
			} else if (path.startsWith("/data/")) {
				// Fails the test unless the form looks up phone and email rows by the _id 7 read
				// from the contact row, so the form's selection string must be exactly this.
				assertEquals("contact_id=7", selection);
				rows = new MatrixCursor(new String[] { "data1" });
				// A path containing "phones" gets the phone number and every other data path gets
				// the email, so one branch serves both follow-up lookups.
				rows.addRow(new Object[] { path.contains("phones") ? "13900139000" : "han@example.com" });
			} else {
				// Echoes whatever projection the bookmark picker asks for, so any column set
				// works. Only the url and title columns get values, and every other column is
				// null.
				rows = new MatrixCursor(projection);
				Object[] row = new Object[projection.length];
				for (int i = 0; i < projection.length; i++) {
					row[i] = projection[i].equals("url") ? "http://www.example.com/" : projection[i].equals("title") ? "Example" : null;
				}
				rows.addRow(row);
			}
			return rows;
		}

		@Override public boolean onCreate() { return true; }
		@Override public String getType(Uri uri) { return null; }
		@Override public Uri insert(Uri uri, ContentValues values) { return null; }
		@Override public int delete(Uri uri, String selection, String[] args) { return 0; }
		@Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
	}

	/**
	 * Casts the found view to TextView, so an id that names some other kind of view throws
	 * ClassCastException here.
	 */
	private static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	@Test
	public void contactPickerFillsTheCard() {
		Robolectric.setupContentProvider(Provider.class, ContactsContract.AUTHORITY);
		CardCreateActivity form = Robolectric.buildActivity(CardCreateActivity.class).setup().get();
		// The form's contact pick button is the view with the id ViewAllHistory.
		TouchHelper.tap(form.findViewById(R.id.ViewAllHistory));
		Intent pick = shadowOf(form).getNextStartedActivityForResult().intent;
		assertEquals(Intent.ACTION_PICK, pick.getAction());
		assertEquals(ContactsContract.Contacts.CONTENT_URI, pick.getData());
		// The result data is the contacts URI with 7 appended, so the form's follow-up queries
		// land in the provider's contact and data branches.
		shadowOf(form).receiveResult(pick, Activity.RESULT_OK,
				new Intent().setData(Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_URI, "7")));
		assertEquals("Han Meimei", text(form, R.id.etCardName));
		assertEquals("13900139000", text(form, R.id.etCardPhone));
		assertEquals("han@example.com", text(form, R.id.etCardEmail));
	}

	@Test
	public void contactWithoutANameKeepsTheTypedName() {
		Robolectric.setupContentProvider(Provider.class, ContactsContract.AUTHORITY);
		CardCreateActivity form = Robolectric.buildActivity(CardCreateActivity.class).setup().get();
		((EditText) form.findViewById(R.id.etCardName)).setText("Li Lei");
		TouchHelper.tap(form.findViewById(R.id.ViewAllHistory));
		Intent pick = shadowOf(form).getNextStartedActivityForResult().intent;
		shadowOf(form).receiveResult(pick, Activity.RESULT_OK,
				new Intent().setData(Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_URI, "8")));
		assertEquals("Li Lei", text(form, R.id.etCardName));
		assertEquals("13900139000", text(form, R.id.etCardPhone));
	}

	@Test
	public void bookmarkPickerFillsTheLink() {
		Robolectric.setupContentProvider(Provider.class, "browser");
		LinkCreateActivity form = Robolectric.buildActivity(LinkCreateActivity.class).setup().get();
		TouchHelper.tap(form.findViewById(R.id.alertmainbrowser));
		Intent pick = shadowOf(form).getNextStartedActivityForResult().intent;
		// Builds the picker from the very intent the form started, just as the system would launch
		// it.
		BookmarkPickerActivity picker = Robolectric.buildActivity(BookmarkPickerActivity.class, pick).setup().get();
		assertEquals("浏览器书签", text(picker, R.id.TvCancel));
		ListView list = picker.findViewById(R.id.lvMain);
		// Measuring and laying out the list at 480 by 800 makes it create its child rows; without
		// this, getChildAt(0) below returns null.
		list.measure(0, 0);
		list.layout(0, 0, 480, 800);
		assertEquals("Example", ((TextView) list.getChildAt(0).findViewById(R.id.bookmark_picker_item_title)).getText().toString());
		list.performItemClick(list.getChildAt(0), 0, 0);
		assertTrue(picker.isFinishing());
		// Passes the picker's result code and intent back to the form, as the system does once the
		// picker finishes.
		shadowOf(form).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
		assertEquals("http://www.example.com/", text(form, R.id.etbrowser));
	}

	@Test
	public void appPickerGivesTheMarketLink() {
		PackageInfo notes = new PackageInfo();
		notes.packageName = "com.example.notes";
		notes.versionName = "2.1";
		notes.applicationInfo = new ApplicationInfo();
		notes.applicationInfo.packageName = notes.packageName;
		notes.applicationInfo.name = "Notes";
		// Installs a package with versionName 2.1, so the app list holds one known entry among the
		// other installed packages.
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(notes);
		AppPickerActivity picker = Robolectric.buildActivity(AppPickerActivity.class).setup().get();
		ListView list = picker.findViewById(R.id.lvMain);
		// Waits up to 10000 ms for the list to become visible, which is the sign that the app list
		// has been filled.
		assertTrue(AppHost.idleUntil(() -> list.getVisibility() == View.VISIBLE, 10000));
		int position = -1;
		// Looks for the entry whose "desc" key holds the package name. If no entry matches,
		// position stays -1 and the get below throws.
		for (int i = 0; i < picker.appList.size(); i++) {
			if ("com.example.notes".equals(((Map<?, ?>) picker.appList.get(i)).get("desc"))) {
				position = i;
			}
		}
		// The version text is kept under the map key "targetSdkVersion", behind a fixed prefix;
		// for versionName 2.1 it reads as asserted.
		assertEquals("版本 :2.1", ((Map<?, ?>) picker.appList.get(position)).get("targetSdkVersion"));
		// Clicks with a null view and an id equal to the position, so the picker must work from
		// the position alone.
		list.performItemClick(null, position, position);
		assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
		assertEquals("market://details?id=com.example.notes", shadowOf(picker).getResultIntent().getStringExtra("url"));
	}

	@Test
	public void wifiPickerGivesTheNetworkAndPassword() {
		WifiConfiguration home = new WifiConfiguration();
		home.SSID = "HomeNet";
		home.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.WPA_PSK);
		WifiManager wifi = (WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE);
		// Adds one WPA-PSK network to the shadow WifiManager so that the picker's list has a row 0
		// to click.
		wifi.addNetwork(home);
		WifiActivity picker = Robolectric.buildActivity(WifiActivity.class).setup().get();
		ListView list = picker.findViewById(R.id.wifi_listview);
		list.performItemClick(null, 0, 0);
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		((EditText) shadowOf(dialog).getView()).setText("s3cret");
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// Runs the work queued by the positive button so the picker has set its result before it
		// is read.
		AppHost.idle();
		Intent result = shadowOf(picker).getResultIntent();
		assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
		assertEquals("HomeNet", result.getStringExtra("SSID"));
		// The network was added with WPA_PSK key management, and it must come back with the TYPE
		// extra set to "WPA".
		assertEquals("WPA", result.getStringExtra("TYPE"));
		assertEquals("s3cret", result.getStringExtra("password"));
	}
}
