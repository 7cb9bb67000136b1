/*
 * Stores scan and encode history in the SQLite table "history" and builds HistoryItem objects from
 * its rows. Each method asks the helper for a database, does its work and closes the database and
 * any cursor in closeQuietly, so nothing stays open between calls. Rows are found either by exact
 * text or by a zero-based position in a newest-first list, filtered by the decode_or_encode mode
 * and sometimes by favorite. A position is only meaningful against a list built with the same
 * filter and order. The favorite and uploaded flags are stored as the strings "true" or "false".
 * deleteItem, deleteSelected and clearAll copy each removed row's uuid into "del_list" before
 * deleting.
 */
package com.garsator.MooMa3G.client.android.history;

import android.app.Activity;
import android.content.ContentValues;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.CursorIndexOutOfBoundsException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.preference.PreferenceManager;
import android.util.Log;

import com.b.a.ScanResult;
import com.google.zxing.BarcodeFormat;
import com.garsator.MooMa3G.client.android.AppConfig;
import com.garsator.MooMa3G.client.android.result.DecodeResult;
import com.garsator.MooMa3G.client.android.login.LoginActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.UUID;

public final class HistoryDatabase {

	private static final String tag = HistoryDatabase.class.getSimpleName();
	/**
	 * The column order sets the indices the loaders read: 0 id, 1 text, 2 display, 3 format, 4
	 * timestamp, 5 details, 6 favorite, 7 decode_or_encode, 8 type, 9 username, 10 uuid, 11
	 * uploaded. Reordering it breaks every getString(n) below.
	 */
	private static final String[] COLUMNS;
	/**
	 * A single aggregate column, so hasEntries gets back one row that holds the row count.
	 */
	private static final String[] COUNT_COLUMNS = new String[] { "COUNT(1)" };
	private static final String[] ID_COL_PROJECTION = new String[] { "id" };
	private static final String[] ID_DETAIL_COL_PROJECTION;
	private static final String[] ID_DETAIL_FAV_COL_PROJECTION = new String[] {
			"id", "favorite" };
	private static final String[] ID_DECODE_COL_PROJECTION = new String[] {
			"id", "decode_or_encode" };
	/**
	 * Built from the activity in the constructor. Every method gets a database from it and closes
	 * that database before returning.
	 */
	private SQLiteOpenHelper dbHelper;
	private static final String[] UUID_ID_COL_ENCODE;
	private static final String[] UUID_ID_COL_UPLOAD;
	private static final String[] UUID_COL_PROJECTION_DEL;
	private static final String[] ID_FAV_COL_PROJECTION_ENCODE = new String[] {
			"id", "favorite" };

	/**
	 * Used to build the helper, to reach the default shared preferences and, in saveScanIfEnabled,
	 * to read the launching intent.
	 */
	private final Activity activity;

	public HistoryDatabase(Activity activity) {
		this.activity = activity;
		this.dbHelper = new HistoryDbHelper(this.activity);
	}

	/**
	 * Null-tolerant cleanup for the finally blocks. Callers pass null for a cursor or database
	 * they never opened.
	 */
	private static void closeQuietly(Cursor cursor, SQLiteDatabase database) {
		if (cursor != null) {
			cursor.close();
		}
		if (database != null) {
			database.close();
		}
	}

	/**
	 * Reports whether the first row stored with exactly this text is marked favorite. Column 6 is
	 * parsed with Boolean.valueOf, so any value other than "true" (in any case) gives false, and
	 * so does having no matching row.
	 */
	private boolean isFavorite(String text) {
		boolean result = false;
		String[]whereArgs  = {text};
		Cursor  cursor = null;
		SQLiteDatabase database = null;
		try {
			database = dbHelper.getWritableDatabase();
			cursor = database.query("history", COLUMNS , "text=?", whereArgs, null, null, null);
			if(cursor.getCount() > 0) {
				// The cursor starts before the first row, so one moveToNext puts it on the first
				// match.
				cursor.moveToNext();
				String str = cursor.getString(6);
				result = Boolean.valueOf(str);		
				Log.e("wop","    result  =  " + result);
			}
		}catch (CursorIndexOutOfBoundsException e){
			// treated as not a favorite
		}finally {
			closeQuietly(cursor, database);
		}
		
		return result;
	}

	/**
	 * Removes every row whose text matches exactly, in both modes. The save methods call it to
	 * keep one row per text when duplicates are not remembered.
	 */
	private void deleteByText(String str) {
		Cursor cursor = null;
		SQLiteDatabase database = null;
		try {
			database = dbHelper.getWritableDatabase();
			cursor = database.query("history", COLUMNS, "text=?",
					new String[] { str }, null, null, null);
			database.delete("history", "text=?", new String[] { str });
		} finally {
			closeQuietly(cursor, database);
		}
	}

	/**
	 * Rebuilds the entry at a zero-based position in this mode's newest-first list. This is the
	 * same order loadHistory returns, so an index into loadHistory's list maps to the same row.
	 */
	public final HistoryItem loadItem(String mode, int position) {
		Cursor cursor = null;
		SQLiteDatabase database = null;
		try {
			database = dbHelper.getReadableDatabase();
			cursor = database.query("history", COLUMNS,
					"decode_or_encode=?", new String[] { mode }, null, null,
					"timestamp DESC");
			// The cursor starts at -1, so move(position + 1) lands on row position. For example,
			// position 0 gives move(1), which is the newest row.
			cursor.move(position + 1);
			int id = cursor.getInt(0);
			String text = cursor.getString(1);
			String display = cursor.getString(2);
			String format = cursor.getString(3);
			long timestamp = cursor.getLong(4);
			String detal = cursor.getString(5);
			boolean favorite = Boolean.valueOf(cursor.getString(6)).booleanValue();
			String decodeOrEnologe = cursor.getString(7);
			String type = cursor.getString(8);
			String username = cursor.getString(9);
			String uuid = cursor.getString(10);
			String uploaded = cursor.getString(11);
			// BarcodeFormat.valueOf throws IllegalArgumentException if the stored format text is
			// not one of its constant names.
			ScanResult scanresult = new ScanResult(text, display, BarcodeFormat.valueOf(format), timestamp, favorite, decodeOrEnologe, type, username, uuid);		
			scanresult.id = id;
			scanresult.uploaded = Boolean.valueOf(uploaded);
			return new HistoryItem(scanresult, display, detal, favorite);
		} finally {
			closeQuietly(cursor, database);
		}
	}

	/**
	 * Collects every favorite row of this mode, newest first. Positions in this list are the ones
	 * loadFavoriteItem and markUploaded expect.
	 */
	public final List loadFavorites(String mode) {
		List<HistoryItem> arraylist = new ArrayList<HistoryItem>();
		Cursor cursor = null;
		SQLiteDatabase database = null;
		try {
			database = dbHelper.getReadableDatabase();
			// String.valueOf(true) matches the "true" text that the save methods write into
			// favorite.
			cursor = database.query("history", COLUMNS,
					"favorite=? AND decode_or_encode=?", new String[] {
							String.valueOf(true), mode }, null, null,
							"timestamp DESC");
			// On an empty result, moveToFirst fails and isAfterLast is already true, so no
			// favorites gives an empty list.
			for (cursor.moveToFirst(); !cursor.isAfterLast(); cursor.moveToNext()) {
				int id = cursor.getInt(0);
				String text = cursor.getString(1);
				String display = cursor.getString(2);
				String format = cursor.getString(3);
				long timestamp = cursor.getLong(4);
				String detal = cursor.getString(5);
				boolean favorite = Boolean.valueOf(cursor.getString(6)).booleanValue();
				String decodeOrEnologe = cursor.getString(7);
				String type = cursor.getString(8);
				String username = cursor.getString(9);
				String uuid = cursor.getString(10);
				String uploaded = cursor.getString(11);
				ScanResult scanresult = new ScanResult( text, display, BarcodeFormat.valueOf(format), timestamp, favorite, decodeOrEnologe, type,username,uuid);
				scanresult.id = id;
				scanresult.uploaded = Boolean.valueOf(uploaded);
				arraylist.add(new HistoryItem(scanresult, display, detal, favorite));
			}

		} finally {
			closeQuietly(cursor, database);
		}
		return arraylist;
	}

	/**
	 * Unlike loadItem, this position counts rows of every mode together, newest first. The row
	 * found there gets the new display text, matched by its id.
	 */
	public final void updateDisplay(int position, String display) {
		Cursor cursor = null;
		SQLiteDatabase database = null;
		try {
			database = dbHelper.getReadableDatabase();
			cursor = database.query("history", ID_COL_PROJECTION, null, null,null, null, "timestamp DESC");
			cursor.move(position + 1);
			int i = cursor.getInt(0);
			ContentValues values = new ContentValues();
			values.put("display", display);
			database.update("history", values, "id=?",
					new String[] { String.valueOf(i) });
		} finally {
			closeQuietly(cursor, database);
		}
	}

	/**
	 * Pairs a display text (e.g. a fetched page title) with the rows already saved for this text.
	 */
	public final void saveItem(String text, String display) {
		SQLiteDatabase database = null;
		try {
			database = dbHelper.getWritableDatabase();
			ContentValues values = new ContentValues();
			values.put("display", display);
			// Every row with this exact text is changed, so when duplicates are remembered all
			// copies get the same display.
			database.update("history", values, "text=?", new String[] { text });
		} finally {
			closeQuietly(null, database);
		}
	}

	/**
	 * Writes scanresult as a new row stamped with the current time. It keeps the result's uuid if
	 * it has one and draws a random one otherwise.
	 */
	public final void saveResult(ScanResult scanresult) {
		SharedPreferences sharedpreferences = PreferenceManager.getDefaultSharedPreferences(activity);
		// Read before deleteByText, or a text saved again would lose its favorite flag. A record
		// that comes marked as favorite (a downloaded favorite) keeps its mark.
		boolean flag = isFavorite(scanresult.text) || scanresult.favorite;
		Log.e("wop","    favorite   ddd  =  " + flag);
		// The favorite flag is also written under this preference key. commit stores it
		// synchronously before the old rows are removed.
		sharedpreferences.edit().putBoolean("preferences_remember_duplicates_favorite", flag).commit();
		// preferences_remember_duplicates defaults to false, and then earlier rows with the same
		// text are dropped. A text scanned twice then leaves one row, with the newer timestamp and
		// the favorite mark carried over.
		boolean flag1 = sharedpreferences
				.getBoolean("preferences_remember_duplicates", false);
		if (!flag1)
			deleteByText(scanresult.text);
		ContentValues contentvalues = new ContentValues();
		contentvalues.put("text", scanresult.text);
		contentvalues.put("format", scanresult.format.toString());
		contentvalues.put("display", scanresult.displayText);
		contentvalues.put("timestamp", Long.valueOf(System.currentTimeMillis()));
		contentvalues.put("favorite", String.valueOf(flag));
		contentvalues.put("decode_or_encode", scanresult.mode.toString());
		contentvalues.put("type", "");
		contentvalues.put("username", LoginActivity.getCurrentName());
		// A null or empty uuid gets a fresh random UUID, so every inserted row has a uuid that the
		// delete methods can copy into del_list.
		if(scanresult.uuid == null || scanresult.uuid.length() == 0) {
			contentvalues.put("uuid", UUID.randomUUID().toString());
		}
		else {
			contentvalues.put("uuid", scanresult.uuid);
		}
		contentvalues.put("uploaded",String.valueOf(scanresult.uploaded));
		SQLiteDatabase sqlitedatabase = null;
		try {
			sqlitedatabase = dbHelper.getReadableDatabase();
			// The second argument names the column SQLite may set to NULL if values were empty.
			// Here values always hold several columns.
			sqlitedatabase.insert("history", "timestamp", contentvalues);
		} finally {
			closeQuietly(null, sqlitedatabase);
		}
	}

	/**
	 * Saves a fresh decode the same way saveResult does, but only when the launching intent does
	 * not set SAVE_HISTORY to false and decoderesult is not skipped. The shown text comes from
	 * decoderesult. The favorite flag comes only from rows already stored for the text, not from
	 * scanresult.favorite.
	 */
	public final void saveScanIfEnabled(ScanResult scanresult,
			DecodeResult decoderesult) {

		if (activity.getIntent().getBooleanExtra("SAVE_HISTORY", true)
				&& !decoderesult.isSkipped()) {

			boolean flag = isFavorite(scanresult.text);	
			Log.e("wop","    favorite   ddds  =  " + flag);
			SharedPreferences sharedpreferences = PreferenceManager
					.getDefaultSharedPreferences(activity);
			sharedpreferences
			.edit()
			.putBoolean("preferences_remember_duplicates_favorite",
					flag).commit();
			boolean flag1 = sharedpreferences.getBoolean(
					"preferences_remember_duplicates", false);
			if (!flag1)
				deleteByText(scanresult.text);
			ContentValues contentvalues = new ContentValues();
			contentvalues.put("text", scanresult.text);
			contentvalues.put("format", scanresult.format.toString());
			contentvalues.put("display", decoderesult.getDisplayText()
					.toString());
			contentvalues.put("timestamp", Long.valueOf(System
					.currentTimeMillis()));
			contentvalues.put("favorite", String.valueOf(flag));
			contentvalues.put("decode_or_encode", scanresult.mode
					.toString());
			contentvalues.put("type", "");
			contentvalues.put("username", LoginActivity.getCurrentName());
			if(scanresult.uuid == null || scanresult.uuid.length() == 0) {
				contentvalues.put("uuid", UUID.randomUUID().toString());
			}
			else {
				contentvalues.put("uuid", scanresult.uuid);
			}
			contentvalues.put("uploaded",String.valueOf(scanresult.uploaded));
			SQLiteDatabase sqlitedatabase = null;
			try {
				sqlitedatabase = dbHelper.getReadableDatabase();
				sqlitedatabase.insert("history", "timestamp", contentvalues);
			} finally {
				closeQuietly(null, sqlitedatabase);
			}
		}
	}

	/**
	 * Sets favorite on the row at zero-based position i of mode str's newest-first list, then
	 * updates that row by its id. Any exception, such as one from a position past the last row, is
	 * printed, and the update does not run.
	 */
	public final void setFavorite(String str, int i, boolean flag) {
		SQLiteDatabase database = null;
		Cursor cursor = null;
		try {
		database = dbHelper.getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put("favorite", String.valueOf(flag));
		cursor = database.query("history", ID_DECODE_COL_PROJECTION,
				"decode_or_encode=?", new String[] { str }, null, null,
				"timestamp DESC");
		cursor.move(i + 1);
		String id = cursor.getString(0);
		int j = database.update("history", values, (new StringBuilder())
				.append("id=")
				.append(id).toString(), null);
		Log.e(tag,
				(new StringBuilder())
				.append(j)
				.append(" item(s) have been updated").toString());
		
		}catch (Exception exception) {
			exception.printStackTrace();
		}finally{
			closeQuietly(cursor, database);
		}
	}

	/**
	 * True when the table holds at least one row of either mode.
	 */
	public final boolean hasEntries() {
		boolean flag = false;
		Cursor cursor = null;
		SQLiteDatabase database = null;
		try {
			database = dbHelper.getReadableDatabase();
			cursor = database.query("history", COUNT_COLUMNS, null, null,
					null, null, null);
			// An aggregate query always returns exactly one row, so moveToFirst succeeds even on
			// an empty table, where the count is 0.
			cursor.moveToFirst();
			if (cursor.getInt(0) > 0) {
				flag = true;
			}
		} finally {
			closeQuietly(cursor, database);
		}
		return flag;
	}

	/**
	 * Tells whether any position in set points at a favorite row. Each position is a zero-based
	 * index into mode str's newest-first list, and the set must hold Integer values. An empty set
	 * gives false.
	 */
	public final boolean containsFavorite(String str, Set set) {
		boolean flag = false;
		Cursor cursor = null;
		SQLiteDatabase database = null;
		try {
			database = dbHelper.getReadableDatabase();
			cursor = database
					.query("history", ID_DETAIL_FAV_COL_PROJECTION,
							"decode_or_encode=?", new String[] { str }, null,
							null, "timestamp DESC");
			Iterator iterator = set.iterator();
			while (iterator.hasNext()) {
				int i = ((Integer) iterator.next()).intValue();
				// Rewinding to the first row before move(i) makes each lookup absolute, so
				// position 3 lands on row 3 whatever order the set iterates in.
				cursor.moveToFirst();
				cursor.move(i);
				if (Boolean.valueOf(cursor.getString(1)).booleanValue())
					flag = true;
			}
		} finally {
			closeQuietly(cursor, database);

		}
		return flag;
	}
	
	/**
	 * position counts only the favorites of this mode, so it differs from loadItem's position for
	 * the same row.
	 */
	public final HistoryItem loadFavoriteItem(String mode, int position) {
		Cursor cursor = null;
		SQLiteDatabase database = null;
		try {
			database = dbHelper.getReadableDatabase();
			cursor = database.query("history", COLUMNS, "favorite=? AND decode_or_encode=?", new String[] {
					String.valueOf(true), mode }, null, null, "timestamp DESC");
			// The same move as in loadItem, but over this mode's favorites only, so position 0 is
			// the newest favorite.
			cursor.move(position + 1);
			int id = cursor.getInt(0);
			String text = cursor.getString(1);
			String display = cursor.getString(2);
			String format = cursor.getString(3);
			long timestamp = cursor.getLong(4);
			String detal = cursor.getString(5);
			boolean favorite = Boolean.valueOf(cursor.getString(6)).booleanValue();
			String decodeOrEnologe = cursor.getString(7);
			String type = cursor.getString(8);
			String username = cursor.getString(9);
			String uuid = cursor.getString(10);
			String uploaded = cursor.getString(11);
			ScanResult scanresult = new ScanResult( text, display, BarcodeFormat.valueOf(format), timestamp, favorite, decodeOrEnologe, type,username,uuid);
			scanresult.id = id;
			scanresult.uploaded = Boolean.valueOf(uploaded);
			return new HistoryItem(scanresult, display, detal, favorite);
		} finally {
			closeQuietly(cursor, database);
		}
	}

	/**
	 * Returns every row of this mode as a HistoryItem, newest first. A mode with no rows gives an
	 * empty list.
	 */
	public final List loadHistory(String mode) {
		List<HistoryItem> arraylist = new ArrayList<HistoryItem>();
		Cursor cursor = null;
		SQLiteDatabase database = null;
		try {
			database = dbHelper.getReadableDatabase();
			cursor = database.query("history", COLUMNS,
					"decode_or_encode=?", new String[] { mode }, null, null,
					"timestamp DESC");
			while (cursor.moveToNext()) {// 实现依次取出操作
				int id = cursor.getInt(0);
				String text = cursor.getString(1);
				String display = cursor.getString(2);
				String format = cursor.getString(3);
				long timestamp = cursor.getLong(4);
				String detal = cursor.getString(5);
				boolean favorite = Boolean.valueOf(cursor.getString(6)).booleanValue();
				String decodeOrEnologe = cursor.getString(7);
				String type = cursor.getString(8);
				String username = cursor.getString(9);
				String uuid = cursor.getString(10);
				String uploaded = cursor.getString(11);
				ScanResult scanresult = new ScanResult( text, display, BarcodeFormat.valueOf(format), timestamp, favorite, decodeOrEnologe, type,username,uuid);
				scanresult.id = id;
				scanresult.uploaded = Boolean.valueOf(uploaded);
				arraylist.add(new HistoryItem(scanresult, display, detal, favorite));
			}
		} finally {
			closeQuietly(cursor, database);
		}
		return arraylist;
	}

	/**
	 * Keeps only the 50 newest rows across both modes and deletes the rest by id. A
	 * SQLiteException is swallowed and is logged only when AppConfig.debug is on.
	 */
	public final void trimHistory() {
		Cursor cursor = null;
		SQLiteDatabase database = null;
		try {
			database = dbHelper.getWritableDatabase();	
			cursor = database
					.query("history", ID_COL_PROJECTION, null, null, null, null,
							"timestamp DESC");
			
			// From -1, move(50) stops on row 49, the 50th newest. Each later moveToNext reaches an
			// older row, which the loop's update step deletes after the optional log line. With 50
			// rows or fewer, the first moveToNext fails and nothing is deleted.
			cursor.move(50);
			for (; cursor.moveToNext(); database.delete("history","id=" + cursor.getString(0), null))
				if (AppConfig.debug) {
					Log.i(tag,
							(new StringBuilder())
							.append("Deleting scan history ID ")
							.append(cursor.getString(0))
							.toString());
				}
		} catch (SQLiteException sqliteexception) {
			if (AppConfig.debug) {
				Log.w(tag, sqliteexception);
			}
		} finally {
			closeQuietly(cursor, database);
		}

	}

	/**
	 * Deletes the rows at the given zero-based positions of mode str's newest-first list, copying
	 * each one's uuid into del_list first. set holds Integer positions and must not be empty,
	 * because the where clause is built starting from its first id.
	 */
	public final void deleteSelected(String str, Set set) {
		Cursor cursor = null;
		SQLiteDatabase database = null;
		try {
			database = dbHelper.getReadableDatabase();
			cursor = database.query("history", UUID_ID_COL_ENCODE,
					"decode_or_encode=?", new String[] { str }, null, null,
					"timestamp DESC");
			// Ids are gathered first and removed in a single delete afterward, so every position
			// is resolved against the cursor as it was read before any row is deleted.
			ArrayList<String> arrayList = new ArrayList<String>();
			ContentValues values = new ContentValues();	
			for (Iterator iterator = set.iterator(); iterator.hasNext();) {
				int i = ((Integer) iterator.next()).intValue();
				cursor.moveToFirst();
				cursor.move(i);
				arrayList.add(cursor.getString(0));
				// The same ContentValues is reused, and put replaces the uuid on each pass, so
				// each insert adds exactly one del_list row.
				values.put("uuid", cursor.getString(1));
				database.insert("del_list", null, values);
			}
			
			// For example, ids 4, 9 and 12 give the clause "id=4 OR id=9 OR id=12".
			String test = "id=" + arrayList.get(0);
			if(arrayList.size()>=2){
				for(int j=1;j<arrayList.size();j++){
					test = test + " OR id=" + arrayList.get(j);
				}
			}
			database.delete("history", test, null);
		} finally {
			closeQuietly(cursor, database);
		}
	}

	/**
	 * Copies every uuid into del_list and then empties history for both modes. It is
	 * package-private, so only this package can call it.
	 */
	final void clearAll() {
		Cursor cursor = null;
		SQLiteDatabase database = null;
		try {
			database = dbHelper.getWritableDatabase();
			ContentValues values = new ContentValues();

			cursor = database.query("history", UUID_COL_PROJECTION_DEL, null, null,
					null, null, null);
			while (cursor.moveToNext()) {
				values.put("uuid", cursor.getString(0));
				database.insert("del_list", null, values);
			}
			database.delete("history", null, null);
		} finally {
			closeQuietly(cursor, database);
		}
	}

	static {
		ID_DETAIL_COL_PROJECTION = (new String[] { "id",
				"details" });
		COLUMNS = new String[] { "id", "text", "display", "format", "timestamp",
				"details", "favorite", "decode_or_encode", "type", "username",
				"uuid", "uploaded" };
		// Column 0 of this projection is id and column 1 is uuid, which is the order
		// deleteSelected and deleteItem read.
		String idUuidColumns[] = new String[2];
		idUuidColumns[0] = "id";
		idUuidColumns[1] = "uuid";
		UUID_ID_COL_ENCODE =  idUuidColumns;
		// markUploaded reads the id from column 0 of this projection.
		String idUploadedColumns[] = new String[2];
		idUploadedColumns[0] = "id";
		idUploadedColumns[1] = "uploaded";
		UUID_ID_COL_UPLOAD =  idUploadedColumns;
		String uuidColumns[] = new String[1];
		uuidColumns[0] = "uuid";
		UUID_COL_PROJECTION_DEL = uuidColumns;
	}


	/**
	 * Sets uploaded to "true" on one favorite row of the mode, found by its position in the
	 * newest-first favorites list. Exceptions are printed, and in that case the row is not
	 * updated.
	 */
	public final void markUploaded(String decodeOrEncode, int position) {
		SQLiteDatabase database = null;
		Cursor cursor = null;
		try {
		database = dbHelper.getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put("uploaded", String.valueOf(true));
		cursor = database.query("history" , UUID_ID_COL_UPLOAD , 
				"favorite=? AND decode_or_encode=?", 
				new String[] { String.valueOf(true), decodeOrEncode }, null, null, "timestamp DESC");	
		// position counts the favorites of this mode, as in loadFavoriteItem.
		cursor.move(position + 1);
		String id = cursor.getString(0);
		int j = database.update("history", values,
				"id=" + id, null);
		
		
		Log.e(tag,
				(new StringBuilder())
				.append(j)
				.append(" item(s) have been updated").toString());
		
		}catch (Exception exception) {
			exception.printStackTrace();
		}finally{
			closeQuietly(cursor, database);
		}
		return;
	}


	/**
	 * Removes the row at a zero-based position of this mode's newest-first list, the same order
	 * loadItem uses, and records its uuid in del_list before the delete.
	 */
	public final void deleteItem(String decodeOrEncode, int position) {
		Cursor cursor = null;
		SQLiteDatabase database = null;
		try {
			database = dbHelper.getReadableDatabase();
			cursor = database.query("history", UUID_ID_COL_ENCODE,
					"decode_or_encode=?", new String[] { decodeOrEncode }, null, null,
					"timestamp DESC");
			cursor.move(position + 1);

			ContentValues values = new ContentValues();	
			values.put("uuid",cursor.getString(1));
			database.insert("del_list", null, values);
			String test = "id=" + cursor.getString(0);
			database.delete("history", test, null);
		} finally {
			closeQuietly(cursor, database);
		}		
	}
}
