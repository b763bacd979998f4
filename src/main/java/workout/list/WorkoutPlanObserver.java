/*
 * Registered by WorkoutListAdapter on its PlanUpdateTask loader; it casts the plan parameter and
 * Boolean result and takes no further action.
 */
package workout.list;

import task.callback.TaskRunner;

import com.drabedex.a6w.database.WorkoutPlanDb;

public final class WorkoutPlanObserver implements TaskRunner.ResultCallback {
    @Override
    public final void onResult(Object obj, Object result) {
        // The update result is not used.
        WorkoutPlanDb workoutPlanDb = (WorkoutPlanDb) obj;
        Boolean success = (Boolean) result;
    }
}
