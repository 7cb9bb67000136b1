/*
 * Tests the card edit and show screens and the card's trip to and from the server. EDITS, CARD and
 * KEYS are parallel by index: edit puts CARD values into the EDITS views, while storeCard writes
 * them to the default preferences under "personal_mycard_" plus the KEYS entry. Saving on the edit
 * screen starts the show screen with an imagepath extra, and QrDecode reads the written QR back.
 * Upload and download need logIn, which sets the login flag and the current_user id; start clears
 * the flag before every test.
 */
package com.garsator.MooMa3G.client.android.UI;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.garsator.MooMa3G.client.android.R;
import com.garsator.MooMa3G.client.android.login.LoginActivity;

import java.io.File;
import java.nio.charset.StandardCharsets;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import standin.AppHost;
import standin.StandInServer;
import standin.TouchHelper;

/**
 * Native graphics mode gives bitmaps real pixel data, which QrDecode needs to read the generated
 * codes.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PersonalMyCardTest {

	/**
	 * Index i pairs a view, a value and a preference key; for example index 7 is the QQ edit,
	 * value "10001", stored as personal_mycard_qq.
	 */
	private static final int[] EDITS = { R.id.myCardNameEdit, R.id.myCardPositionEdit, R.id.myCardTelEdit,
			R.id.myCardCompanyEdit, R.id.myCardAddressEdit, R.id.myCardEmailEdit, R.id.myCardWeiboEdit,
			R.id.myCardQQEdit, R.id.myCardWebEdit };
	private static final String[] CARD = { "Li Lei", "Engineer", "13800138000", "Example Ltd", "1 Main Street",
			"li@example.com", "weibo.com/lilei", "10001", "www.example.com" };
	private static final String[] KEYS = { "name", "position", "tel", "company", "address", "email", "weibo", "qq", "web" };

	private StandInServer server;
	private SharedPreferences preferences;

	@Before
	public void start() throws Exception {
		server = new StandInServer(AppHost.DATA).start();
		preferences = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
		LoginActivity.setLoggedIn(false);
	}

	@After
	public void stop() {
		server.stop();
	}

	/**
	 * Fills views from index 0 in EDITS order; with fewer values the remaining views keep what the
	 * screen loaded, and more than nine values would run past the end of EDITS.
	 */
	private static PersonalMyCardEditActivity edit(String... fields) {
		PersonalMyCardEditActivity activity = Robolectric.buildActivity(PersonalMyCardEditActivity.class).setup().get();
		for (int i = 0; i < fields.length; i++) {
			((EditText) activity.findViewById(EDITS[i])).setText(fields[i]);
		}
		return activity;
	}

	private void storeCard() {
		SharedPreferences.Editor editor = preferences.edit();
		for (int i = 0; i < KEYS.length; i++) {
			editor.putString("personal_mycard_" + KEYS[i], CARD[i]);
		}
		// The edit flag marks a stored card; commit writes synchronously, so a screen built right
		// after sees the values.
		editor.putBoolean("personal_mycard_edit", true).commit();
	}

	private static PersonalMyCardShowActivity show() {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), PersonalMyCardShowActivity.class);
		intent.putExtra("imagepath", "");
		return Robolectric.buildActivity(PersonalMyCardShowActivity.class, intent).setup().get();
	}

	/**
	 * Both parts are set: the static login flag and the user id stored under KEY_USER_ID in the
	 * current_user preferences.
	 */
	private void logIn(String userId) {
		LoginActivity.setLoggedIn(true);
		RuntimeEnvironment.getApplication().getSharedPreferences("current_user", Context.MODE_PRIVATE).edit()
				.putString(LoginActivity.KEY_USER_ID, userId).commit();
	}

	@Test
	public void savedCardShowsAQrOfTheVCard() throws Exception {
		PersonalMyCardEditActivity activity = edit(CARD);
		activity.findViewById(R.id.mycard_save).performClick();
		Intent next = shadowOf(activity).getNextStartedActivity();
		String path = next.getStringExtra("imagepath");
		// The vCard carries only name, email, phone, address and company; the QQ value is absent
		// from it yet still saved, as the next lines check.
		String vcard = "BEGIN:VCARD\nVERSION:1.0\nN:Li Lei\nEMAIL:li@example.com\nTEL:13800138000\n"
				+ "ADR:1 Main Street\nORG:Example Ltd\nEND:VCARD";
		assertEquals(vcard, QrDecode.decodeFile(path));
		assertEquals(path, preferences.getString("personal_mycard_path", ""));
		assertEquals("10001", preferences.getString("personal_mycard_qq", ""));

		// Built from the same intent, the show screen reads the same image path and must display a
		// bitmap that decodes to the same vCard.
		PersonalMyCardShowActivity shown = Robolectric.buildActivity(PersonalMyCardShowActivity.class, next).setup().get();
		assertEquals("Li Lei", ((TextView) shown.findViewById(R.id.mycard_show_name)).getText().toString());
		assertEquals(vcard, QrDecode.decode(QrDecode.shown((ImageView) shown.findViewById(R.id.mycard_show_image))));
	}

	@Test
	public void emptyRequiredFieldIsRefused() {
		// Position, the second field, is the first one left empty; weibo and web are empty too.
		PersonalMyCardEditActivity activity = edit("Li Lei", "", "13800138000", "Example Ltd", "1 Main Street",
				"li@example.com", "", "10001", "");
		activity.findViewById(R.id.mycard_save).performClick();
		assertEquals("职位不能为空！", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(activity).getNextStartedActivity());
		// A refused save leaves the edit flag unset.
		assertTrue(!preferences.getBoolean("personal_mycard_edit", false));
	}

	@Test
	public void clearedFieldStaysEmptyWhenTheScreenResumes() {
		storeCard();
		preferences.edit().putBoolean("personal_mycard_edit", false).commit();
		ActivityController<PersonalMyCardEditActivity> screen = Robolectric.buildActivity(PersonalMyCardEditActivity.class).setup();
		EditText position = screen.get().findViewById(R.id.myCardPositionEdit);
		position.setText("");
		screen.get().findViewById(R.id.mycard_save).performClick();
		// Pausing and resuming runs the screen's resume path again; both the saved preference and
		// the field must stay empty afterwards.
		screen.pause().resume();
		assertEquals("", preferences.getString("personal_mycard_position", null));
		assertEquals("", position.getText().toString());
	}

	@Test
	public void downloadOfAReplyThatIsNoJsonObjectIsIgnored() {
		// The reply is plain text rather than a JSON object, and downloadCard is called directly;
		// userName must stay empty.
		server.action("downloadCard", request -> new StandInServer.Reply(200, "text/plain",
				"Service unavailable".getBytes(StandardCharsets.UTF_8)));
		PersonalMyCardEditActivity activity = edit();
		PersonalMyCardEditActivity.downloadCard(activity);
		assertEquals("", activity.userName);
	}

	@Test
	public void savePictureWritesTheCardToTheCardFolder() {
		storeCard();
		PersonalMyCardShowActivity activity = show();
		TouchHelper.tap(activity.findViewById(R.id.mycard_encode));
		// savedPath is set by the tap; the file must be non-empty and sit in a folder named
		// mycard.
		File saved = new File(activity.savedPath);
		assertTrue(saved.getPath(), saved.isFile() && saved.length() > 0);
		assertEquals("mycard", saved.getParentFile().getName());
	}

	@Test
	public void uploadThenDownloadBringsTheFieldsBack() {
		storeCard();
		logIn("u42");
		TouchHelper.tap(show().findViewById(R.id.mycard_upload));
		String uploaded = RuntimeEnvironment.getApplication().getString(R.string.upload_success);
		assertTrue(AppHost.idleUntil(() -> uploaded.equals(ShadowToast.getTextOfLatestToast()), 10000));

		// Clearing every preference means the fields can only be refilled from the server.
		preferences.edit().clear().commit();
		PersonalMyCardEditActivity activity = edit();
		activity.findViewById(R.id.myCardLayout).performClick();
		// The web field at index 8 serves as the sign that the download finished before all nine
		// fields are compared.
		assertTrue(AppHost.idleUntil(() -> CARD[8].equals(((EditText) activity.findViewById(EDITS[8])).getText().toString()), 10000));
		for (int i = 0; i < EDITS.length; i++) {
			assertEquals(CARD[i], ((EditText) activity.findViewById(EDITS[i])).getText().toString());
		}
	}

	@Test
	public void downloadForAUserWithoutACardSaysSo() {
		// The user id "nobody" must make the download report download_fail.
		logIn("nobody");
		edit().findViewById(R.id.myCardLayout).performClick();
		String failed = RuntimeEnvironment.getApplication().getString(R.string.download_fail);
		assertTrue(AppHost.idleUntil(() -> failed.equals(ShadowToast.getTextOfLatestToast()), 10000));
	}

	@Test
	public void uploadWhenLoggedOutAsksForALogin() {
		storeCard();
		PersonalMyCardShowActivity activity = show();
		TouchHelper.tap(activity.findViewById(R.id.mycard_upload));
		assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		// An empty log shows no request was sent before the login screen was started.
		assertEquals(0, server.log.size());
	}
}
