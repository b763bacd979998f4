/*
 * Inserts a row for each workout of a plan through the workout DAO; PlanCreateTask runs it inside
 * callBatchTasks after the plan itself has been created.
 */
package app.workout3;

import com.drabedex.a6w.database.WorkoutDb;
import com.drabedex.a6w.database.WorkoutPlanDb;
import com.j256.ormlite.dao.RuntimeExceptionDao;

import java.util.concurrent.Callable;

public final class WorkoutInsertCall implements Callable<Object> {
    public final WorkoutPlanDb plan;
    public final RuntimeExceptionDao workoutDao;

    public WorkoutInsertCall(WorkoutPlanDb wpdb, RuntimeExceptionDao runtimeExceptionDao) {
        this.plan = wpdb;
        this.workoutDao = runtimeExceptionDao;
    }

    @Override
    public final Object call() throws Exception {
        for (WorkoutDb workoutDb : this.plan.getWorkouts()) {
            this.workoutDao.create(workoutDb);
        }
        return null;
    }
}
