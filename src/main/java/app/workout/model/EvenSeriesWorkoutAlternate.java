/*
 * Even-series workout whose timeline always comes from a VoiceGuidedEvenSequence built with
 * argument 1, whatever the variant. Step number, title and priority still follow the variant.
 */
package app.workout.model;

import android.content.Context;

import app.workout.sequence.SequenceBuilder;
import app.workout.sequence.VoiceGuidedEvenSequence;

import com.drabedex.a6w.database.WorkoutPropertiesDb;

public final class EvenSeriesWorkoutAlternate extends EvenSeriesWorkout {
	
	public EvenSeriesWorkoutAlternate(int id, Context context, WorkoutPropertiesDb properties, int variant) {
		super(id, context, properties, variant);
	}
	
	@Override
	public final SequenceBuilder createStep(Context context) {
		return new VoiceGuidedEvenSequence(workoutId, context, properties, 1);
	}
}
