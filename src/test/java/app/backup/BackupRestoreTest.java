/*
 * Round-trips a backup. The tables and default preferences are filled, BackupTask writes a zip
 * through the content resolver into a local file, the data is changed, and RestoreTask reads the
 * file back, after which the table dump and every preference must equal the earlier state. rows()
 * renders the whole database as one string, so comparing two states takes a single assertion. Both
 * tasks run doInBackground directly on the test thread, and their errorMessage field is read
 * afterwards as the outcome, with an empty string meaning success.
 */
package app.backup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import app.workout.db.WorkoutDatabase;
import app.workout.db.WorkoutDatabaseTest;
import app.workout.db.WorkoutLevel;
import app.workout3.WorkoutTasks;

import com.drabedex.a6w.database.WorkoutHistoryDb;
import com.drabedex.a6w.database.WorkoutPlanDb;
import com.drabedex.a6w.database.service.DataService;
import com.drabedex.database.DatabaseTable;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.ref.WeakReference;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A backup zip written by BackupTask and read back by RestoreTask. */
@RunWith(RobolectricTestRunner.class)
public class BackupRestoreTest {
    /**
     * freshDatabase gives each test an empty database, so row ids and dumps start from the same
     * state.
     */
    private WorkoutDatabase database;
    private FragmentActivity activity;
    private DataService service;
    private SharedPreferences prefs;

    @Before
    public void setUp() throws Exception {
        database = WorkoutDatabaseTest.freshDatabase();
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The service is only created, not started; the create and history tasks write through it.
        service = Robolectric.buildService(DataService.class).create().get();
        prefs = PreferenceManager.getDefaultSharedPreferences(activity);
    }

    /** A plan on the given level with its first day done. */
    private void planWithHistory(WorkoutLevel level) throws Exception {
        WorkoutTasks.PlanCreateTask create = new WorkoutTasks.PlanCreateTask();
        create.service = service;
        // process returns an untyped result, which here is the stored plan with its generated
        // days, built from the properties of the given level.
        WorkoutPlanDb plan = (WorkoutPlanDb) create.process(database.getWorkoutPropertiesForLevel(level));
        // The constructor values are fixed, so two dumps of the same state compare equal.
        WorkoutHistoryDb entry = new WorkoutHistoryDb(1000, 5000, 70.5f, 80, null);
        // The history entry is attached to the plan's first day, which is what "first day done"
        // refers to.
        entry.setWorkout(plan.getWorkouts().get(0));
        WorkoutTasks.HistoryAddTask add = new WorkoutTasks.HistoryAddTask();
        add.service = service;
        add.process(entry);
    }

    /** Every row of every table, in id order. */
    private String rows() {
        StringBuilder out = new StringBuilder();
        for (DatabaseTable table : database.getTables()) {
            // Ordering by id keeps the dump independent of how rows are stored, but it needs every
            // table to have an id column, or the query fails.
            try (Cursor cursor = database.getReadableDatabase().rawQuery("SELECT * FROM `" + table.tableName + "` ORDER BY id", null)) {
                // The row count follows the table name, so two dumps already differ when a table
                // has lost rows. Null columns come out as the text "null" through
                // StringBuilder.append.
                out.append(table.tableName).append(cursor.getCount()).append('\n');
                while (cursor.moveToNext()) {
                    for (int i = 0; i < cursor.getColumnCount(); i++)
                        out.append(cursor.getColumnName(i)).append('=').append(cursor.getString(i)).append(' ');
                    out.append('\n');
                }
            }
        }
        return out.toString();
    }

    private String restore(File file) {
        RestoreTask task = new RestoreTask();
        // The task reaches the activity only through this weak reference; the test's activity
        // field holds it strongly, so it stays reachable while the task runs.
        task.fragmentRef = new WeakReference<>(activity);
        task.doInBackground(Uri.fromFile(file));
        // doInBackground has already finished at this point, so errorMessage holds its outcome:
        // empty on success, the failure text otherwise.
        return task.errorMessage;
    }

    @Test
    public void restoreGivesBackTheRowsAndSettingsOfTheBackup() throws Exception {
        planWithHistory(WorkoutLevel.LEVEL_EASY);
        // A string, an int and a boolean are set so that the restore has to bring back each
        // preference type.
        prefs.edit().putString("KEY_WeightUnit2", "1").putInt("abs_3_hour_", 7).putBoolean("aca", false)
                .putString("f", "custom").putInt("u", 4).commit();
        String backedUp = rows();
        // the backup goes to the media store; this file stands behind the entry it inserts
        File zip = new File(activity.getFilesDir(), "backup.dat");
        // The uri has to match the entry that the backup's media store insert returns, or the
        // written zip would not reach this file.
        shadowOf(activity.getContentResolver()).registerOutputStream(
                Uri.parse(MediaStore.Files.getContentUri("external") + "/1"), new FileOutputStream(zip));
        BackupTask backup = new BackupTask(activity);
        backup.doInBackground();
        // The empty message is checked before anything changes, so a failing restore can't be
        // blamed on a bad backup.
        assertEquals("", backup.errorMessage);

        // A second plan on another level, together with new preference values, makes the live
        // state differ; the assertNotEquals proves that the restore then has something to undo.
        planWithHistory(WorkoutLevel.LEVEL_HARD);
        prefs.edit().putString("KEY_WeightUnit2", "0").putInt("abs_3_hour_", 9).putBoolean("aca", true)
                .putString("f", "other").putInt("u", 1).commit();
        assertNotEquals(backedUp, rows());

        assertEquals("", restore(zip));
        assertEquals(backedUp, rows());
        // After the restore the current plan is the easy one again, with index 0, so the later
        // hard plan is gone and not only added to.
        assertEquals(WorkoutLevel.LEVEL_EASY, database.getCurrentWorkout().getWorkoutLevel().getLevel());
        assertEquals(0, database.getCurrentWorkout().getCurrentWorkoutIndex());
        assertEquals("1", prefs.getString("KEY_WeightUnit2", null));
        assertEquals(7, prefs.getInt("abs_3_hour_", 0));
        assertFalse(prefs.getBoolean("aca", true));
        assertEquals("custom", prefs.getString("f", null));
        assertEquals(4, prefs.getInt("u", 0));
    }

    @Test
    public void restoreOfAFileThatIsNoZipFailsAndLeavesTheTables() throws Exception {
        planWithHistory(WorkoutLevel.LEVEL_MEDIUM);
        String before = rows();
        File file = new File(activity.getFilesDir(), "broken.dat");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Valid JSON text but not a zip, so the restore has to fail while unpacking, before it
            // touches any table.
            out.write("[{\"id\":1}]".getBytes());
        }

        assertEquals("Can't extract zip backup file", restore(file));
        // The dump is unchanged, which shows a failed restore leaves the existing rows in place.
        assertEquals(before, rows());
    }

    /** A media store that makes no entry for an insert. */
    public static class FullMediaStore extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) { return null; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    @Test
    public void aBackupThatGetsNoMediaStoreEntryFails() {
        Robolectric.buildContentProvider(FullMediaStore.class).create(MediaStore.AUTHORITY);
        BackupTask backup = new BackupTask(activity);
        backup.doInBackground();
        // Only a non-empty message is required; its exact text is not checked.
        assertFalse(TextUtils.isEmpty(backup.errorMessage));
    }
}
