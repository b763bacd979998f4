/*
 * Callable that DefaultDataInitializer passes to callBatchTasks to turn each WorkoutRecord into
 * rows. For every record it builds a WorkoutDb tied to the shared plan, adds it to the plan and
 * inserts it. It then inserts each of its history rows and each history row's photos, so parents
 * are always written before their children. The raw list is cast back when iterating, so an
 * element that is not a WorkoutRecord fails with ClassCastException.
 */
package app.workout.db;

import com.drabedex.a6w.database.WorkoutDb;
import com.drabedex.a6w.database.WorkoutHistoryDb;
import com.drabedex.a6w.database.WorkoutHistoryPhotoDb;
import com.drabedex.a6w.database.WorkoutPlanDb;
import com.j256.ormlite.dao.RuntimeExceptionDao;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import v3.WorkoutRecord;

public final class WorkoutInsertTask implements Callable<Object> {
    public final DefaultDataInitializer owner;
    public final WorkoutPlanDb plan;
    public final RuntimeExceptionDao workoutDao;
    public final List workouts;

    public WorkoutInsertTask(DefaultDataInitializer defaultDataInitializer, ArrayList arrayList, WorkoutPlanDb workoutPlanDb, RuntimeExceptionDao runtimeExceptionDao) {
        this.owner = defaultDataInitializer;
        this.workouts = arrayList;
        this.plan = workoutPlanDb;
        this.workoutDao = runtimeExceptionDao;
    }

    @Override
    public final Object call() throws Exception {
        for (WorkoutRecord workoutRecord : (List<WorkoutRecord>) this.workouts) {
            WorkoutPlanDb workoutPlanDb = this.plan;
            // The same plan object is given to every WorkoutDb and also collects each one through
            // addWorkout.
            WorkoutDb workoutDb = new WorkoutDb(workoutPlanDb, workoutRecord);
            workoutPlanDb.addWorkout(workoutDb);
            this.workoutDao.create(workoutDb);
            if (workoutDb.hasHistory()) {
                // History and photo DAOs are fetched from the owner's database; only the workout
                // DAO is held by the task.
                WorkoutDatabase database = this.owner.database;
                RuntimeExceptionDao<WorkoutHistoryDb, Integer> historyDao = database.getWorkoutHistoryDao();
                for (WorkoutHistoryDb workoutHistoryDb : workoutDb.getHistory()) {
                    historyDao.create(workoutHistoryDb);
                    if (workoutHistoryDb.hasPhotos()) {
                        List<WorkoutHistoryPhotoDb> photoDbList = workoutHistoryDb.getPhotos();
                        RuntimeExceptionDao<WorkoutHistoryPhotoDb, Integer> historyPhotoDao = database.getWorkoutHistoryPhotoDao();
                        for (WorkoutHistoryPhotoDb photoDb : photoDbList) {
                            historyPhotoDao.create(photoDb);
                        }
                    }
                }
            }
        }
        // The batch has no result, so null is returned.
        return null;
    }
}
