/*
 * Opens the SQLite database holding the scan and encode history, at schema version 3. On first
 * creation it builds the history and del_list tables. On upgrade from version 1 it rebuilds the
 * history table with four added columns inside a transaction and fills in missing uuids. Every
 * upgrade path then runs onCreate, whose IF NOT EXISTS statements only add tables that are absent,
 * so a version 2 database gains del_list.
 */
package com.garsator.MooMa3G.client.android.history;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.util.UUID;

public final class HistoryDbHelper extends SQLiteOpenHelper {
    public HistoryDbHelper(Context context) {
        // Raising this version number makes Android call onUpgrade with the stored version on the
        // next open.
        super(context, "barcode_scanner_history.db", null, 3);
    }

    /**
     * Called only inside onUpgrade's transaction. It renames the old table, creates the new
     * layout, copies the rows across and drops the old table.
     */
    private static void migrateV1ToV2(SQLiteDatabase database) {
                database.execSQL("ALTER TABLE history RENAME TO temp;");
                database.execSQL( "CREATE TABLE IF NOT EXISTS history (id INTEGER PRIMARY KEY, " +
                                "text TEXT, " +
                                "format TEXT, " +
                                "display TEXT, " +
                                "timestamp INTEGER, " +
                                "details TEXT, " +
                                "favorite TEXT default false, " +
                                "decode_or_encode TEXT, " +
                                "type TEXT, " +
                                "username TEXT, " +
                                "uuid TEXT, " +
                                "uploaded TEXT default false " +
                                "); ");
                // The SELECT's column order must match the new table: the eight old columns first,
                // then values for type, username and uuid, and 'false' for uploaded.
                database.execSQL(
                                "INSERT INTO history SELECT " +
                                               "id, " +
                                               "text, " +
                                               "format, " +
                                               "display, " +
                                               "timestamp, " +
                                               "details, " +
                                               "favorite, " +
                                               "decode_or_encode, " +
                                               "\"\" , " +
                                               "\"\" , " +
                                               "\"\" , " +
                                               "'false' " +
                                "FROM temp;");
                database.execSQL("DROP TABLE IF EXISTS temp");

                // Set any empty uuids in the history table
                Cursor cursor = database.query("history", new String[]{"id", "uploaded"}, "uuid=?", new String[]{""}, null, null, "timestamp DESC");
                try {
                        ContentValues values = new ContentValues();
                        for (cursor.moveToFirst(); !cursor.isAfterLast(); cursor.moveToNext()){
                                values.put("uuid", UUID.randomUUID().toString());
                                database.update("history", values, "id=?", new String[]{cursor.getString(0)});
                        }
                } finally {
                        // Closed in finally, so a failed update still releases the cursor before
                        // the error reaches the transaction.
                        cursor.close();
                }
    }
    @Override
    public final void onCreate(SQLiteDatabase database) {
            Log.e("DBHelp", "onCreate");
            // This column list must stay identical to the one in migrateV1ToV2, so fresh and
            // migrated databases have one layout.
            database.execSQL(
                            "CREATE TABLE IF NOT EXISTS history (id INTEGER PRIMARY KEY, " +
                            "text TEXT, " +
                            "format TEXT, " +
                            "display TEXT, " +
                            "timestamp INTEGER, " +
                            "details TEXT, " +
                            "favorite TEXT default false, " +
                            "decode_or_encode TEXT, " +
                            "type TEXT, " +
                            "username TEXT, " +
                            "uuid TEXT, " +
                            "uploaded TEXT default false" +
                            "); "
            );
            // uuids of deleted rows, written by HistoryDatabase's deletions.
            database.execSQL("CREATE TABLE IF NOT EXISTS del_list (id INTEGER PRIMARY KEY, uuid TEXT);");
    }
    @Override
    public final void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
            Log.e("DBHelp", "oldVersion="+oldVersion+"  newVersion"+newVersion);
            // Case trace: 1 to 2 or 1 to 3 migrates and then calls onCreate; 1 to any other
            // version, and 2 to 3, call onCreate only, adding whichever tables are missing.
            switch (oldVersion) {
                    case 1:
                            switch(newVersion) {
                                    case 2:
                                    case 3:
                                            // On failure the transaction is not marked successful,
                                            // so endTransaction rolls the migration back, and the
                                            // error goes on to the caller, so the version is not
                                            // raised.
                                            database.beginTransaction();
                                            try {
                                                    migrateV1ToV2(database);
                                                    database.setTransactionSuccessful();
                                            } catch (Throwable t) {
                                                    Log.e("DBHelper", "migration failed", t);
                                                    throw t;
                                            } finally {
                                                    database.endTransaction();
                                            }
                                    // Reached by fall-through after a migration, so a migrated
                                    // database also gets del_list.
                                    default:
                                            onCreate(database);
                                            return;
                            }
                    // Any old version other than 1 only reruns the IF NOT EXISTS creation.
                    default:
                            onCreate(database);
            }
    }
}
