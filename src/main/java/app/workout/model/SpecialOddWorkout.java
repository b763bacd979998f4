/*
 * Odd-series workout fixed at id 6 and variant 0. It reports step 1, "Exercise 1" and priority 11,
 * but builds its timeline from a VoiceGuidedSequence with argument 0.
 */
package app.workout.model;

import android.content.Context;

import app.workout.sequence.SequenceBuilder;
import app.workout.sequence.VoiceGuidedSequence;

import com.drabedex.a6w.database.WorkoutPropertiesDb;

public final class SpecialOddWorkout extends OddSeriesWorkout {
	public SpecialOddWorkout(Context context, WorkoutPropertiesDb properties) {
		super(6, context, properties, 0);
	}
	
	@Override
	public final SequenceBuilder createStep(Context context) {
		return new VoiceGuidedSequence(workoutId, context, properties, 0);
	}
}
