/*
 * Builds the stages of a workout in which each exercise runs all its cycles in one stage. The
 * workout opens with a start announcement and countdown. Then each series gets its start, the six
 * exercises with a cycle rest between them, and its end. A closing announcement ends the workout.
 */
package app.workout.model;

import android.content.Context;

import app.net.FlaggedFileScanner;

import com.drabedex.a6w.database.WorkoutPropertiesDb;

/**
 * Workout type 0: in each series every exercise runs all its repetitions (cycles) in one stage,
 * and the cycle rest lies between the exercises.
 */
public final class FirstSystemWorkout extends Workout {
	public FirstSystemWorkout(FlaggedFileScanner options, int day, Context context, WorkoutPropertiesDb properties, int series, int cycles) {
		super(options, day, context, properties, series, cycles);
	}

	@Override
	public final void addStages(Context context) {
		addStart(context);
		for (int s = 1; s <= series; s++) {
			addSeriesStart(s, context);
			for (int exercise = 1; exercise <= 6; exercise++) {
				addExercise(exercise, cycles, context);
				// No rest follows exercise 6, because the series end and series rest come next.
				// The break's stage is exercise + 1, so its screen shows the exercise that comes
				// after it.
				if (exercise < 6)
					addBreak(properties.getCycleRestTime(), exercise + 1);
			}
			addSeriesEnd(s, context);
		}
		addEnd(context);
	}
}
