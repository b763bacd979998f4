/*
 * Single exercise with step number 5, title "Exercise 5" and priority 15, the A6W_EXERCISE_05
 * code. Its timeline comes from a VoiceGuidedSequence built with argument 2, and since it has no
 * fields of its own, the timeline the base constructor builds is kept.
 */
package app.workout.model;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import app.workout.sequence.SequenceBuilder;
import app.workout.sequence.VoiceGuidedSequence;

import com.drabedex.a6w.database.WorkoutPropertiesDb;

public final class FifthExerciseWorkout extends WorkoutItem {
	
	public FifthExerciseWorkout(int id, Context context, WorkoutPropertiesDb properties) {
		super(id, context, properties);
	}
	
	@Override
	public final SequenceBuilder createStep(Context context) {
		return new VoiceGuidedSequence(workoutId, context, properties, 2);
	}
	
	@Override
	public final int getStepNumber() {
		return 5;
	}
	
	@Override
	public final String getTitle(FragmentActivity activity) {
		return "Exercise 5";
	}
	
	@Override
	public final int getPriority() {
		return 15;
	}
}
