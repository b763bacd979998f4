/*
 * Workout item whose variant selects its sequence builder, step number, title and priority.
 * Variant 0 gives 2, "Exercise 2" and 12; variant 1 gives 4, "Exercise 4" and 14; any other value
 * gives 6, "Exercise 6" and 16. Subclasses replace only createStep, so their labels still follow
 * the variant.
 */
package app.workout.model;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import app.workout.sequence.SequenceBuilder;
import app.workout.sequence.SimpleSequence;
import app.workout.sequence.StandardSequence;

import com.drabedex.a6w.database.WorkoutPropertiesDb;

public class EvenSeriesWorkout extends WorkoutItem {
	public final int variant;
	
	public EvenSeriesWorkout(int id, Context context, WorkoutPropertiesDb properties, int variant) {
		super(id, context, properties);
		// The base constructor built the timeline before variant was set, so it is built again.
		this.variant = variant;
		timeline = createStep(context).buildSequence();
	}
	
	@Override
	public SequenceBuilder createStep(Context context) {
		// Only variant 0 uses SimpleSequence; 1 and every other value build a StandardSequence.
		switch (variant) {
			case 0:
				return new SimpleSequence(workoutId, context, properties);
			case 1:
				return new StandardSequence(workoutId, context, properties);
			default:
				return new StandardSequence(workoutId, context, properties);
		}
	}
	
	@Override
	public final int getStepNumber() {
		switch (variant) {
			case 0:
				return 2;
			case 1:
				return 4;
			default:
				return 6;
		}
	}
	
	@Override
	public final String getTitle(FragmentActivity activity) {
		switch (variant) {
			case 0:
				return "Exercise 2";
			case 1:
				return "Exercise 4";
			default:
				return "Exercise 6";
		}
	}
	
	@Override
	public final int getPriority() {
		// 12, 14 and 16 equal the codes of A6W_EXERCISE_02, 04 and 06 in WorkoutStep.
		switch (variant) {
			case 0:
				return 12;
			case 1:
				return 14;
			default:
				return 16;
		}
	}
}
