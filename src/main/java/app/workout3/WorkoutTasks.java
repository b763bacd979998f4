/*
 * Background tasks for the workout screens: each nested class extends ServiceAccessBase, casts the
 * argument of process(Object) to the type it needs and works through the DAOs of getDataService().
 * The tasks read and write plans, levels, workouts, history entries and their photos, and hand
 * multi-row inserts and deletes to the callables in this package via callBatchTasks.
 * PlanCreateTask and PlanSelectTask rewrite the current flag on every plan so at most one plan is
 * current afterwards. HistoryAddTask, HistorySaveTask and HistorySyncTask submit a GoogleFitSync
 * when the "acp" preference is on. Writers mostly return Boolean.TRUE; readers return the loaded
 * objects or lists.
 */
package app.workout3;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.os.Bundle;
import android.os.Environment;
import android.preference.PreferenceManager;

import androidx.activity.AppHelper;

import com.drabedex.a6w.database.WorkoutDb;
import com.drabedex.a6w.database.WorkoutHistoryDb;
import com.drabedex.a6w.database.WorkoutHistoryPhotoDb;
import com.drabedex.a6w.database.WorkoutHistoryUpdate;
import com.drabedex.a6w.database.WorkoutLevelDb;
import com.drabedex.a6w.database.WorkoutPlanDb;
import com.drabedex.a6w.database.WorkoutPropertiesDb;
import com.drabedex.a6w.database.service.DataService;
import com.drabedex.a6w.fragment.history.WorkoutPlanHistory;
import com.j256.ormlite.dao.RuntimeExceptionDao;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import analytics2.EventLogger;
import app.about.WorkoutProgressFragment;
import app.listeners.ServiceAccessBase;
import app.net.FlaggedFileScanner;
import app.transition.compat.ValueHolder;
import app.workout.db.LevelPair;
import app.workout.db.WorkoutDatabase;
import app.workout.db.WorkoutSession;
import app.workout.db.WorkoutState;
import app.workout5.WorkoutListFragment;
import googlefit.GoogleFitSync;
import app.workout.model.FirstSystemWorkout;
import app.workout.model.StandardWorkout;
import app.workout.model.Workout;

/**
 * The outer class only forwards its argument to ValueHolder; all work lives in the static nested
 * tasks below.
 */
public final class WorkoutTasks extends ValueHolder {
    public WorkoutTasks(Object obj) {
        super(obj);
    }

    public static final class PlanUpdateTask extends ServiceAccessBase {
        public PlanUpdateTask() {
            super(0);
        }

        @Override
        public final Object process(Object obj) throws Exception {
            // The argument must be a WorkoutPlanDb; the row is rewritten with the object's current
            // field values.
            WorkoutPlanDb workoutPlanDb = (WorkoutPlanDb) obj;
            getDataService().getWorkoutPlanDao().update(workoutPlanDb);
            return Boolean.TRUE;
        }
    }

    public static final class CurrentWorkoutTask extends ServiceAccessBase {
        public CurrentWorkoutTask() {
            super(0);
        }

        @Override
        public final Object process(Object obj) throws Exception {
            // Ignores its argument and returns whatever plan the data service reports as current,
            // which may be null.
            return getDataService().getCurrentWorkout();
        }
    }

    public static final class WorkoutByIdTask extends ServiceAccessBase {
        public WorkoutByIdTask() {
            super(0);
        }

        @Override
        public final Object process(Object obj) throws Exception {
            Integer id = (Integer) obj;
            // A null id throws NullPointerException on unboxing; an id with no row makes ORMLite's
            // queryForId return null.
            return getDataService().getWorkoutDao().queryForId(id.intValue());
        }
    }

    public static final class LevelListTask extends ServiceAccessBase {
        public LevelListTask() {
            super(0);
        }

        @Override
        public final Object process(Object obj) throws Exception {
            Context context = getContext();
            WorkoutDatabase dataService = getDataService();
            // One WorkoutState per non-hidden level is collected here; hidden levels get no entry
            // at all.
            ArrayList<WorkoutState> arrayList = new ArrayList<>();
            List<WorkoutLevelDb> queryForAll = dataService.getWorkoutLevelDao().queryForAll();
            WorkoutPlanDb currentWorkout = dataService.getCurrentWorkout();
            List<WorkoutPlanDb> queryForAll2 = dataService.getWorkoutPlanDao().queryForAll();
            // Longest total duration seen so far among visible levels; it becomes the 100 percent
            // mark for the final loop.
            long j = 0;
            for (WorkoutLevelDb workoutLevelDb : queryForAll) {
                if (!workoutLevelDb.isHidden()) {
                    WorkoutState workoutState = new WorkoutState();
                    workoutState.level = workoutLevelDb;
                    arrayList.add(workoutState);
                    FlaggedFileScanner flaggedFileScanner = new FlaggedFileScanner(0);
                    WorkoutPropertiesDb workoutProperties = workoutLevelDb.getWorkoutProperties();
                    Workout workout;
                    if (workoutProperties.useFirstWorkoutSystem()) {
                        // Every level is measured on the same fixed workout: 4, 3 and 6 fill the
                        // slots that PlanWorkoutsTask fills with day, series and cycles, so
                        // durations differ only by the level's properties.
                        FirstSystemWorkout firstSystemWorkout = new FirstSystemWorkout(flaggedFileScanner, 4, context, workoutProperties, 3, 6);
                        firstSystemWorkout.init(context);
                        firstSystemWorkout.calculate(context);
                        workout = firstSystemWorkout;
                    } else {
                        StandardWorkout standardWorkout = new StandardWorkout(flaggedFileScanner, 4, context, workoutProperties, 3, 6);
                        standardWorkout.init(context);
                        standardWorkout.calculate(context);
                        workout = standardWorkout;
                    }
                    long d = workout.totalDuration;
                    workoutState.elapsed = d;
                    if (d > j) {
                        j = d;
                    }
                    workoutState.startTime = workout.exerciseTime;
                    workoutState.endTime = workout.restTime;
                    // With no current plan, enabled is left untouched; otherwise it is true only
                    // for the level the current plan uses, compared by id.
                    if (currentWorkout != null) {
                        workoutState.enabled = workoutLevelDb.getId() == currentWorkout.getWorkoutLevel().getId();
                    }
                    // paused marks a level used by at least one completed plan; the scan stops at
                    // the first match.
                    for (WorkoutPlanDb workoutPlanDb : queryForAll2) {
                        if (workoutPlanDb.isCompleted() && workoutLevelDb.getId() == workoutPlanDb.getWorkoutLevel().getId()) {
                            workoutState.paused = true;
                            break;
                        }
                    }
                }
            }
            // Share of each level's time relative to the longest level
            for (WorkoutState workoutState2 : arrayList) {
                // Example: longest level 1,200,000 ms and this level 900,000 ms give round(75.0) =
                // 75. When the longest duration is 0, 0/0 yields NaN and Math.round turns it into
                // 0.
                workoutState2.state = (int) Math.round((((double) workoutState2.elapsed) / ((double) j)) * 100.0d);
            }
            return arrayList;
        }
    }

    public static final class LevelSaveTask extends ServiceAccessBase {
        public LevelSaveTask() {
            super(0);
        }

        @Override
        public final Object process(Object obj) throws Exception {
            // Saves the edited level held in level. If original was the level of the current plan,
            // the plan is moved onto the new level.
            LevelPair levelPair = (LevelPair) obj;
            WorkoutLevelDb workoutLevelDb = levelPair.level;
            WorkoutPropertiesDb workoutProperties = workoutLevelDb.getWorkoutProperties();
            // Properties are written before the level that holds them, and createOrUpdate inserts
            // new objects or updates existing ones, so the same task serves both adding and
            // editing.
            getDataService().getWorkoutPropertiesDao().createOrUpdate(workoutProperties);
            getDataService().getWorkoutLevelDao().createOrUpdate(workoutLevelDb);
            // Without an original level nothing else changes; only the current plan is checked, so
            // other plans on the original level keep it.
            if (levelPair.original != null) {
                WorkoutPlanDb currentWorkout = getDataService().getCurrentWorkout();
                if (currentWorkout != null && currentWorkout.getWorkoutLevel().getId() == levelPair.original.getId()) {
                    RuntimeExceptionDao<WorkoutPlanDb, Integer> workoutPlanDao = getDataService().getWorkoutPlanDao();
                    currentWorkout.setWorkoutLevel(workoutLevelDb);
                    workoutPlanDao.update(currentWorkout);
                }
            }
            return Boolean.TRUE;
        }
    }

    public static final class PlanCreateTask extends ServiceAccessBase {
        public PlanCreateTask() {
            super(0);
        }

        @Override
        public final Object process(Object obj) throws Exception {
            // Creates a new plan for the given level and makes it the only current plan.
            WorkoutLevelDb workoutLevelDb = (WorkoutLevelDb) obj;
            RuntimeExceptionDao<WorkoutPlanDb, Integer> workoutPlanDao = ((DataService) service).appInstance.getWorkoutPlanDao();
            // Every existing plan is cleared of the current flag first, one update per plan, so
            // only the new plan is current afterwards.
            for (WorkoutPlanDb workoutPlanDb : workoutPlanDao.queryForAll()) {
                workoutPlanDb.setCurrent(false);
                workoutPlanDao.update(workoutPlanDb);
            }
            WorkoutPlanDb createEmpty = WorkoutPlanDb.createEmpty();
            createEmpty.setWorkoutLevel(workoutLevelDb);
            createEmpty.setCurrent(true);
            // The plan row is created before WorkoutInsertCall inserts its workouts, all in one
            // batch call on the workout DAO.
            getDataService().getWorkoutPlanDao().create(createEmpty);
            RuntimeExceptionDao<WorkoutDb, Integer> workoutDao = getDataService().getWorkoutDao();
            workoutDao.callBatchTasks(new WorkoutInsertCall(createEmpty, workoutDao));
            Context context = getContext();
            String name = workoutLevelDb.getLevel().name();
            Bundle bundle = androidx.datastore.preferences.protobuf.e_2.bundleOf("parameter", name);
            // The event name becomes "cx_create_workout_plan", with the level's enum name as the
            // "parameter" value.
            EventLogger.logEvent(context, "cx_" + "Create workout plan".replace(" ", "_").toLowerCase(), bundle);
            AppHelper.log("Create workout plan: " + name);
            // Returns the newly created plan instead of Boolean.TRUE.
            return createEmpty;
        }
    }

    public static final class HistorySaveTask extends ServiceAccessBase {
        public HistorySaveTask() {
            super(0);
        }

        @Override
        public final Object process(Object obj) throws Exception {
            // Saves an edited history entry and applies its photo change: removing all photo rows,
            // or copying a new picture in and making it the entry's single photo row.
            WorkoutHistoryUpdate update = (WorkoutHistoryUpdate) obj;
            WorkoutDatabase dataService = getDataService();
            RuntimeExceptionDao<WorkoutHistoryDb, Integer> workoutHistoryDao = dataService.getWorkoutHistoryDao();
            WorkoutHistoryDb workoutHistoryDb = update.workoutHistory;
            // The history is written before any photo row is created for it.
            workoutHistoryDao.createOrUpdate(workoutHistoryDb);
            RuntimeExceptionDao<WorkoutHistoryPhotoDb, Integer> workoutHistoryPhotoDao = dataService.getWorkoutHistoryPhotoDao();
            // photoRemoved wins over a supplied file; only photo rows are deleted here, and only
            // when the entry has some.
            if (update.photoRemoved) {
                if (workoutHistoryDb.hasPhotos()) {
                    workoutHistoryPhotoDao.delete(workoutHistoryDb.getPhotos());
                }
            } else if (update.file != null && update.file.exists()) {
                String str = WorkoutProgressFragment.appFolderName;
                File file = new File(Environment.getExternalStoragePublicDirectory("Pictures"), WorkoutProgressFragment.appFolderName);
                // Path of the temporary camera picture; the source file is deleted only when it is
                // this exact file.
                File file2 = new File(file, "a6w_pro_photo_tmp.jpg");
                File file3 = update.file;
                File photoFile = WorkoutProgressFragment.createPhotoFile(update.workoutHistory);
                FileInputStream fileInputStream = null;
                FileOutputStream fileOutputStream = null;
                boolean copied = false;
                // Copy the picked photo into the app's photo file
                try {
                    // The target is created if missing, then the whole source is copied channel to
                    // channel; copied is set only after transferTo returns.
                    if (photoFile.exists() || photoFile.createNewFile()) {
                        fileInputStream = new FileInputStream(file3);
                        fileOutputStream = new FileOutputStream(photoFile);
                        FileChannel channel = fileInputStream.getChannel();
                        channel.transferTo(0, channel.size(), fileOutputStream.getChannel());
                        copied = true;
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                } finally {
                    AppHelper.closeQuietly(fileInputStream);
                    AppHelper.closeQuietly(fileOutputStream);
                }
                if (copied) {
                    // The temporary camera file is no longer needed once copied
                    if (file2.equals(file3)) {
                        file3.delete();
                    }
                    Context context = getContext();
                    // The new file is handed to the media scanner; MediaScanListener ignores the
                    // result.
                    MediaScannerConnection.scanFile(context, new String[]{photoFile.getPath()}, (String[]) null, new MediaScanListener());
                } else {
                    // A failed copy clears photoFile, which skips the database changes below.
                    photoFile = null;
                }
                if (photoFile != null) {
                    // Old photo rows are deleted before the new one is created, so after a
                    // successful copy the entry has exactly one photo row.
                    if (workoutHistoryDb.hasPhotos()) {
                        workoutHistoryPhotoDao.delete(workoutHistoryDb.getPhotos());
                    }
                    // The photo row stores the current time in milliseconds and the copied file's
                    // absolute path.
                    WorkoutHistoryPhotoDb workoutHistoryPhotoDb = new WorkoutHistoryPhotoDb(System.currentTimeMillis(), photoFile.getAbsolutePath());
                    workoutHistoryPhotoDb.setWorkoutHistory(workoutHistoryDb);
                    workoutHistoryPhotoDao.create(workoutHistoryPhotoDb);
                }
            }
            // When the "acp" preference is on (default off), this one entry is submitted through
            // dataSync as a GoogleFitSync; the context is cast to DataService to reach the
            // activity.
            if (PreferenceManager.getDefaultSharedPreferences(getContext()).getBoolean("acp", false)) {
                ArrayList<WorkoutHistoryDb> arrayList = new ArrayList<>(1);
                arrayList.add(workoutHistoryDb);
                GoogleFitSync googleFitSync = new GoogleFitSync(arrayList, ((DataService) getContext()).dataState.intentManager.activity);
                ((DataService) service).dataSync.submit(googleFitSync);
            }
            // Runs after every write in this task, including the photo rows.
            getDataService().clearObjectCache();
            return Boolean.TRUE;
        }
    }

    public static final class HistoryAddTask extends ServiceAccessBase {
        public HistoryAddTask() {
            super(0);
        }

        @Override
        public final Object process(Object obj) throws Exception {
            // Records a finished workout: its properties, the history entry, the workout row and
            // possibly the plan's progress are written in that order.
            WorkoutHistoryDb workoutHistoryDb = (WorkoutHistoryDb) obj;
            WorkoutDatabase dataService = getDataService();
            RuntimeExceptionDao<WorkoutHistoryDb, Integer> workoutHistoryDao = dataService.getWorkoutHistoryDao();
            RuntimeExceptionDao<WorkoutDb, Integer> workoutDao = dataService.getWorkoutDao();
            RuntimeExceptionDao<WorkoutPropertiesDb, Integer> workoutPropertiesDao = dataService.getWorkoutPropertiesDao();
            WorkoutPropertiesDb workoutProperties = workoutHistoryDb.getWorkoutProperties();
            // Properties are inserted with create, not createOrUpdate, so each call adds a new
            // properties row for this entry.
            if (workoutProperties != null) {
                workoutPropertiesDao.create(workoutProperties);
            }
            workoutHistoryDao.create(workoutHistoryDb);
            WorkoutDb workout = workoutHistoryDb.getWorkout();
            workoutDao.update(workout);
            WorkoutPlanDb workoutPlan = workout.getWorkoutPlan();
            // The plan advances only when this is the next day in sequence. Example: current index
            // 4 and a finished day index of 5 set the index to 5; repeating day 3 or jumping to 7
            // leaves it.
            if (workout.getDayIndex() == workoutPlan.getCurrentWorkoutIndex() + 1) {
                workoutPlan.setCurrentWorkout(workout.getDayIndex());
                dataService.getWorkoutPlanDao().update(workoutPlan);
            }
            // Same optional single-entry sync as HistorySaveTask; unlike that task, no object
            // cache is cleared here.
            if (PreferenceManager.getDefaultSharedPreferences(getContext()).getBoolean("acp", false)) {
                ArrayList<WorkoutHistoryDb> arrayList = new ArrayList<>(1);
                arrayList.add(workoutHistoryDb);
                GoogleFitSync googleFitSync = new GoogleFitSync(arrayList, ((DataService) getContext()).dataState.intentManager.activity);
                ((DataService) service).dataSync.submit(googleFitSync);
            }
            return Boolean.TRUE;
        }
    }

    public static final class HistorySyncTask extends ServiceAccessBase {
        public HistorySyncTask() {
            super(0);
        }

        @Override
        public final Object process(Object obj) throws Exception {
            // With the preference off nothing is sent; otherwise every stored history entry goes
            // into one GoogleFitSync. Either way the result is Boolean.TRUE.
            if (PreferenceManager.getDefaultSharedPreferences(getContext()).getBoolean("acp", false)) {
                List<WorkoutHistoryDb> queryForAll = getDataService().getWorkoutHistoryDao().queryForAll();
                GoogleFitSync googleFitSync = new GoogleFitSync(queryForAll, ((DataService) getContext()).dataState.intentManager.activity);
                ((DataService) service).dataSync.submit(googleFitSync);
            }
            return Boolean.TRUE;
        }
    }

    public static final class LevelHideTask extends ServiceAccessBase {
        public LevelHideTask() {
            super(0);
        }

        @Override
        public final Object process(Object obj) throws Exception {
            WorkoutLevelDb workoutLevelDb = (WorkoutLevelDb) obj;
            RuntimeExceptionDao<WorkoutLevelDb, Integer> workoutLevelDao = getDataService().getWorkoutLevelDao();
            // Hiding keeps the level row; LevelListTask then skips it, and createOrUpdate inserts
            // it if it was never saved.
            workoutLevelDb.setHidden(true);
            workoutLevelDao.createOrUpdate(workoutLevelDb);
            return Boolean.TRUE;
        }
    }

    public static final class PlanWorkoutsTask extends ServiceAccessBase {
        public PlanWorkoutsTask() {
            super(0);
        }

        @Override
        public final Object process(Object obj) throws Exception {
            Integer id = (Integer) obj;
            // Opened without a plan id (from the drawer), the list shows the current plan, if any.
            WorkoutPlanDb workoutPlanDb = id == null ? getDataService().getCurrentWorkout() : getDataService().getWorkoutPlanDao().queryForId(id);
            // No plan for the id, or no current plan, returns null rather than an empty list.
            if (workoutPlanDb == null) return null;
            ArrayList<WorkoutSession> arrayList = new ArrayList<>();
            FlaggedFileScanner flaggedFileScanner = new FlaggedFileScanner(0);
            Context context = getContext();
            // Session of the previous workout in plan order, used to detect runs of equal series
            // and cycles.
            WorkoutSession workoutSession = null;
            for (WorkoutDb workoutDb : workoutPlanDb.getWorkouts()) {
                WorkoutSession workoutSession2 = new WorkoutSession();
                // These starting values are overwritten in both branches below.
                workoutSession2.timeMillis = -1;
                workoutSession2.count = 0;
                workoutSession2.workout = workoutDb;
                WorkoutDb workoutDb2 = workoutSession == null ? null : workoutSession.workout;
                // Consecutive days with the same series and cycles share the computed time
                if (workoutDb2 != null && workoutDb2.getSeries() == workoutDb.getSeries() && workoutDb2.getCycles() == workoutDb.getCycles()) {
                    workoutSession2.timeMillis = workoutSession.timeMillis;
                    workoutSession2.count = workoutSession.count;
                } else {
                    // The day passed to the workout is one-based; within a run of equal series and
                    // cycles only the first day is measured.
                    int day = workoutDb.getDayIndex() + 1;
                    WorkoutPropertiesDb workoutProperties = workoutDb.getWorkoutProperties();
                    int series = workoutDb.getSeries();
                    int cycles = workoutDb.getCycles();
                    Workout workout;
                    if (workoutProperties.useFirstWorkoutSystem()) {
                        FirstSystemWorkout firstSystemWorkout = new FirstSystemWorkout(flaggedFileScanner, day, context, workoutProperties, series, cycles);
                        workout = firstSystemWorkout;
                        firstSystemWorkout.init(context);
                        workout.calculate(context);
                    } else {
                        StandardWorkout standardWorkout = new StandardWorkout(flaggedFileScanner, day, context, workoutProperties, series, cycles);
                        workout = standardWorkout;
                        standardWorkout.init(context);
                        workout.calculate(context);
                    }
                    workoutSession2.timeMillis = workout.totalDuration;
                    // count alternates 0 and 1 between consecutive runs so neighbouring groups
                    // differ. Example: series/cycles A, A, B, C, C give counts 0, 0, 1, 0, 0.
                    if (workoutSession == null || workoutSession.count == 1) {
                        workoutSession2.count = 0;
                    } else {
                        workoutSession2.count = 1;
                    }
                }
                arrayList.add(workoutSession2);
                workoutSession = workoutSession2;
            }
            return arrayList;
        }
    }

    public static final class HistoryLoadTask extends ServiceAccessBase {
        public HistoryLoadTask() {
            super(0);
        }

        @Override
        public final Object process(Object obj) throws Exception {
            Integer id = (Integer) obj;
            WorkoutDatabase dataService = getDataService();
            // The id must name an existing entry: a missing row yields null and the next line
            // throws NullPointerException.
            WorkoutHistoryDb workoutHistoryDb = dataService.getWorkoutHistoryDao().queryForId(id.intValue());
            // Reloads the level's fields from the database before the entry is returned.
            dataService.getWorkoutLevelDao().refresh(workoutHistoryDb.getWorkout().getWorkoutLevel());
            return workoutHistoryDb;
        }
    }

    public static final class PlanListTask extends ServiceAccessBase {
        public PlanListTask() {
            super(0);
        }

        @Override
        public final Object process(Object obj) throws Exception {
            ArrayList arrayList = new ArrayList();
            Context context = getContext();
            for (WorkoutPlanDb workoutPlanDb : getDataService().getWorkoutPlanDao().queryForAll()) {
                // Each plan's title comes from its level via WorkoutListFragment.
                String workoutTitle = WorkoutListFragment.getWorkoutTitle(context, workoutPlanDb.getWorkoutLevel());
                WorkoutPlanHistory workoutPlanHistory = new WorkoutPlanHistory(0);
                // -1 marks the total and last times as unset.
                workoutPlanHistory.totalTime = -1;
                workoutPlanHistory.endTime = -1;
                workoutPlanHistory.plan = workoutPlanDb;
                workoutPlanHistory.name = workoutTitle;
                arrayList.add(workoutPlanHistory);
            }
            // The order is WorkoutPlanHistory's own natural ordering.
            Collections.sort(arrayList);
            return arrayList;
        }
    }

    public static final class PlanSelectTask extends ServiceAccessBase {
        public PlanSelectTask() {
            super(0);
        }

        @Override
        public final Object process(Object obj) throws Exception {
            Integer id = (Integer) obj;
            RuntimeExceptionDao<WorkoutPlanDb, Integer> workoutPlanDao = getDataService().getWorkoutPlanDao();
            // Every plan is rewritten: the plan with the given id becomes current and all others
            // not, so an unknown id leaves no plan current. A null id throws NullPointerException
            // once any plan exists.
            for (WorkoutPlanDb workoutPlanDb : workoutPlanDao.queryForAll()) {
                if (workoutPlanDb.getId() == id.intValue()) {
                    workoutPlanDb.setCurrent(true);
                } else {
                    workoutPlanDb.setCurrent(false);
                }
                workoutPlanDao.update(workoutPlanDb);
            }
            return Boolean.TRUE;
        }
    }

    public static final class PlanDeleteTask extends ServiceAccessBase {
        public PlanDeleteTask() {
            super(0);
        }

        @Override
        public final Object process(Object obj) throws Exception {
            Integer id = (Integer) obj;
            RuntimeExceptionDao<WorkoutDb, Integer> workoutDao = getDataService().getWorkoutDao();
            RuntimeExceptionDao<WorkoutPlanDb, Integer> workoutPlanDao = getDataService().getWorkoutPlanDao();
            RuntimeExceptionDao<WorkoutHistoryDb, Integer> workoutHistoryDao = getDataService().getWorkoutHistoryDao();
            RuntimeExceptionDao workoutHistoryPhotoDao = getDataService().getWorkoutHistoryPhotoDao();
            // An unknown id deletes nothing and returns Boolean.FALSE.
            WorkoutPlanDb workoutPlanDb = workoutPlanDao.queryForId(id);
            if (workoutPlanDb != null) {
                ArrayList arrayList = new ArrayList();
                // Deletion runs from the bottom up: workouts first while collecting their history,
                // then those histories while collecting their photos, then the photo rows, and the
                // plan last.
                workoutDao.callBatchTasks(new WorkoutDeleteCall(workoutPlanDb, arrayList, workoutDao));
                ArrayList arrayList2 = new ArrayList();
                workoutHistoryDao.callBatchTasks(new HistoryPhotoDeleteCall(arrayList, arrayList2, workoutHistoryDao));
                // Photo rows are deleted in one call, skipped when the list is empty.
                if (!arrayList2.isEmpty()) {
                    workoutHistoryPhotoDao.delete(arrayList2);
                }
                workoutPlanDao.delete(workoutPlanDb);
                return Boolean.TRUE;
            }
            return Boolean.FALSE;
        }
    }
}
