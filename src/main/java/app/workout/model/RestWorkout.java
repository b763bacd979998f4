/*
 * Builds a workout of exactly one stage, an exercise chosen by level, under day 0 with one series
 * and six cycles.
 */
package app.workout.model;

import android.content.Context;

import app.net.FlaggedFileScanner;

import com.drabedex.a6w.database.WorkoutPropertiesDb;

/**
 * One exercise, `level` 1 to 6, described by its voice-guided stage. Levels outside 2 to 6 give
 * exercise 1, as its voice phrases do.
 */
public final class RestWorkout extends Workout {
	public final int level;

	public RestWorkout(FlaggedFileScanner options, int level, Context context, WorkoutPropertiesDb properties) {
		// Day 0, one series and six cycles; cycles is what the counted exercise stages below
		// receive as their repetition count.
		super(options, 0, context, properties, 1, 6);
		this.level = level;
	}

	@Override
	public final void addStages(Context context) {
		// Only this one stage is added, with no start or end announcement and no breaks. A level
		// of 1, 7 or a negative value falls to the default.
		switch (level) {
			case 2:
				stages.add(new EvenSeriesWorkoutVariant(cycles, context, properties, 0));
				break;
			case 3:
				stages.add(new OddSeriesWorkoutVariant(cycles, context, properties, 1));
				break;
			case 4:
				stages.add(new EvenSeriesWorkoutAlternate(cycles, context, properties, 1));
				break;
			case 5:
				stages.add(new FifthExerciseWorkout(cycles, context, properties));
				break;
			case 6:
				stages.add(new SixthExerciseWorkout(cycles, context, properties));
				break;
			default:
				stages.add(new SpecialOddWorkout(context, properties));
				break;
		}
	}
}
