/*
 * Exercises the favourites screen against a StandInServer that is started before each test and
 * stopped after it. Setup saves two scans and one created code, then stars position 0, the newest
 * record, on each tab through HistoryDatabase. Tests read tabs, rows and started intents from the
 * screen. For upload and download, they register and log in through ApiClient and
 * LoginActivity.login, then wait on toasts with AppHost.idleUntil, since these finish off the main
 * thread.
 */
package com.garsator.MooMa3G.client.android.history;

import static com.garsator.MooMa3G.client.android.history.HistoryActivityTest.open;
import static com.garsator.MooMa3G.client.android.history.HistoryActivityTest.row;
import static com.garsator.MooMa3G.client.android.history.HistoryActivityTest.save;
import static com.garsator.MooMa3G.client.android.history.HistoryActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.garsator.MooMa3G.client.android.ApiClient;
import com.garsator.MooMa3G.client.android.R;
import com.garsator.MooMa3G.client.android.ResultFormat;
import com.garsator.MooMa3G.client.android.UI.ResultViewActivity;
import com.garsator.MooMa3G.client.android.login.LoginActivity;
import com.google.zxing.BarcodeFormat;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import standin.AppHost;
import standin.StandInServer;
import standin.TouchHelper;

@RunWith(RobolectricTestRunner.class)
public class FavoriteActivityTest {

	/**
	 * The upload test that gets a page swaps the server's favorite_update action, and the
	 * logged-out test reads the server's log.
	 */
	private StandInServer server;

	@Before
	public void saveFavourites() throws Exception {
		server = new StandInServer(AppHost.DATA).start();
		// Every test starts logged out, so uploads and downloads only happen after a test calls
		// logIn.
		LoginActivity.setLoggedIn(false);
		save("decode", "plain scan", BarcodeFormat.QR_CODE);
		save("decode", "http://example.org/a", BarcodeFormat.QR_CODE);
		save("encode", "SMSTO:10086:hi", BarcodeFormat.QR_CODE);
		// Opening the history screen first gives HistoryDatabase a Context. Position 0 is the
		// newest record on each tab, here the second scan and the created code.
		HistoryActivity history = open(HistoryActivity.class, "HISTORY");
		HistoryDatabase database = new HistoryDatabase(history);
		database.setFavorite("decode", 0, true);
		database.setFavorite("encode", 0, true);
	}

	@After
	public void stopServer() {
		server.stop();
	}

	private static String rowText(FavoriteActivity activity, int position) {
		return ((TextView) row(activity, position).findViewById(R.id.history_contents)).getText().toString();
	}

	/** Registers an account on the stand-in and logs it in as the app's login does. */
	private static void logIn(FavoriteActivity activity, String account) throws Exception {
		// Fills the R.string.register request template with the account, a nickname and a
		// password. login must then return 0 for the test to go on, and both calls reach the
		// server started in saveFavourites.
		ApiClient.request(String.format(activity.getString(R.string.register), account, "Nick", "secret1"), ResultFormat.JSON);
		assertEquals(0, LoginActivity.login(activity, account, "secret1"));
	}

	@Test
	public void favouritesAreOnTheirTabsAndOpenTheResultScreen() {
		FavoriteActivity activity = open(FavoriteActivity.class, "FAVORITE");
		assertEquals("Favourites", text(activity, R.id.txt_title));
		// Tab labels count only starred records: one per tab after setup.
		assertEquals("Scanned (1)", text(activity, R.id.rbtn_decode));
		assertEquals("Created (1)", text(activity, R.id.rbtn_encode));
		assertEquals(1, activity.getListAdapter().getCount());
		assertEquals("http://example.org/a", rowText(activity, 0));
		assertEquals(View.VISIBLE, row(activity, 0).findViewById(R.id.favorite_check).getVisibility());

		// Switching tabs rebuilds the list, so the test idles before it reads row 0.
		activity.findViewById(android.R.id.content).findViewById(R.id.rbtn_encode).performClick();
		AppHost.idle();
		assertEquals("SMSTO:10086:hi", rowText(activity, 0));
		ListView list = activity.findViewById(android.R.id.list);
		list.performItemClick(row(activity, 0), 0, 0);
		Intent result = shadowOf(activity).getNextStartedActivity();
		assertEquals(ResultViewActivity.class.getName(), result.getComponent().getClassName());
		assertEquals("SMSTO:10086:hi", result.getStringExtra("tmp"));
		assertEquals("SMS", result.getStringExtra("resultFormat"));
		// The HISTORY_OR_FAVORITE extra and IS_FAVORITE tell the result screen that it was opened
		// from favourites.
		assertEquals("FAVORITE", result.getStringExtra("HISTORY_OR_FAVORITE"));
		assertTrue(result.getBooleanExtra("IS_FAVORITE", false));
	}

	@Test
	public void anUploadedFavouriteComesBackForTheSameUserOnly() throws Exception {
		FavoriteActivity activity = open(FavoriteActivity.class, "FAVORITE");
		logIn(activity, "ann@example.org");
		// Keeps the uuid so the downloaded copy can be matched with the uploaded record.
		String uuid = ((HistoryItem) new HistoryDatabase(activity).loadFavorites("decode").get(0)).result.uuid;
		// Tapping the row's check starts the upload. The test waits up to 15000 ms for the success
		// toast, then up to 5000 ms for the stored record to be flagged as uploaded.
		TouchHelper.tap(row(activity, 0).findViewById(R.id.favorite_check));
		String uploaded = activity.getString(R.string.favorite_upload_success);
		assertTrue(AppHost.idleUntil(() -> uploaded.equals(ShadowToast.getTextOfLatestToast()), 15000));
		assertTrue(AppHost.idleUntil(() -> ((HistoryItem) new HistoryDatabase(activity).loadFavorites("decode").get(0)).result.uploaded, 5000));

		// On a phone without the favourite, the same user downloads it back, starred.
		new HistoryDatabase(activity).clearAll();
		// The title button starts the download, and the screen finishes once the download-complete
		// toast shows.
		activity.findViewById(R.id.btn_title_history_favorite).performClick();
		String done = activity.getString(R.string.download_complete);
		assertTrue(AppHost.idleUntil(() -> done.equals(ShadowToast.getTextOfLatestToast()), 15000));
		assertTrue(activity.isFinishing());
		HistoryItem back = (HistoryItem) new HistoryDatabase(activity).loadFavorites("decode").get(0);
		assertEquals("http://example.org/a", back.result.text);
		// An equal uuid shows that the record came back from the server rather than being saved
		// again with a new one.
		assertEquals(uuid, back.result.uuid);
		assertTrue(back.result.uploaded);

		// Another user gets nothing.
		new HistoryDatabase(activity).clearAll();
		// Clearing toasts keeps the next wait from matching the first download's toast.
		ShadowToast.reset();
		FavoriteActivity other = open(FavoriteActivity.class, "FAVORITE");
		logIn(other, "bob@example.org");
		other.findViewById(R.id.btn_title_history_favorite).performClick();
		assertTrue(AppHost.idleUntil(() -> done.equals(ShadowToast.getTextOfLatestToast()), 15000));
		// The second user's download completes but saves nothing.
		assertFalse(new HistoryDatabase(other).hasEntries());
	}

	@Test
	public void aFavouriteKeptWithoutTextIsListedEmpty() {
		// Writes the row straight into the history table with a null text. Its timestamp of 0
		// makes it older than every saved record.
		SQLiteDatabase db = new HistoryDbHelper(RuntimeEnvironment.getApplication()).getWritableDatabase();
		ContentValues row = new ContentValues();
		row.putNull("text");
		row.put("format", "QR_CODE");
		row.put("timestamp", 0L);
		row.put("favorite", "true");
		row.put("decode_or_encode", "decode");
		db.insert("history", null, row);
		db.close();
		FavoriteActivity activity = open(FavoriteActivity.class, "FAVORITE");
		// The list holds the seeded favourite at position 0 and the inserted row at position 1,
		// and the null text shows as an empty string.
		assertEquals(2, activity.getListAdapter().getCount());
		assertEquals("", rowText(activity, 1));
		// The history tab counts the inserted row too: two scans from setup plus this one gives 3.
		assertEquals("Scanned (3)", text(open(HistoryActivity.class, "HISTORY"), R.id.history_decode_btn));
	}

	@Test
	public void aFavouriteOutsideGb2312IsShownAndOpenedAsSaved() {
		// This newest save becomes decode position 0, so setFavorite stars it rather than the
		// seeded favourite.
		save("decode", "Ålesund", BarcodeFormat.QR_CODE);
		new HistoryDatabase(open(HistoryActivity.class, "HISTORY")).setFavorite("decode", 0, true);
		FavoriteActivity activity = open(FavoriteActivity.class, "FAVORITE");
		assertEquals("Ålesund", rowText(activity, 0));
		ListView list = activity.findViewById(android.R.id.list);
		list.performItemClick(row(activity, 0), 0, 0);
		assertEquals("Ålesund", shadowOf(activity).getNextStartedActivity().getStringExtra("tmp"));
	}

	@Test
	public void anUploadAnsweredWithAPageIsNoSuccess() {
		// favorite_update now answers with status 200 but an HTML body, so only the reply's
		// content can make the upload fail.
		server.action("favorite_update", request -> new StandInServer.Reply(200, "text/html", "<html>busy</html>".getBytes()));
		FavoriteActivity activity = open(FavoriteActivity.class, "FAVORITE");
		// Calls updateFavorite for position 0 directly. It must return false, and the record must
		// stay not uploaded.
		assertFalse(((FavoriteItemAdapter) activity.getListAdapter()).updateFavorite(0));
		assertFalse(((HistoryItem) new HistoryDatabase(activity).loadFavorites("decode").get(0)).result.uploaded);
	}

	@Test
	public void downloadWhenLoggedOutOffersTheLogInScreen() {
		FavoriteActivity activity = open(FavoriteActivity.class, "FAVORITE");
		activity.findViewById(R.id.btn_title_history_favorite).performClick();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(activity.getString(R.string.prompt_login), shadowOf(dialog).getMessage().toString());
		// Confirming the login prompt opens LoginActivity and finishes this screen.
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		AppHost.idle();
		assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		assertTrue(activity.isFinishing());
		// An empty log shows that no request reached the server while logged out.
		assertTrue(server.log.isEmpty());
	}
}
