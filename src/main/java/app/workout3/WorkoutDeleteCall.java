/*
 * Deletes every workout of one plan and collects each workout's history rows into a
 * caller-supplied list, which PlanDeleteTask then hands to HistoryPhotoDeleteCall; it runs inside
 * callBatchTasks.
 */
package app.workout3;

import com.drabedex.a6w.database.WorkoutDb;
import com.drabedex.a6w.database.WorkoutHistoryDb;
import com.drabedex.a6w.database.WorkoutPlanDb;
import com.j256.ormlite.dao.RuntimeExceptionDao;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class WorkoutDeleteCall implements Callable<Object> {
    public final List histories;
    public final WorkoutPlanDb plan;
    public final RuntimeExceptionDao workoutDao;

    public WorkoutDeleteCall(WorkoutPlanDb wpdb, ArrayList arrayList, RuntimeExceptionDao runtimeExceptionDao) {
        this.plan = wpdb;
        this.histories = arrayList;
        this.workoutDao = runtimeExceptionDao;
    }

    @Override
    public final Object call() throws Exception {
        for (WorkoutDb workoutDb : this.plan.getWorkouts()) {
            List<WorkoutHistoryDb> history = workoutDb.getHistory();
            // History is gathered before the workout row is deleted, so the entries are listed for
            // the later history deletion.
            this.histories.addAll(history);
            this.workoutDao.delete(workoutDb);
        }
        return null;
    }
}
