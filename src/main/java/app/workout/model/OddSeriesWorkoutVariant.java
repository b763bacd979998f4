/*
 * Odd-series workout whose timeline always comes from a VoiceGuidedSequence built with argument 1,
 * whatever the variant. Step number, title and priority still follow the variant.
 */
package app.workout.model;

import android.content.Context;

import app.workout.sequence.SequenceBuilder;
import app.workout.sequence.VoiceGuidedSequence;

import com.drabedex.a6w.database.WorkoutPropertiesDb;

public final class OddSeriesWorkoutVariant extends OddSeriesWorkout {
	
	public OddSeriesWorkoutVariant(int id, Context context, WorkoutPropertiesDb properties, int variant) {
		super(id, context, properties, variant);
	}
	
	@Override
	public final SequenceBuilder createStep(Context context) {
		return new VoiceGuidedSequence(workoutId, context, properties, 1);
	}
	
}
