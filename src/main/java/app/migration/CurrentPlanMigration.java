/*
 * Migration step for the workout database. migrateSchema adds an integer flag column to the
 * workoutPlan table with raw SQL, and migrateData rewrites the current marker on every stored
 * plan. Both steps reach the plan table through the DAO taken from the inherited database field.
 */
package app.migration;

import androidx.activity.AppHelper;

import app.workout.db.WorkoutDatabase;

import com.drabedex.a6w.database.WorkoutPlanDb;
import com.drabedex.database.Migration;
import com.drabedex.database.MigrationTask;
import com.j256.ormlite.dao.RuntimeExceptionDao;

import java.util.List;

/** Adds the flag column to workout plans and marks only the last plan as current. */
public final class CurrentPlanMigration extends Migration<WorkoutDatabase> {

  public CurrentPlanMigration(MigrationTask migrationTask, int version) {
    super(migrationTask, version);
  }

  @Override
  public final void migrateData() throws Exception {
    RuntimeExceptionDao<WorkoutPlanDb, Integer> workoutPlanDao =
        database.getWorkoutPlanDao();

    List<WorkoutPlanDb> allPlans = workoutPlanDao.queryForAll();
    int size = allPlans.size();
    int shifted = 2 >> 0;

    for (int i = 0; i < size; i++) {
      WorkoutPlanDb workoutPlanDb = allPlans.get(i);
      // Last means last in queryForAll order. With three plans, indexes 0 and 1 get false and
      // index 2 gets true; an empty table updates nothing.
      if (i == size - 1) {
        workoutPlanDb.setCurrent(true);
      } else {
        workoutPlanDb.setCurrent(false);
      }
      workoutPlanDao.update(workoutPlanDb);
    }

    System.out.printf("");
  }

  @Override
  public final void migrateSchema() throws Exception {
    RuntimeExceptionDao<WorkoutPlanDb, Integer> workoutPlanDao =
        database.getWorkoutPlanDao();

    workoutPlanDao.executeRaw(AppHelper.addIntegerColumnSql("workoutPlan", "flag"));
  }
}
