/*
 * Runs the wizard's plan action with the reminder off on a fresh database. It checks that the new
 * plan becomes current with 30 days, that the first nine days have exact series and cycles, and
 * that cycles never fall after that.
 */
package app.workout3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.alarm.settings.WizardSettings;
import app.workout.db.WorkoutDatabase;
import app.workout.db.WorkoutDatabaseTest;
import app.workout.db.WorkoutLevel;

import com.drabedex.a6w.database.WorkoutDb;
import com.drabedex.a6w.database.WorkoutPlanDb;
import com.drabedex.a6w.database.service.DataService;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The wizard's plan without the fixed schedule: days fitted to a target duration. */
@RunWith(RobolectricTestRunner.class)
public class CreateWorkoutPlanActionTest {

    @Test
    public void fittedPlanRaisesCyclesTwoDaysPerStepAfterThreeTestDays() throws Exception {
        WorkoutDatabase database = WorkoutDatabaseTest.freshDatabase();
        CreateWorkoutPlanAction action = new CreateWorkoutPlanAction();
        // The action needs a created DataService, so Robolectric builds a real one instead of a
        // stub.
        action.service = Robolectric.buildService(DataService.class).create().get();
        WizardSettings settings = new WizardSettings();
        settings.level = database.getWorkoutPropertiesForLevel(WorkoutLevel.LEVEL_EASY);
        // With the reminder off, the plan has 30 fitted days instead of the 42 that
        // assertWizardDays expects when the reminder is on.
        settings.reminderEnabled = false;
        settings.exerciseSeconds = 30;
        settings.warmupSeconds = 40;
        settings.count = 2;

        WorkoutPlanDb plan = (WorkoutPlanDb) action.process(settings);

        assertEquals(plan.getId(), database.getCurrentWorkout().getId());
        assertEquals(30, plan.getDays());
        List<WorkoutDb> days = database.getCurrentWorkout().getWorkouts();
        assertEquals(30, days.size());
        int[] series = {1, 2, 2, 3, 3, 3, 3, 3, 3};
        // Series rise 1, 2, 2, then stay at 3. Cycles hold at 6 through day 5 and then rise by 2
        // every two days: 8, 8, 10, 10.
        int[] cycles = {6, 6, 6, 6, 6, 8, 8, 10, 10};
        for (int day = 0; day < series.length; day++) {
            assertEquals(series[day], days.get(day).getSeries());
            assertEquals(cycles[day], days.get(day).getCycles());
        }
        for (int day = series.length; day < 30; day++) {
            assertEquals(3, days.get(day).getSeries());
            // Beyond day 9 the test only requires cycles that never decrease, with series fixed at
            // 3.
            assertTrue(days.get(day).getCycles() >= days.get(day - 1).getCycles());
        }
    }
}
