/*
 * Checks the workout database in two states: a first run, which must seed the default levels and
 * properties and hold no plan, and a version-one file, which must be upgraded into current plans
 * and plan days. Every test opens the database through freshDatabase. It clears the cached
 * singletons and then initialises again, so each test reads the file it prepared. The other test
 * classes call it for the same reason.
 */
package app.workout.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.database.sqlite.SQLiteDatabase;

import app.cache.SettingsStore;
import app.db.ConfigPreferences;

import com.drabedex.a6w.database.WorkoutDb;
import com.drabedex.a6w.database.WorkoutLevelDb;
import com.drabedex.a6w.database.WorkoutPlanDb;
import com.drabedex.database.Database;
import com.drabedex.database.DatabaseHelper;

import java.lang.reflect.Field;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The workout database: first-run defaults and the upgrade of an older schema. */
@RunWith(RobolectricTestRunner.class)
public class WorkoutDatabaseTest {

    /**
     * The database the application opens, built anew: the helper and the stores are cached in
     * statics that outlive a Robolectric test.
     */
    public static WorkoutDatabase freshDatabase() throws Exception {
        // Both fields must be nulled before Database.init runs. Otherwise init and getInstance
        // would hand back the object opened by an earlier test, which sits on a file that
        // Robolectric has since replaced.
        for (Field field : new Field[] {WorkoutDatabase.class.getDeclaredField("instance"),
                DatabaseHelper.class.getDeclaredField("defaultHelper")}) {
            field.setAccessible(true);
            // The target is null because both fields are static.
            field.set(null, null);
        }
        SettingsStore.instance = null;
        ConfigPreferences.instance = null;
        Database.init(WorkoutDatabase.class);
        return WorkoutDatabase.getInstance();
    }

    @Test
    public void firstRunHoldsTheFourLevelsOfBothTypesAndNoPlan() throws Exception {
        WorkoutDatabase database = freshDatabase();

        List<WorkoutLevelDb> levels = database.getWorkoutLevelDao().queryForAll();
        // There are 8 rows because there are 4 levels for each of 2 workout types. They are
        // ordered by type, then level, so row 5 is values()[1] of type 1.
        assertEquals(8, levels.size());
        for (int i = 0; i < 8; i++) {
            WorkoutLevelDb level = levels.get(i);
            assertEquals(WorkoutLevel.values()[i % 4], level.getLevel());
            assertEquals(i / 4, level.getWorkoutType());
            assertTrue(level.isDefaultLevel());
        }
        assertEquals(8, database.getWorkoutPropertiesDao().countOf());
        assertEquals(1, database.getWorkoutPropertiesForLevel(WorkoutLevel.LEVEL_MEDIUM).getRestTime());
        // A first run creates no plan row, so there is no current plan to return.
        assertNull(database.getCurrentWorkout());
    }

    @Test
    public void versionOneDatabaseGetsCurrentPlanAndPlanDays() throws Exception {
        // The file name must match the one the helper opens, so the upgrade runs on these tables
        // and not on a new file.
        SQLiteDatabase old = RuntimeEnvironment.getApplication().openOrCreateDatabase("a6w.db", 0, null);
        old.execSQL("CREATE TABLE `workoutProperties` (`seriesRestTime` INTEGER , `cycleRestTime` INTEGER , `exerciseTime` INTEGER , `restTime` INTEGER , `timeToExerciseStart` INTEGER , `workoutType` INTEGER , `exercise135` INTEGER , `exercise5` INTEGER , `id` INTEGER PRIMARY KEY AUTOINCREMENT )");
        old.execSQL("CREATE TABLE `workoutLevel` (`name` VARCHAR , `flag` INTEGER , `workoutProperties` INTEGER , `id` INTEGER PRIMARY KEY AUTOINCREMENT )");
        old.execSQL("CREATE TABLE `workoutPlan` (`workoutLevel` INTEGER , `currentDay` INTEGER , `id` INTEGER PRIMARY KEY AUTOINCREMENT )");
        old.execSQL("CREATE TABLE `workout` (`day` INTEGER , `workoutPlan` INTEGER , `workoutProperties` INTEGER , `id` INTEGER PRIMARY KEY AUTOINCREMENT )");
        old.execSQL("CREATE TABLE `workoutHistory` (`dateStarted` BIGINT , `dateCompleted` BIGINT , `weight` FLOAT , `waist` FLOAT , `workout` INTEGER , `workoutProperties` INTEGER , `id` INTEGER PRIMARY KEY AUTOINCREMENT )");
        old.execSQL("CREATE TABLE `workoutHistoryPhoto` (`photoPath` VARCHAR , `date` BIGINT , `workoutHistory` INTEGER , `id` INTEGER PRIMARY KEY AUTOINCREMENT )");
        // Only one properties row and one level are inserted, both id 1. Both plans point at that
        // level, and the second plan (id 2) is on day 2.
        old.execSQL("INSERT INTO workoutProperties (exerciseTime, restTime) VALUES (3, 2)");
        old.execSQL("INSERT INTO workoutLevel (name, workoutProperties) VALUES ('LEVEL_EASY', 1)");
        old.execSQL("INSERT INTO workoutPlan (workoutLevel, currentDay) VALUES (1, 5), (1, 2)");
        int[] days = {0, 1, 3, 6, 41};
        for (int day : days) {
            old.execSQL("INSERT INTO workout (day, workoutPlan) VALUES (?, 2)", new Object[] {day});
        }
        // The stored version is set to 1, so opening through the helper finds an older schema than
        // the current one.
        old.setVersion(1);
        // The connection is closed so the helper reopens the file itself.
        old.close();

        WorkoutDatabase database = freshDatabase();

        List<WorkoutPlanDb> plans = database.getWorkoutPlanDao().queryForAll();
        assertFalse(plans.get(0).isCurrent());
        // Of the two plans, only the later one (id 2) comes out marked current.
        assertTrue(plans.get(1).isCurrent());
        assertEquals(42, plans.get(0).getDays());
        WorkoutPlanDb current = database.getCurrentWorkout();
        assertEquals(42, current.getDays());
        // The currentDay value of 2 from the old row carries over as the current index.
        assertEquals(2, current.getCurrentWorkoutIndex());
        // series and cycles of days 1, 2, 4, 7 and 42
        int[][] expected = {{1, 6}, {2, 6}, {3, 6}, {3, 8}, {3, 24}};
        List<WorkoutDb> workouts = current.getWorkouts();
        assertEquals(days.length, workouts.size());
        for (int i = 0; i < days.length; i++) {
            // Day indexes stay zero-based. Index 41 is day 42, which gets 3 series of 24 cycles.
            assertEquals(days[i], workouts.get(i).getDayIndex());
            assertEquals(expected[i][0], workouts.get(i).getSeries());
            assertEquals(expected[i][1], workouts.get(i).getCycles());
        }
    }
}
