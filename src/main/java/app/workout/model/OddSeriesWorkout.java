/*
 * Workout item whose variant selects its sequence builder, step number, title and priority.
 * Variant 0 gives an AlternatingSidesSequence with argument 0, step 1, "Exercise 1" and 11;
 * variant 1 gives an AlternatingSidesVariant with argument 0, step 3, "Exercise 3" and 13; any
 * other value gives an AlternatingSidesSequence with argument 1, step 5, "Exercise 5" and 15.
 * Subclasses replace only createStep.
 */
package app.workout.model;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import app.workout.sequence.AlternatingSidesSequence;
import app.workout.sequence.AlternatingSidesVariant;
import app.workout.sequence.SequenceBuilder;

import com.drabedex.a6w.database.WorkoutPropertiesDb;

public class OddSeriesWorkout extends WorkoutItem {
	public final int variant;
	
	public OddSeriesWorkout(int id, Context context, WorkoutPropertiesDb properties, int variant) {
		super(id, context, properties);
		// The base constructor built the timeline before variant was set, so it is built again.
		this.variant = variant;
		timeline = createStep(context).buildSequence();
	}
	
	@Override
	public SequenceBuilder createStep(Context context) {
		switch (variant) {
			case 0:
				return new AlternatingSidesSequence(workoutId, context, properties, 0);
			case 1:
				return new AlternatingSidesVariant(workoutId, context, properties, 0);
			default:
				return new AlternatingSidesSequence(workoutId, context, properties, 1);
		}
	}
	
	@Override
	public final int getStepNumber() {
		switch (variant) {
			case 0:
				return 1;
			case 1:
				return 3;
			default:
				return 5;
		}
	}
	
	@Override
	public final String getTitle(FragmentActivity activity) {
		switch (variant) {
			case 0:
				return "Exercise 1";
			case 1:
				return "Exercise 3";
			default:
				return "Exercise 5";
		}
	}
	
	@Override
	public final int getPriority() {
		// 11, 13 and 15 equal the codes of A6W_EXERCISE_01, 03 and 05 in WorkoutStep.
		switch (variant) {
			case 0:
				return 11;
			case 1:
				return 13;
			default:
				return 15;
		}
	}
}
