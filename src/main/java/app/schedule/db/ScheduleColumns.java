/*
 * Holds the schedule table's six column names, in the order ScheduleDao queries return them.
 */
package app.schedule.db;

import android.provider.BaseColumns;

@Deprecated
public final class ScheduleColumns implements BaseColumns {
    public static final String[] columns = {"day", "dateCompleted", "weight", "waist", "photo_path", "dateStarted"};
}
