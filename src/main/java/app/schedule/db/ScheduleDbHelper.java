/*
 * Opens the schedule database, creating the table with the full current schema on a new file or
 * adding the columns an older file lacks.
 */
package app.schedule.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

@Deprecated
public final class ScheduleDbHelper extends SQLiteOpenHelper {
    public ScheduleDbHelper(Context context, String name, SQLiteDatabase.CursorFactory cursorFactory, int version) {
        super(context, name, cursorFactory, version);
    }

    @Override
    public final synchronized void close() {
        super.close();
    }

    @Override
    public final void onCreate(SQLiteDatabase db) {
        // A new database gets photo_path and dateStarted straight from createTableSql, so
        // SQLiteOpenHelper does not call onUpgrade for it.
        db.execSQL(ScheduleDao.createTableSql);
    }

    @Override
    public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Add the columns introduced by each later schema version
        if (oldVersion == 1 && newVersion >= 2) {
            db.execSQL(ScheduleDao.addPhotoPathSql);
        }
        // Upgrading from 1 to 3 runs both ALTERs, photo_path first; upgrading from 2 to 3 adds
        // only dateStarted.
        if (oldVersion < 3 && newVersion >= 3) {
            db.execSQL(ScheduleDao.addDateStartedSql);
        }
    }
}
