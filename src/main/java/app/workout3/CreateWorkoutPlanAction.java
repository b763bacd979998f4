/*
 * Builds a new workout plan from wizard settings and stores it as the only current plan. process
 * clears the current flag on every stored plan and creates the new one. It then fills a day-by-day
 * workout list: fixed per-position values when reminders are on, otherwise three opening days
 * followed by three-series workouts whose cycle count climbs toward a limit found by simulating
 * durations. The list is written in one DAO batch through WorkoutInsertTask, each workout is
 * recalculated to format its duration, and the plan is returned.
 */
package app.workout3;

import app.alarm.settings.WizardSettings;
import app.listeners.ServiceAccessBase;
import app.notification.compat.AppUtils;
import app.net.FlaggedFileScanner;
import app.time.Duration;
import app.workout.model.FirstSystemWorkout;
import app.workout.model.StandardWorkout;
import app.workout.model.Workout;

import android.content.Context;

import com.drabedex.a6w.database.WorkoutDb;
import com.drabedex.a6w.database.WorkoutLevelDb;
import com.drabedex.a6w.database.WorkoutPlanDb;
import com.drabedex.a6w.database.WorkoutPropertiesDb;
import com.drabedex.a6w.database.service.DataService;
import com.j256.ormlite.dao.RuntimeExceptionDao;

import java.util.ArrayList;
import java.util.Iterator;

public final class CreateWorkoutPlanAction extends ServiceAccessBase {
    public CreateWorkoutPlanAction() {
        super(0);
    }

    @Override
    public final Object process(Object settings) throws Exception {
        WizardSettings wizardSettings = (WizardSettings) settings;
        // With reminders on, the plan is always 42 days; exerciseSeconds is read below as the
        // number of days, not as seconds.
        if (wizardSettings.reminderEnabled) {
            wizardSettings.exerciseSeconds = 42;
        }
        RuntimeExceptionDao<WorkoutPlanDb, Integer> workoutPlanDao = ((DataService) this.service).appInstance.getWorkoutPlanDao();
        // Every existing plan is updated so that the one created next is the only plan with
        // current set.
        Iterator<WorkoutPlanDb> it = workoutPlanDao.queryForAll().iterator();
        while (it.hasNext()) {
            WorkoutPlanDb next = it.next();
            next.setCurrent(false);
            workoutPlanDao.update(next);
        }
        WorkoutPlanDb workoutPlanDb = new WorkoutPlanDb();
        workoutPlanDb.setWorkoutLevel(wizardSettings.level);
        workoutPlanDb.setDays(wizardSettings.exerciseSeconds);
        workoutPlanDb.setCurrentWorkout(-1);
        workoutPlanDb.setCurrent(true);
        getDataService().getWorkoutPlanDao().create(workoutPlanDb);
        Context context = getContext();
        ArrayList<WorkoutDb> arrayList = new ArrayList<>();
        int days = wizardSettings.exerciseSeconds;
        int testSeries = 3;
        if (wizardSettings.reminderEnabled) {
            for (int day = 0; day < days; day++) {
                WorkoutDb workoutDb = new WorkoutDb(day);
                int position = day + 1;
                workoutDb.setSeries(AppUtils.getOrientationType(position));
                workoutDb.setCycles(AppUtils.getPaddingForTextSize(position));
                arrayList.add(workoutDb);
            }
        } else {
            int remainingDays = days - testSeries;
            WorkoutLevelDb workoutLevelDb = wizardSettings.level;
            // Compared with workout.totalDuration, which is in milliseconds. For example, 20 becomes
            // 1,200,000.
            long targetDuration = wizardSettings.warmupSeconds * 60000L;
            long previousDuration = 0;
            // Starting at 5 and incrementing first means the first workout simulated has 6 cycles,
            // the same base the schedule uses below; the loop ends only when some cycle count
            // gives a duration above the target.
            int cycles = 5;
            // Raise the cycle count until a three-series workout lasts longer than the target.
            while (true) {
                cycles++;
                FlaggedFileScanner workoutOptions = new FlaggedFileScanner();
                WorkoutPropertiesDb workoutProperties = workoutLevelDb.getWorkoutProperties();
                Workout workout;
                if (workoutProperties.useFirstWorkoutSystem()) {
                    FirstSystemWorkout firstSystemWorkout = new FirstSystemWorkout(workoutOptions, 0, context, workoutProperties, testSeries, cycles);
                    workout = firstSystemWorkout;
                    firstSystemWorkout.init(context);
                    workout.calculate(context);
                } else {
                    StandardWorkout standardSystemWorkout = new StandardWorkout(workoutOptions, 0, context, workoutProperties, testSeries, cycles);
                    standardSystemWorkout.init(context);
                    standardSystemWorkout.calculate(context);
                    workout = standardSystemWorkout;
                }
                long duration = workout.totalDuration;
                if (duration > targetDuration) {
                    int maxCycles = cycles;
                    // Chooses whichever of the last two cycle counts lands closer to the target,
                    // and a tie keeps the longer one. For example, target 1,200,000, previous
                    // 1,150,000 and current 1,300,000 give 50,000 < 100,000, so maxCycles is
                    // cycles - 1.
                    if (Math.abs(targetDuration - previousDuration) < Math.abs(targetDuration - duration))
                        maxCycles = cycles - 1;
                    double cycleRange = (maxCycles - 6);
                    double step = (cycleRange < 4.0d) ? 1.0d : 2.0d;
                    double remaining = remainingDays;
                    // round is how many workouts stay at each cycle level, spreading the remaining
                    // days across the levels from 6 to maxCycles. For example, 30 days and
                    // maxCycles 9 give range 3, step 1 and four levels, and 27 / 4 = 6.75 rounds
                    // to 7.
                    long round = Math.round(remaining / ((cycleRange / step) + 1.0d));
                    long limit;
                    // count caps the workouts per level: 0 allows 6, 2 allows 2, and any other
                    // value allows 4. With count 1, the 7 above becomes 4.
                    switch (wizardSettings.count) {
                        case 0:
                            limit = 6;
                            break;
                        case 1:
                        default:
                            limit = 4;
                            break;
                        case 2:
                            limit = 2;
                            break;
                    }
                    if (round > limit) {
                        round = limit;
                    }
                    int currentCycles = 6;
                    int workoutsAtLevel = 0;
                    // Days 0 to 2 get the same per-position values as the reminder branch. Later
                    // days start at 6 cycles and step up once round workouts have been done at a
                    // level, never beyond maxCycles. Continuing the example, days 3–6 get 6, 7–10
                    // get 7, 11–14 get 8, and 15–29 stay at 9.
                    for (int day = 0; day < days; day++) {
                        if (day < 3) {
                            WorkoutDb workoutDb2 = new WorkoutDb(day);
                            int orientationType = day + 1;
                            workoutDb2.setSeries(AppUtils.getOrientationType(orientationType));
                            workoutDb2.setCycles(AppUtils.getPaddingForTextSize(orientationType));
                            arrayList.add(workoutDb2);
                        } else {
                            if (workoutsAtLevel == round) {
                                double nextCycles = currentCycles + step;
                                // When the next level would pass maxCycles, the counter is not
                                // reset, so it keeps growing past round and the cycle count stays
                                // put for the remaining days.
                                if (nextCycles <= maxCycles) {
                                    currentCycles = (int) nextCycles;
                                    workoutsAtLevel = 0;
                                }
                            }
                            WorkoutDb workoutDb3 = new WorkoutDb(day);
                            workoutDb3.setSeries(3);
                            workoutDb3.setCycles(currentCycles);
                            arrayList.add(workoutDb3);
                            workoutsAtLevel++;
                        }
                    }
                    break;
                }
                previousDuration = duration;
            }
        }
        RuntimeExceptionDao<WorkoutDb, Integer> workoutDao = getDataService().getWorkoutDao();
        // The DAO runs WorkoutInsertTask through callBatchTasks, so all rows for the list are
        // created in one batch call.
        workoutDao.callBatchTasks(new WorkoutInsertTask(arrayList, workoutPlanDb, workoutDao));
        for (WorkoutDb workoutDb4 : arrayList) {
            FlaggedFileScanner workoutOptions = new FlaggedFileScanner();
            Context workoutContext = getContext();
            WorkoutPropertiesDb workoutProperties = wizardSettings.level.getWorkoutProperties();
            int series = workoutDb4.getSeries();
            int workoutCycles = workoutDb4.getCycles();
            Workout workout;
            if (workoutProperties.useFirstWorkoutSystem()) {
                FirstSystemWorkout firstSystemWorkout = new FirstSystemWorkout(workoutOptions, 0, workoutContext, workoutProperties, series, workoutCycles);
                workout = firstSystemWorkout;
                firstSystemWorkout.init(workoutContext);
                workout.calculate(workoutContext);
            } else {
                StandardWorkout standardSystemWorkout = new StandardWorkout(workoutOptions, 0, workoutContext, workoutProperties, series, workoutCycles);
                workout = standardSystemWorkout;
                standardSystemWorkout.init(workoutContext);
                workout.calculate(workoutContext);
            }
            // totalDuration is in milliseconds; dividing by 1000 truncates to whole seconds, so
            // 95,999 becomes 95.
            Duration.formatSeconds((int) (workout.totalDuration / 1000L));
        }
        return workoutPlanDb;
    }
}
