/*
 * Runs plan and history tasks the way the screens do. A task is made by the home activity's
 * stateHelper, a listener records its result, and the run is settled before the result is read.
 * Each test starts a fresh database and home, and results keeps every result in order.
 * assertWizardDays is public and static so other tests can check the default 42-day layout.
 */
package app.workout3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.launch.AppStart;
import app.request.TaskListener;
import app.workout.db.WorkoutDatabase;
import app.workout.db.WorkoutDatabaseTest;
import app.workout.db.WorkoutLevel;

import com.drabedex.a6w.database.WorkoutDb;
import com.drabedex.a6w.database.WorkoutHistoryDb;
import com.drabedex.a6w.database.WorkoutPlanDb;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Plan and history tasks as the screens run them: made by the home's stateHelper, run in the data service. */
@RunWith(RobolectricTestRunner.class)
public class WorkoutTasksTest {
    private WorkoutDatabase database;
    private AppStart start;
    /**
     * Results keep building up across calls, and run returns only the newest.
     */
    private final List<Object> results = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        database = WorkoutDatabaseTest.freshDatabase();
        start = new AppStart();
        start.startHome();
    }

    private Object run(Class task, Object param) {
        TaskListener handle = start.home.helper.stateHelper.create(task);
        // The listener is registered before execute so the result has somewhere to go when the
        // task finishes.
        handle.submit((p, result) -> results.add(result));
        handle.execute(param);
        // Settling lets the task finish and report. Without it the list could be empty, and
        // get(size - 1) would throw at index -1.
        start.settle();
        return results.get(results.size() - 1);
    }

    private WorkoutPlanDb createPlan(WorkoutLevel level) {
        return (WorkoutPlanDb) run(WorkoutTasks.PlanCreateTask.class, database.getWorkoutPropertiesForLevel(level));
    }

    @Test
    public void newPlanHas42DaysAndIsTheOnlyCurrentOne() {
        WorkoutPlanDb first = createPlan(WorkoutLevel.LEVEL_EASY);
        WorkoutPlanDb second = createPlan(WorkoutLevel.LEVEL_HARD);

        assertEquals(2, database.getWorkoutPlanDao().countOf());
        // The first plan is read again by id because the object returned at creation still holds
        // the flag it had then.
        assertFalse(database.getWorkoutPlanDao().queryForId(first.getId()).isCurrent());
        WorkoutPlanDb current = database.getCurrentWorkout();
        assertEquals(second.getId(), current.getId());
        assertEquals(WorkoutLevel.LEVEL_HARD, current.getWorkoutLevel().getLevel());
        assertWizardDays(current);
    }

    /** The 42 days that the wizard's plan has with the reminder on, its default. */
    public static void assertWizardDays(WorkoutPlanDb plan) {
        assertEquals(42, plan.getDays());
        List<WorkoutDb> days = plan.getWorkouts();
        assertEquals(42, days.size());
        // The first four days have 1, 2, 2, 3 series of 6 cycles. The last day, index 41, has 3 ×
        // 24.
        int[][] seriesAndCycles = {{1, 6}, {2, 6}, {2, 6}, {3, 6}};
        for (int day = 0; day < 4; day++) {
            assertEquals(day, days.get(day).getDayIndex());
            assertEquals(seriesAndCycles[day][0], days.get(day).getSeries());
            assertEquals(seriesAndCycles[day][1], days.get(day).getCycles());
        }
        assertEquals(3, days.get(41).getSeries());
        assertEquals(24, days.get(41).getCycles());
    }

    @Test
    public void historyMovesTheCurrentDayOnlyForTheNextDay() {
        createPlan(WorkoutLevel.LEVEL_MEDIUM);
        List<WorkoutDb> days = database.getCurrentWorkout().getWorkouts();
        long properties = database.getWorkoutPropertiesDao().countOf();
        // Trace: finishing day 0, then day 2, then day 0 again leaves the index at 0. Only the
        // fourth entry, day 1, moves it, to 1.
        int[] done = {0, 2, 0, 1};
        int[] current = {0, 0, 0, 1};
        for (int i = 0; i < done.length; i++) {
            // The entry starts at 1000 and ends at 61000, which gives the 60000 duration checked
            // below.
            WorkoutHistoryDb entry = new WorkoutHistoryDb(1000, 61000, 0, 0, null);
            entry.setWorkout(days.get(done[i]));
            assertEquals(Boolean.TRUE, run(WorkoutTasks.HistoryAddTask.class, entry));
            assertEquals(current[i], database.getCurrentWorkout().getCurrentWorkoutIndex());
        }

        List<WorkoutHistoryDb> history = database.getWorkoutHistoryDao().queryForAll();
        assertEquals(done.length, history.size());
        // Each added entry creates exactly one properties row. The id check below shows that entry
        // 1 points at one of those new rows.
        assertEquals(properties + done.length, database.getWorkoutPropertiesDao().countOf());
        // History comes back in insertion order, so index 1 is the entry for day 2.
        assertEquals(days.get(2).getId(), history.get(1).getWorkout().getId());
        assertEquals(60000, history.get(1).getWorkoutDuration());
        assertTrue(history.get(1).getWorkoutProperties().getId() > properties);
    }
}
