/*
 * Builds the stages of a cycle-by-cycle workout. After the start, each series runs its cycles.
 * Each cycle holds a start cue, one repetition of all six exercises and an end cue. After the
 * cycles come the series end and, once all series are done, the workout end.
 */
package app.workout.model;

import android.content.Context;

import app.net.FlaggedFileScanner;

import com.drabedex.a6w.database.WorkoutPropertiesDb;

/**
 * Workout type 1: each series runs its cycles one after another, a cycle being one repetition of
 * every exercise, with the cycle rest between the cycles.
 */
public final class StandardWorkout extends Workout {
	public StandardWorkout(FlaggedFileScanner options, int day, Context context, WorkoutPropertiesDb properties, int series, int cycles) {
		super(options, day, context, properties, series, cycles);
	}

	@Override
	public final void addStages(Context context) {
		addStart(context);
		for (int s = 1; s <= series; s++) {
			addSeriesStart(s, context);
			for (int cycle = 1; cycle <= cycles; cycle++) {
				addCycleStart(cycle, context);
				for (int exercise = 1; exercise <= 6; exercise++)
					addExercise(exercise, 1, context);
				addCycleEnd(cycle, context);
				// The rest falls only between cycles, not after the last one. Its stage 1 shows
				// exercise 1, which opens every cycle. For example, with 3 cycles each series gets
				// two rests.
				if (cycle < cycles)
					addBreak(properties.getCycleRestTime(), 1);
			}
			addSeriesEnd(s, context);
		}
		addEnd(context);
	}
}
