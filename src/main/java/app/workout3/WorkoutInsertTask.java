/*
 * Callable run as one DAO batch: it takes each workout in list order, adds it to the plan, then
 * creates it through the DAO, and returns null. The list is kept by reference, not copied.
 */
package app.workout3;

import com.drabedex.a6w.database.WorkoutDb;
import com.drabedex.a6w.database.WorkoutPlanDb;
import com.j256.ormlite.dao.RuntimeExceptionDao;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class WorkoutInsertTask implements Callable<Object> {
  public final List workouts;

  public WorkoutInsertTask(
      ArrayList workouts, WorkoutPlanDb plan, RuntimeExceptionDao dao) {
    this.workouts = workouts;
    this.plan = plan;
    this.dao = dao;
  }

  @Override
  public final Object call() throws Exception {
    for (WorkoutDb workout : (List<WorkoutDb>) workouts) {
      plan.addWorkout(workout);
      dao.create(workout);
    }
    return null;
  }
  
  public final WorkoutPlanDb plan;
  public final RuntimeExceptionDao dao;
}
