/*
 * Drives ShareActivity as the capture screen's share menu opens it and checks the intent it starts
 * for CreateResultActivity. For the app, bookmark and contact entries, pickAndReturn taps the
 * entry and checks the picker and request code it asked for. It then answers with RESULT_OK and a
 * reply intent and returns the follow-up intent. The clipboard entry starts that screen directly.
 * Each test checks the type code and the text_share extra. The nested Contacts provider,
 * registered under the contacts authority, answers the contact test's queries with one fixed
 * contact.
 */
package com.garsator.MooMa3G.client.android.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.view.Menu;

import com.garsator.MooMa3G.client.android.CaptureActivity;
import com.garsator.MooMa3G.client.android.CaptureActivityTest;
import com.garsator.MooMa3G.client.android.R;
import com.garsator.MooMa3G.client.android.UI.create.AppPickerActivity;
import com.garsator.MooMa3G.client.android.UI.create.BookmarkPickerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class ShareActivityTest {

	/** Taps an entry, checks the picker it asks, answers it, and returns the created-code screen's intent. */
	private static Intent pickAndReturn(ShareActivity share, int button, String picker, int request, Intent reply) {
		share.findViewById(button).performClick();
		ShadowActivity shadow = shadowOf(share);
		// The entry must start its picker for a result, and the request code decides which branch
		// of the result handling runs.
		ShadowActivity.IntentForResult asked = shadow.getNextStartedActivityForResult();
		// A null picker skips the class check; only the contact test passes null.
		if (picker != null) {
			assertEquals(picker, asked.intent.getComponent().getClassName());
		}
		assertEquals(request, asked.requestCode);
		// Answering with the asked intent lets Robolectric deliver the reply under the same
		// request code.
		shadow.receiveResult(asked.intent, Activity.RESULT_OK, reply);
		Intent code = shadow.getNextStartedActivity();
		// The created-code screen is named by a string, and the share screen opens it straight
		// after handling the reply.
		assertEquals("com.garsator.MooMa3G.client.android.UI.CreateResultActivity", code.getComponent().getClassName());
		return code;
	}

	/** The share screen as the capture screen's menu opens it. */
	private static ShareActivity open() {
		// Going through the capture screen's options menu checks that menu_share really starts
		// ShareActivity. The share screen is then built from that exact intent.
		CaptureActivity capture = CaptureActivityTest.openCapture();
		Menu menu = new RoboMenu(capture);
		assertTrue(capture.onCreateOptionsMenu(menu));
		assertTrue(capture.onOptionsItemSelected(menu.findItem(R.id.menu_share)));
		Intent share = shadowOf(capture).getNextStartedActivity();
		assertEquals(ShareActivity.class.getName(), share.getComponent().getClassName());
		return Robolectric.buildActivity(ShareActivity.class, share).setup().get();
	}

	@Test
	public void pickedAppAndBookmarkBecomeCodes() {
		ShareActivity share = open();
		// The app picker uses request code 2, and its url extra becomes the text with type 7.
		// Bookmarks use code 0 and type 8, and take the url, not the title.
		Intent app = pickAndReturn(share, R.id.share_app_button, AppPickerActivity.class.getName(), 2,
				new Intent().putExtra("url", "market://details?id=org.example.app"));
		assertEquals(7, app.getIntExtra("type", -1));
		assertEquals("market://details?id=org.example.app", app.getStringExtra("text_share"));

		Intent bookmark = pickAndReturn(share, R.id.share_bookmark_button, BookmarkPickerActivity.class.getName(), 0,
				new Intent().putExtra("title", "Example").putExtra("url", "http://example.com/"));
		assertEquals(8, bookmark.getIntExtra("type", -1));
		assertEquals("http://example.com/", bookmark.getStringExtra("text_share"));
	}

	@Test
	public void pickedContactBecomesCardCode() {
		ProviderInfo info = new ProviderInfo();
		info.authority = ContactsContract.AUTHORITY;
		// Registering the provider under ContactsContract.AUTHORITY makes the share screen's
		// contact queries reach Contacts.
		Robolectric.buildContentProvider(Contacts.class).create(info);
		ShareActivity share = open();
		Intent code = pickAndReturn(share, R.id.share_contact_button, null, 1,
				new Intent().setData(Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_URI, "7")));
		assertEquals(9, code.getIntExtra("type", -1));
		// The provider returns 5550100 but the card holds 555-0100, so the number is formatted on
		// the way in. The card has no further field, since the provider returns no other rows.
		assertEquals("MECARD:N:Ann Lee;TEL:555-0100;;", code.getStringExtra("text_share"));
	}

	@Test
	public void clipboardTextBecomesTextCode() {
		ShareActivity share = open();
		((ClipboardManager) share.getSystemService(Context.CLIPBOARD_SERVICE))
				.setPrimaryClip(ClipData.newPlainText("", "copied words"));
		// The clipboard entry needs no picker: it starts the created-code screen at once, with
		// type 0 and the clip's text.
		share.findViewById(R.id.share_clipboard_button).performClick();
		Intent code = shadowOf(share).getNextStartedActivity();
		assertEquals(0, code.getIntExtra("type", -1));
		assertEquals("copied words", code.getStringExtra("text_share"));
	}

	/** One contact, id 7, with one phone number and no e-mail address. */
	public static final class Contacts extends ContentProvider {
		@Override
		public boolean onCreate() {
			return true;
		}

		@Override
		public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
			// Every query under /data/ gets a cursor with just the number column. It holds a row
			// only for a phones path whose first selection argument is 7, so every other data
			// query comes back empty.
			if (uri.getPath().startsWith("/data/")) {
				MatrixCursor phones = new MatrixCursor(new String[] { ContactsContract.CommonDataKinds.Phone.NUMBER });
				if (uri.getPath().contains("phones") && args != null && "7".equals(args[0])) {
					phones.addRow(new Object[] { "5550100" });
				}
				return phones;
			}
			// Any other URI gets one contact row, whose id is the URI's last segment and whose
			// display name is fixed.
			MatrixCursor contact = new MatrixCursor(new String[] { ContactsContract.Contacts._ID,
					ContactsContract.Contacts.DISPLAY_NAME });
			contact.addRow(new Object[] { uri.getLastPathSegment(), "Ann Lee" });
			return contact;
		}

		@Override
		public String getType(Uri uri) {
			// The remaining operations do nothing: no type, no insert, and nothing deleted or
			// updated.
			return null;
		}

		@Override
		public Uri insert(Uri uri, ContentValues values) {
			return null;
		}

		@Override
		public int delete(Uri uri, String selection, String[] args) {
			return 0;
		}

		@Override
		public int update(Uri uri, ContentValues values, String selection, String[] args) {
			return 0;
		}
	}
}
