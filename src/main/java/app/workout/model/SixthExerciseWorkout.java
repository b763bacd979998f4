/*
 * Single exercise with step number 6, title "Exercise 6" and priority 16, the A6W_EXERCISE_06
 * code. Its timeline comes from a VoiceGuidedEvenSequence built with argument 2, and since it has
 * no fields of its own, the timeline the base constructor builds is kept.
 */
package app.workout.model;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import app.workout.sequence.SequenceBuilder;
import app.workout.sequence.VoiceGuidedEvenSequence;

import com.drabedex.a6w.database.WorkoutPropertiesDb;

public final class SixthExerciseWorkout extends WorkoutItem {
	
	public SixthExerciseWorkout(int id, Context context, WorkoutPropertiesDb properties) {
		super(id, context, properties);
	}
	
	@Override
	public final SequenceBuilder createStep(Context context) {
		return new VoiceGuidedEvenSequence(workoutId, context, properties, 2);
	}
	
	@Override
	public final int getStepNumber() {
		return 6;
	}
	
	@Override
	public final String getTitle(FragmentActivity activity) {
		return "Exercise 6";
	}
	
	@Override
	public final int getPriority() {
		return 16;
	}
}
