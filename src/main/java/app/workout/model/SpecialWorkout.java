/*
 * Passes every constructor argument unchanged to Workout and adds nothing else, so each concrete
 * subclass supplies the whole stage list through addStages.
 */
package app.workout.model;

import android.content.Context;

import app.net.FlaggedFileScanner;

import com.drabedex.a6w.database.WorkoutPropertiesDb;

/**
 * A workout that returns to the workout selection when left (WorkoutVoiceFragment.goBack). No
 * code builds one yet, so its stages are left to the subclass.
 */
public abstract class SpecialWorkout extends Workout {
	public SpecialWorkout(FlaggedFileScanner options, int day, Context context, WorkoutPropertiesDb properties, int series, int cycles) {
		super(options, day, context, properties, series, cycles);
	}
}
