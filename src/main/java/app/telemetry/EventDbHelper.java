/*
 * Opens a SQLite database under a caller-given name and creates one table in it, also named by the
 * caller. The create statement is built by concatenating decoded text around the table name and
 * the seven SQL segment constants, so that text and the segments must stay in this order to form
 * valid SQL.
 */
package app.telemetry;

import util.StringDecoder;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public final class EventDbHelper extends SQLiteOpenHelper {
    public static final String sqlSegment1 = StringDecoder.decode("");
    public static final String sqlSegment2 = StringDecoder.decode("");
    public static final String sqlSegment3 = StringDecoder.decode("");
    public static final String sqlSegment4 = StringDecoder.decode("");
    public static final String sqlSegment5 = StringDecoder.decode("");
    public static final String sqlSegment6 = StringDecoder.decode("");
    public static final String sqlSegment7 = StringDecoder.decode("");
    public static final String COLUMN_ID = StringDecoder.decode("");
    public static final String COLUMN_EVENT_NAME = StringDecoder.decode("");
    public static final String COLUMN_PACKAGE_NAME = StringDecoder.decode("");
    public static final String COLUMN_DEVICE_ID = StringDecoder.decode("");
    public static final String COLUMN_SESSION_ID = StringDecoder.decode("");
    public static final String COLUMN_TIMESTAMP = StringDecoder.decode("");
    public static final String COLUMN_PROPERTIES = StringDecoder.decode("");
    /**
     * Within this class, read only when building the create statement in onCreate.
     */
    public final String tableName;

    public EventDbHelper(Context context, String databaseName, String tableName) {
        // Uses a null cursor factory and schema version 1; SQLiteOpenHelper calls onCreate the
        // first time the database file is created and onUpgrade only when this version number
        // rises.
        super(context, databaseName, null, 1);
        this.tableName = tableName;
    }

    @Override
    public void onCreate(SQLiteDatabase base) {
        // Runs once per new database file, so a table name changed later does not create a second
        // table in an existing file.
        base.execSQL(StringDecoder.decode("") + this.tableName + StringDecoder.decode("") +
                sqlSegment1 + StringDecoder.decode("") + sqlSegment2 + StringDecoder.decode("") +
                sqlSegment3 + StringDecoder.decode("") + sqlSegment4 + StringDecoder.decode("") +
                sqlSegment5 + StringDecoder.decode("") + sqlSegment6 + StringDecoder.decode("") +
                sqlSegment7 + StringDecoder.decode(""));
    }

    @Override
    public void onUpgrade(SQLiteDatabase base, int oldVersion, int newVersion) {
    }
}
