/*
 * Covers the history screen and its database. Before each test, setup clears the adapter's static
 * checked positions and saves two scans and one created code, one shadow-clock second apart, so
 * row order is known. The save, open, row and text helpers are shared with the favourites and
 * title tests. open builds the screen from the intent the personal panel sends and idles before
 * returning. Tests drive tabs, the star, the context menu, selected deletion, export to external
 * storage and a version-one migration. They check both the views and the database, including the
 * del_list table of deleted uuids.
 */
package com.garsator.MooMa3G.client.android.history;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.b.a.ScanResult;
import com.garsator.MooMa3G.client.android.R;
import com.garsator.MooMa3G.client.android.UI.ResultViewActivity;
import com.garsator.MooMa3G.client.android.result.EncodeHandlerFactory;
import com.google.zxing.BarcodeFormat;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import standin.AppHost;
import standin.TouchHelper;

@RunWith(RobolectricTestRunner.class)
public class HistoryActivityTest {

	@Before
	public void saveScansAndCreatedCodes() {
		// checkedPositions is static, so rows marked in an earlier test would otherwise still
		// count as selected here.
		HistoryItemAdapter.checkedPositions.clear();
		save("decode", "hello world", BarcodeFormat.QR_CODE);
		save("encode", "tel:10086", BarcodeFormat.QR_CODE);
		save("decode", "6901234567892", BarcodeFormat.EAN_13);
	}

	/** Saves a record as the scan and create screens do, one second after the one before. */
	static void save(String mode, String text, BarcodeFormat format) {
		// Supplies a created activity as the Context for HistoryDatabase and EncodeHandlerFactory.
		Activity screen = Robolectric.buildActivity(Activity.class).create().get();
		// Advancing first gives each record a distinct, increasing timestamp, which newest-first
		// ordering depends on.
		ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
		ScanResult record = new ScanResult(text, null, null, format, System.currentTimeMillis(), mode);
		new HistoryDatabase(screen).saveScanIfEnabled(record, EncodeHandlerFactory.create(screen, record));
	}

	/** Opens the list as the personal panel's history entry does. */
	static <T extends Activity> T open(Class<T> screen, String which) {
		Intent intent = new Intent("android.intent.action.VIEW");
		intent.addFlags(0x80000);
		intent.putExtra("HISTORY_OR_FAVORITE", which);
		intent.setClassName("com.garsator.MooMa3G", screen.getName());
		T activity = Robolectric.buildActivity(screen, intent).setup().get();
		// Runs queued work so the list and tab labels are filled before callers read them.
		AppHost.idle();
		return activity;
	}

	static View row(Activity activity, int position) {
		ListView list = activity.findViewById(android.R.id.list);
		// getChildAt counts from the first visible row, so the position is offset by
		// getFirstVisiblePosition. A row that is not laid out gives null.
		return list.getChildAt(position - list.getFirstVisiblePosition());
	}

	static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	private static String rowText(Activity activity, int position) {
		return ((TextView) row(activity, position).findViewById(R.id.history_text_view)).getText().toString();
	}

	private static AlertDialog latestDialog() {
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertNotNull(dialog);
		assertTrue(dialog.isShowing());
		return dialog;
	}

	@Test
	public void scansAndCreatedCodesAreOnTheirTabsNewestFirst() {
		HistoryActivity activity = open(HistoryActivity.class, "HISTORY");
		assertEquals("History", text(activity, R.id.title_text));
		// Setup saved two decode records and one encode record.
		assertEquals("Scanned (2)", text(activity, R.id.history_decode_btn));
		assertEquals("Created (1)", text(activity, R.id.history_encode_btn));
		assertEquals(2, activity.getListAdapter().getCount());
		// Newest first: the EAN-13 scan was saved last in setup, so it is row 0, and hello world
		// is row 1.
		assertEquals("6901234567892", rowText(activity, 0));
		assertEquals("hello world", rowText(activity, 1));
		// The pattern expects a date and a time, then a further text after a space.
		assertTrue(((TextView) row(activity, 0).findViewById(R.id.history_data_text_view)).getText().toString()
				.matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d .+"));

		activity.findViewById(android.R.id.content).findViewById(R.id.history_encode_btn).performClick();
		AppHost.idle();
		assertEquals(1, activity.getListAdapter().getCount());
		assertEquals("tel:10086", rowText(activity, 0));

		// A row opens the result screen with what it holds.
		ListView list = activity.findViewById(android.R.id.list);
		list.performItemClick(row(activity, 0), 0, 0);
		Intent result = shadowOf(activity).getNextStartedActivity();
		assertEquals(ResultViewActivity.class.getName(), result.getComponent().getClassName());
		// Opening a created code passes its text, a TEL format and "encode" in the camera extra.
		assertEquals("tel:10086", result.getStringExtra("tmp"));
		assertEquals("TEL", result.getStringExtra("resultFormat"));
		assertEquals("encode", result.getStringExtra("camera"));
		assertEquals("HISTORY", result.getStringExtra("HISTORY_OR_FAVORITE"));
	}

	@Test
	public void rowShowsTheScanAsKeptAtItsOwnTimeWithTheWifiPasswordMasked() {
		save("decode", "MooMa Note", BarcodeFormat.QR_CODE);
		save("encode", "WIFI:S:Home;T:WPA;P:Secret;;", BarcodeFormat.QR_CODE);
		HistoryActivity activity = open(HistoryActivity.class, "HISTORY");
		assertEquals("MooMa Note", rowText(activity, 0));
		// Reads the stored timestamp so the expected string is formatted from the same value the
		// row shows.
		long scanned = ((HistoryItem) new HistoryDatabase(activity).loadHistory("decode").get(0)).result.timestamp;
		// Formats with the 12-hour hh, a marker and Locale.CHINA, which is how the row shows its
		// time.
		assertEquals(new SimpleDateFormat("yyyy-MM-dd hh:mm:ss a", Locale.CHINA).format(new Date(scanned)),
				((TextView) row(activity, 0).findViewById(R.id.history_data_text_view)).getText().toString());
		activity.findViewById(android.R.id.content).findViewById(R.id.history_encode_btn).performClick();
		AppHost.idle();
		// The row shows the stored text with the part after P:, here Secret;;, replaced by ******.
		assertEquals("WIFI:S:Home;T:WPA;P:******", rowText(activity, 0));
	}

	@Test
	public void theStarMarksAFavourite() {
		HistoryActivity activity = open(HistoryActivity.class, "HISTORY");
		// Row 1 on the decode tab is hello world, the older of the two scans.
		TouchHelper.tap(row(activity, 1).findViewById(R.id.history_is_favorite));
		assertEquals(activity.getString(R.string.history_entry_favorited_toast), ShadowToast.getTextOfLatestToast());
		HistoryDatabase database = new HistoryDatabase(activity);
		assertEquals(1, database.loadFavorites("decode").size());
		assertEquals("hello world", ((HistoryItem) database.loadFavorites("decode").get(0)).result.text);
		assertTrue(database.loadFavorites("encode").isEmpty());

		// Saving the same text again keeps its star.
		save("decode", "hello world", BarcodeFormat.QR_CODE);
		// The new save is a second row, not a replacement for the first.
		assertEquals(2, database.loadHistory("decode").size());
		// The newest row, at index 0, carries the star.
		assertTrue(((HistoryItem) database.loadHistory("decode").get(0)).result.favorite);
	}

	@Test
	public void theContextMenuDeletesOneAndKeepsItsUuid() {
		HistoryActivity activity = open(HistoryActivity.class, "HISTORY");
		// Index 1 on the decode tab is hello world, the row the menu item is expected to remove.
		String uuid = ((HistoryItem) new HistoryDatabase(activity).loadHistory("decode").get(1)).result.uuid;
		activity.onContextItemSelected(new org.robolectric.fakes.RoboMenuItem(1));
		assertEquals(1, activity.getListAdapter().getCount());
		assertEquals("6901234567892", rowText(activity, 0));
		assertEquals("Scanned (1)", text(activity, R.id.history_decode_btn));
		// Deleting the record logs its uuid in del_list.
		assertEquals(Arrays.asList(uuid), deletedUuids(activity));
	}

	@Test
	public void clearAllAsksFirstThenEmptiesBothTabs() {
		HistoryActivity activity = open(HistoryActivity.class, "HISTORY");
		shadowOf(activity).clickMenuItem(R.id.menu_clear_history);
		AlertDialog dialog = latestDialog();
		assertEquals(activity.getString(R.string.msg_sure), shadowOf(dialog).getMessage().toString());
		// Nothing is removed while the dialog is only showing.
		assertTrue(new HistoryDatabase(activity).hasEntries());

		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		AppHost.idle();
		assertFalse(new HistoryDatabase(activity).hasEntries());
		// All three records from setup are logged in del_list, and the screen then finishes.
		assertEquals(3, deletedUuids(activity).size());
		assertTrue(activity.isFinishing());
	}

	@Test
	public void deletingSelectedRowsAsksOnlyWhenAFavouriteIsAmongThem() {
		HistoryActivity activity = open(HistoryActivity.class, "HISTORY");
		// Stars decode position 0, the EAN-13 scan, while hello world at position 1 stays plain.
		new HistoryDatabase(activity).setFavorite("decode", 0, true);

		// A plain row goes at once.
		row(activity, 1).findViewById(R.id.history_mark).performClick();
		View toggle = activity.findViewById(R.id.toggle_btn);
		// With a row marked, toggle_btn shows share_btn_yes and deletes. With none marked, as in
		// the export tests, the same button opens the export confirmation.
		assertEquals(R.drawable.share_btn_yes, shadowOf(toggle.getBackground()).getCreatedFromResId());
		toggle.performClick();
		assertEquals(1, activity.getListAdapter().getCount());
		// A delete with no favourite among the rows clears the marks and shows no dialog.
		assertTrue(HistoryItemAdapter.checkedPositions.isEmpty());
		assertTrue(ShadowAlertDialog.getLatestAlertDialog() == null);

		// A favourite asks first.
		AppHost.idle();
		row(activity, 0).findViewById(R.id.history_mark).performClick();
		toggle.performClick();
		AlertDialog dialog = latestDialog();
		// The confirmation must contain the fixed phrase checked here.
		assertTrue(shadowOf(dialog).getMessage().toString().contains("已收藏"));
		// The favourite stays listed until the positive button is pressed.
		assertEquals(1, activity.getListAdapter().getCount());
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		AppHost.idle();
		assertEquals(0, activity.getListAdapter().getCount());
		// Deleting from the decode tab leaves the encode tab's count unchanged.
		assertEquals("Created (1)", text(activity, R.id.history_encode_btn));
	}

	@Test
	public void exportWritesEveryRecordToAUtf8FileWithBom() throws Exception {
		// Export needs external storage reported as mounted.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		HistoryActivity activity = open(HistoryActivity.class, "HISTORY");
		activity.findViewById(R.id.toggle_btn).performClick();
		latestDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		AppHost.idle();

		// Export writes under a Qhouse folder in external storage, and exactly one file must be
		// there.
		File[] files = new File(Environment.getExternalStorageDirectory(), "Qhouse").listFiles();
		assertEquals(1, files.length);
		// The file name is a fixed prefix followed by year, month, day, hour and minute, joined by
		// underscores.
		assertTrue(files[0].getName().matches("历史记录\\d{4}_\\d\\d_\\d\\d_\\d\\d_\\d\\d\\.txt"));
		assertEquals("导出成功，保存在" + files[0].getPath(), ShadowToast.getTextOfLatestToast());
		byte[] bytes = Files.readAllBytes(files[0].toPath());
		// The first three bytes must be the UTF-8 byte order mark.
		assertArrayEquals(new byte[] { (byte) 0xEF, (byte) 0xBB, (byte) 0xBF }, Arrays.copyOf(bytes, 3));
		// Decodes everything after the mark.
		String content = new String(bytes, 3, bytes.length - 3, StandardCharsets.UTF_8);
		assertTrue(content, content.startsWith("扫码记录："));
		// Scans come first, newest first and numbered from 1, each with a type label. Then come
		// created codes, where a tel: text is written in a readable form.
		int scans = content.indexOf("(1)条形码  6901234567892");
		int second = content.indexOf("(2)文本二维码  hello world");
		int created = content.indexOf("生码记录：");
		int tel = content.indexOf("(1)电话二维码  电话：10086");
		// Requiring 0 < scans also fails the check when indexOf returns -1 for a missing line.
		assertTrue(content, 0 < scans && scans < second && second < created && created < tel);
	}

	@Test
	public void textOutsideGb2312IsShownOpenedAndExportedAsSaved() throws Exception {
		// The second save is newer, so it is row 0 and numbered (1) in the export.
		save("decode", "Ålesund", BarcodeFormat.QR_CODE);
		save("decode", "ｺｰﾋｰ", BarcodeFormat.QR_CODE);
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		HistoryActivity activity = open(HistoryActivity.class, "HISTORY");
		assertEquals("Ålesund", rowText(activity, 1));
		ListView list = activity.findViewById(android.R.id.list);
		list.performItemClick(row(activity, 0), 0, 0);
		assertEquals("ｺｰﾋｰ", shadowOf(activity).getNextStartedActivity().getStringExtra("tmp"));

		activity.findViewById(R.id.toggle_btn).performClick();
		latestDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		AppHost.idle();
		File[] files = new File(Environment.getExternalStorageDirectory(), "Qhouse").listFiles();
		// Decodes the whole file, mark included; the contains checks are unaffected by it.
		String content = new String(Files.readAllBytes(files[0].toPath()), StandardCharsets.UTF_8);
		assertTrue(content, content.contains("(1)文本二维码  ｺｰﾋｰ") && content.contains("(2)文本二维码  Ålesund"));
	}

	@Test
	public void anExportThatCannotBeWrittenIsNotReportedAsSaved() throws Exception {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		// A plain file named Qhouse takes the folder's name, so export cannot create its folder
		// there.
		assertTrue(new File(Environment.getExternalStorageDirectory(), "Qhouse").createNewFile());
		HistoryActivity activity = open(HistoryActivity.class, "HISTORY");
		activity.findViewById(R.id.toggle_btn).performClick();
		latestDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		AppHost.idle();
		// The toast must report failure rather than a save path.
		assertEquals("导出失败", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void aVersionOneDatabaseIsMigratedWithItsScans() {
		Context context = RuntimeEnvironment.getApplication();
		// Deletes any existing database first, so the version-one schema below is created fresh.
		context.deleteDatabase("barcode_scanner_history.db");
		SQLiteDatabase old = context.openOrCreateDatabase("barcode_scanner_history.db", 0, null);
		// This schema has no uuid or uploaded column, so the upgrade has to add them.
		old.execSQL("CREATE TABLE history (id INTEGER PRIMARY KEY, text TEXT, format TEXT, display TEXT, "
				+ "timestamp INTEGER, details TEXT, favorite TEXT default false, decode_or_encode TEXT);");
		ContentValues row = new ContentValues();
		row.put("text", "old scan");
		row.put("format", "QR_CODE");
		row.put("timestamp", 1L);
		row.put("favorite", "true");
		row.put("decode_or_encode", "decode");
		old.insert("history", null, row);
		// Setting version 1 makes the helper run its upgrade when the screen opens the database.
		old.setVersion(1);
		old.close();

		HistoryActivity activity = open(HistoryActivity.class, "HISTORY");
		assertEquals("Scanned (1)", text(activity, R.id.history_decode_btn));
		assertEquals("old scan", rowText(activity, 0));
		HistoryItem item = (HistoryItem) new HistoryDatabase(activity).loadFavorites("decode").get(0);
		// The migration gives the old row a uuid of 36 characters, the length of a hyphenated UUID
		// string, and leaves it not uploaded.
		assertEquals(36, item.result.uuid.length());
		assertFalse(item.result.uploaded);
	}

	/**
	 * Lists the uuids in del_list ordered by id, which is the order in which they were logged. The
	 * database is closed in finally even if the query throws.
	 */
	private static java.util.List<String> deletedUuids(Activity activity) {
		SQLiteDatabase db = new HistoryDbHelper(activity).getReadableDatabase();
		java.util.List<String> uuids = new java.util.ArrayList<String>();
		try (Cursor cursor = db.query("del_list", new String[] { "uuid" }, null, null, null, null, "id")) {
			while (cursor.moveToNext()) {
				uuids.add(cursor.getString(0));
			}
		} finally {
			db.close();
		}
		return uuids;
	}
}
