/*
 * Groups the stored workout history into per-day statistics. ComputeStatistics reads every history
 * entry ordered by completion date and walks them once. It starts a new Statistics.Day whenever an
 * entry's start date falls on a different calendar day from the current day's date, so consecutive
 * entries on the same day share one Day. The outer class only passes its value to ValueHolder.
 */
package app.workout3;

import app.listeners.ServiceAccessBase;
import app.text.Length;
import app.text.Weight;
import app.transition.compat.ValueHolder;

import com.drabedex.a6w.database.Statistics;
import com.drabedex.a6w.database.WorkoutHistoryDb;
import com.drabedex.a6w.database.WorkoutHistoryPhotoDb;
import com.j256.ormlite.stmt.QueryBuilder;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;

import task.callback.NullValue;

public final class StatisticsService extends ValueHolder {
    public StatisticsService(Object value) {
        super(value);
    }

    public static final class ComputeStatistics extends ServiceAccessBase {
        public ComputeStatistics() {
            super(0);
        }

        @Override
        public final Object process(Object input) throws Exception {
            NullValue nullValue = (NullValue) input;
            QueryBuilder<WorkoutHistoryDb, Integer> queryBuilder = getDataService().getWorkoutHistoryDao().queryBuilder();
            // Ascending order matters because only consecutive entries are merged; an entry on a
            // date seen earlier, but separated by another day's entry, starts a second Day for
            // that date.
            queryBuilder.orderBy("dateCompleted", true);
            List<WorkoutHistoryDb> query = queryBuilder.query();
            Statistics statistics = new Statistics();
            Statistics.Day day = null;
            Iterator<WorkoutHistoryDb> it = query.iterator();
            while (true) {
                // Reset on every entry; the first entry always starts a Day because day is still
                // null. An empty query returns a Statistics with no days.
                boolean startsNewDay = true;
                if (!it.hasNext()) {
                    return statistics;
                }
                WorkoutHistoryDb next = it.next();
                if (day != null) {
                    long dateStarted = next.getDateStarted();
                    long dayDate = day.date;
                    Calendar workoutCalendar = Calendar.getInstance();
                    workoutCalendar.setTimeInMillis(dateStarted);
                    Calendar dayCalendar = Calendar.getInstance();
                    dayCalendar.setTimeInMillis(dayDate);
                    // Year, month and day of month are compared in the default time zone. A result
                    // of zero means the same calendar day.
                    if ((workoutCalendar.get(Calendar.YEAR) != dayCalendar.get(Calendar.YEAR) ?
                            workoutCalendar.get(Calendar.YEAR) - dayCalendar.get(Calendar.YEAR) :
                            workoutCalendar.get(Calendar.MONTH) != dayCalendar.get(Calendar.MONTH) ?
                                    workoutCalendar.get(Calendar.MONTH) - dayCalendar.get(Calendar.MONTH) :
                                    workoutCalendar.get(Calendar.DAY_OF_MONTH) - dayCalendar.get(Calendar.DAY_OF_MONTH)) == 0)
                        startsNewDay = false;
                }
                // A new Day starts with EMPTY weight and waist and takes the entry's start time as
                // its date, so later entries are compared against the first entry of that day.
                if (startsNewDay) {
                    long newDayStart = next.getDateStarted();
                    Statistics.Day newDay = new Statistics.Day(0);
                    newDay.weight = Weight.EMPTY;
                    newDay.waist = Length.EMPTY;
                    newDay.photoPaths = new ArrayList();
                    newDay.date = newDayStart;
                    statistics.days.add(newDay);
                    day = newDay;
                }
                // Measurements overwrite earlier ones, so the last entry of the day that has a
                // waist, a weight or an existing photo file supplies that value.
                day.photoPaths.add(next);
                if (next.hasWaist())
                    day.waist = next.getWaist();
                if (next.hasWeight())
                    day.weight = next.getWeight();
                if (next.hasPhotos()) {
                    WorkoutHistoryPhotoDb photo = next.getPhoto();
                    if (photo.existsFile())
                        day.filePath = photo.getPhotoFilePath();
                }
            }
        }
    }
}
