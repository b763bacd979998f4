/*
 * Builds a first-system day and a standard day from one set of properties, then checks the order
 * of stage codes and the summed times. setUp clears the settings store and writes cue lengths into
 * the "aad" preferences so the durations can be predicted. Each test calls init and then calculate
 * before reading stages or times. The last test also calls load, which lengthens the total. codes
 * joins the stage priorities so a whole stage list can be compared as one string.
 */
package app.workout.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.content.Context;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.base.ItemProvider;
import app.cache.SettingsStore;
import app.net.FlaggedFileScanner;

import com.drabedex.a6w.database.WorkoutPropertiesDb;
import com.drabedex.task.countdown.WorkoutStageIndexOutOfBoundsException;

/** The stage list and times of a day, as the plan screens and the run build it. */
@RunWith(RobolectricTestRunner.class)
public class WorkoutTest {
	public final Context context = RuntimeEnvironment.getApplication();
	public final WorkoutPropertiesDb properties = new WorkoutPropertiesDb();

	@Before
	public void setUp() {
		// The store is cleared so it is rebuilt from the values written below, not kept from
		// another test.
		SettingsStore.instance = null;
		// START 1000, REST 500, CHANGE 500, start of workout 1000; other phrases 0 (end of workout
		// adds 500)
		context.getSharedPreferences("aad", 0).edit().putInt("f", 1000).putInt("g", 500).putInt("aa", 500)
				.putInt("abw", 1000).commit();
		properties.setExerciseTime(1);
		properties.setTimeToExerciseStart(5);
		properties.setCycleRestTime(10);
		properties.setSeriesRestTime(30);
		properties.setExercise135(1);
		properties.setExercise5(1);
	}

	public static String codes(Workout workout) {
		StringBuilder sb = new StringBuilder();
		for (ItemProvider stage : workout.stages)
			sb.append(sb.length() == 0 ? "" : ",").append(stage.getPriority());
		return sb.toString();
	}

	@Test
	public void firstSystemDayRunsEachExerciseThroughItsCycles() {
		properties.setWorkoutType(0);
		Workout workout = new FirstSystemWorkout(new FlaggedFileScanner(0), 5, context, properties, 2, 2);
		workout.init(context);
		workout.calculate(context);
		String series = "19,17,11,18,1,17,12,18,1,17,13,18,1,17,14,18,1,17,15,18,1,17,16,18,20";
		assertEquals("23,1," + series + ",1," + series + ",24", codes(workout));
		// Stage 6 is the first code-1 stage inside the first series, the break after exercise 11.
		assertEquals(2, ((BreakItem) workout.stages.get(6)).stage);
		// exercises 9500 + 4500 + 9500 + 4500 + 6500 + 4500 per series; breaks 5 + 2 * 50 + 30 s
		assertEquals(78000, workout.exerciseTime);
		assertEquals(135000, workout.restTime);
		// The total is 78000 + 135000 = 213000, plus 1000 for the start-of-workout cue and 500 for
		// the end-of-workout cue.
		assertEquals(214500, workout.totalDuration);
	}

	@Test
	public void standardDayRunsTheCyclesThroughAllExercises() throws Exception {
		properties.setWorkoutType(1);
		Workout workout = new StandardWorkout(new FlaggedFileScanner(), 5, context, properties, 1, 2);
		workout.init(context);
		workout.calculate(context);
		String cycle = "21,17,11,18,17,12,18,17,13,18,17,14,18,17,15,18,17,16,18,22";
		assertEquals("23,1,19," + cycle + ",1," + cycle + ",20,24", codes(workout));
		// one repetition each: 4500 + 2000 + 4500 + 2000 + 3500 + 2000 per cycle; breaks 5 + 10 s
		assertEquals(53500, workout.totalDuration);
		// There are 46 stages: 3 opening codes, two cycles of 20, one break between them, and 2
		// closing codes. So 45 is the last valid index, and 46 throws.
		assertEquals(24, workout.getStage(45).getPriority());
		assertThrows(WorkoutStageIndexOutOfBoundsException.class, () -> workout.getStage(46));
	}

	@Test
	public void startingAddsRestAfterEachLastRepetition() {
		Workout workout = new StandardWorkout(new FlaggedFileScanner(), 5, context, properties, 1, 2);
		workout.init(context);
		workout.calculate(context);
		workout.load();
		// load adds 500 of rest after the last repetition of each exercise: 6 exercises × 2 cycles
		// = 12.
		assertEquals(53500 + 12 * 500, workout.totalDuration);
	}
}
