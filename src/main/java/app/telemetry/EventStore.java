/*
 * Reads every stored telemetry row into EventRecord objects through the helper's table. EventQueue
 * uses this at startup to fill its memory list.
 */
package app.telemetry;

import static util.StringDecoder.decode;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;

import java.util.ArrayList;

public final class EventStore {

    public static volatile EventStore instance;
    public EventDbHelper helper;

    /**
     * Requires helper to be set: a null helper throws NullPointerException, which the
     * SQLiteException catch does not absorb.
     */
    public final ArrayList<EventRecord> queryAll() {
        EventDbHelper helper = this.helper;
        ArrayList<EventRecord> list = new ArrayList<>();
        Cursor cursor = null;
        SQLiteDatabase database = null;
        try {
            database = helper.getWritableDatabase();
            cursor = database.rawQuery(decode("") + helper.tableName, null);
            // An empty table skips the loop and yields an empty list.
            if (cursor.moveToFirst()) {
                do {
                    // Columns are looked up by name on every row, so the select's column order
                    // does not matter.
                    int id = cursor.getInt(cursor.getColumnIndex(EventDbHelper.COLUMN_ID));
                    String eventName = cursor.getString(cursor.getColumnIndex(EventDbHelper.COLUMN_EVENT_NAME));
                    String packageName = cursor.getString(cursor.getColumnIndex(EventDbHelper.COLUMN_PACKAGE_NAME));
                    String deviceId = cursor.getString(cursor.getColumnIndex(EventDbHelper.COLUMN_DEVICE_ID));
                    String sessionId = cursor.getString(cursor.getColumnIndex(EventDbHelper.COLUMN_SESSION_ID));
                    long timestamp = cursor.getLong(cursor.getColumnIndex(EventDbHelper.COLUMN_TIMESTAMP));
                    String properties = cursor.getString(cursor.getColumnIndex(EventDbHelper.COLUMN_PROPERTIES));
                    list.add(new EventRecord(id, eventName, packageName, deviceId, sessionId, timestamp, properties));
                } while (cursor.moveToNext());
            }
        } catch (SQLiteException ignored) {
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            if (database != null) {
                database.close();
            }
        }
        return list;
    }
}
