/*
 * Migration step that adds the integer columns numberOfWorkouts to workoutPlan and series and
 * cycles to workout, then fills in values for existing rows. migrateData walks every plan and its
 * workouts. It sets each plan's days to a fixed 42 and derives each workout's series and cycles
 * from its day number.
 */
package app.migration;

import androidx.activity.AppHelper;

import app.workout.db.WorkoutDatabase;

import com.drabedex.a6w.database.WorkoutDb;
import com.drabedex.a6w.database.WorkoutPlanDb;
import com.drabedex.database.Migration;
import com.drabedex.database.MigrationTask;
import com.j256.ormlite.dao.RuntimeExceptionDao;

import java.util.List;

/** Adds the plan days data migration. */
public final class PlanDaysMigration extends Migration<WorkoutDatabase> {

  public PlanDaysMigration(MigrationTask migrationTask, int version) {
    super(migrationTask, version);
  }

  @Override
  public final void migrateData() throws Exception {
    RuntimeExceptionDao<WorkoutPlanDb, Integer> workoutPlanDao =
        database.getWorkoutPlanDao();
    RuntimeExceptionDao<WorkoutDb, Integer> workoutDao =
        database.getWorkoutDao();

    List<WorkoutPlanDb> allPlans = workoutPlanDao.queryForAll();
    for (WorkoutPlanDb workoutPlanDb : allPlans) {
      // Every plan gets the same 42, whatever its number of workouts.
      workoutPlanDb.setDays(42);
      for (WorkoutDb workout : workoutPlanDb.getWorkouts()) {
        // Both lookups take dayIndex plus one, so a workout with index 0 is looked up as 1 and
        // index 5 as 6.
        int dayIndex = workout.getDayIndex();
        workout.setSeries(app.notification.compat.AppUtils.getOrientationType(dayIndex + 1));
        workout.setCycles(app.notification.compat.AppUtils.getPaddingForTextSize(dayIndex + 1));
        // Each workout is saved on its own, before its plan is saved below.
        workoutDao.update(workout);
      }
      workoutPlanDao.update(workoutPlanDb);
    }
  }

  @Override
  public final void migrateSchema() throws Exception {
    RuntimeExceptionDao<WorkoutPlanDb, Integer> workoutPlanDao =
        database.getWorkoutPlanDao();
    RuntimeExceptionDao<WorkoutDb, Integer> workoutDao =
        database.getWorkoutDao();

    workoutPlanDao.executeRaw(
        AppHelper.addIntegerColumnSql("workoutPlan", "numberOfWorkouts"));
    workoutDao.executeRaw(
        AppHelper.addIntegerColumnSql("workout", "series"));
    workoutDao.executeRaw(
        AppHelper.addIntegerColumnSql("workout", "cycles"));
  }
}
