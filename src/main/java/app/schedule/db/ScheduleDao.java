/*
 * Reads one day's row from the SQLite schedule table. open() must run first: it builds a
 * ScheduleDbHelper at schema version 3 and keeps that helper's readable database. Until then
 * database is null and queryDay cannot query. The SQL constants here are the statements the helper
 * runs when it creates or upgrades the table.
 */
package app.schedule.db;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import androidx.datastore.preferences.protobuf.e_2;

import com.drabedex.a6w.dataprovider.ScheduleDbException;

@Deprecated
public final class ScheduleDao {

    public static final String createTableSql = e_2.concat("create table ", "schedule", " (day integer primary key, dateCompleted integer not null, weight integer not null, waist integer not null, photo_path text null, dateStarted integer not null );");
    /**
     * Rows that already exist when this column is added get Long.MIN_VALUE, because SQLite
     * requires a NOT NULL column added by ALTER to have a default.
     */
    public static final String addDateStartedSql = e_2.concat("ALTER TABLE ", "schedule", " ADD COLUMN dateStarted integer not null DEFAULT -9223372036854775808");
    public static final String addPhotoPathSql = e_2.concat("ALTER TABLE ", "schedule", " ADD COLUMN photo_path text null");
    public Context context;
    public SQLiteDatabase database;
    public ScheduleDbHelper helper;

    public final Cursor queryDay(int day) throws ScheduleDbException {
        // Only days 1 through 42 are queried; 0 or 43, for example, throws ScheduleDbException.
        if (day >= 1 && day <= 42) {
            Cursor cursor = this.database.query(true, "schedule", ScheduleColumns.columns, "day = ?", new String[]{Long.toString(day)}, null, null, null, null);
            // On a hit the cursor is returned already on its first row, and the caller must close
            // it; on a miss it is closed here and null is returned.
            if (cursor.moveToFirst()) {
                return cursor;
            }
            cursor.close();
            return null;
        }
        throw new ScheduleDbException(e_2.concat("Schedule day out of range: ", day));
    }

    public final void open() throws SQLException {
        // Version 3 matches the newest step in ScheduleDbHelper.onUpgrade, so opening an older
        // file adds the missing columns.
        ScheduleDbHelper scheduleDbHelper = new ScheduleDbHelper(this.context, "caynaxa6w", null, 3);
        this.helper = scheduleDbHelper;
        this.database = scheduleDbHelper.getReadableDatabase();
    }
}
