package com.garsator.MooMa3G.client.android.history;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.util.UUID;

/**
 * Version 3 is passed to SQLiteOpenHelper, so an existing database with a lower version goes
 * through onUpgrade.
 */
public final class HistoryDbHelper extends SQLiteOpenHelper {
    public HistoryDbHelper(Context context) {
        super(context, "barcode_scanner_history.db", null, 3);
    }

    /**
     * Rebuilds the table with the type, username, uuid and uploaded columns. INSERT ... SELECT
     * copies by position, so the select list must match the new column order exactly. The old
     * table must have the eight columns named here.
     */
    private static void migrateV1ToV2(SQLiteDatabase sqlitedatabase) {
                sqlitedatabase.execSQL("ALTER TABLE history RENAME TO temp;");
                sqlitedatabase.execSQL( "CREATE TABLE IF NOT EXISTS history (id INTEGER PRIMARY KEY, " +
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
                sqlitedatabase.execSQL(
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
                sqlitedatabase.execSQL("DROP TABLE IF EXISTS temp");

                // Set any empty uuids in the history table
                Cursor cursor2 = sqlitedatabase.query("history", new String[]{"id", "uploaded"}, "uuid=?", new String[]{""}, null, null, "timestamp DESC");
                try {
                        ContentValues cv = new ContentValues();
                        for (cursor2.moveToFirst(); !cursor2.isAfterLast(); cursor2.moveToNext()){
                                cv.put("uuid", UUID.randomUUID().toString());
                                sqlitedatabase.update("history", cv, "id=?", new String[]{cursor2.getString(0)});
                        }
                } finally {
                        cursor2.close();
                }
    }
    @Override
    public final void onCreate(SQLiteDatabase sqlitedatabase) {
            Log.e("DBHelp", "onCreate");
            // IF NOT EXISTS lets this run after a migration without touching the existing table.
            sqlitedatabase.execSQL(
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
            sqlitedatabase.execSQL("CREATE TABLE IF NOT EXISTS del_list (id INTEGER PRIMARY KEY, uuid TEXT);");
    }
    @Override
    public final void onUpgrade(SQLiteDatabase sqlitedatabase, int oldVersion, int newVersion) {
            Log.e("DBHelp", "oldVersion="+oldVersion+"  newVersion"+newVersion);
            switch (oldVersion) {
                    case 1:
                            switch(newVersion) {
                                    case 2:
                                    case 3:
                                            // On failure the transaction is not marked successful,
                                            // so endTransaction rolls the migration back, and the
                                            // error goes on to the caller, so the version is not
                                            // raised.
                                            sqlitedatabase.beginTransaction();
                                            try {
                                                    migrateV1ToV2(sqlitedatabase);
                                                    sqlitedatabase.setTransactionSuccessful();
                                            } catch (Throwable t) {
                                                    Log.e("DBHelper", "migration failed", t);
                                                    throw t;
                                            } finally {
                                                    sqlitedatabase.endTransaction();
                                            }
                                    // With no break, control falls through to onCreate after the
                                    // migration, and onCreate leaves an existing table as it is.
                                    default:
                                            onCreate(sqlitedatabase);
                                            return;
                            }
                    // Any other old version only runs onCreate, which never alters an existing
                    // table.
                    default:
                            onCreate(sqlitedatabase);
            }
    }
}
