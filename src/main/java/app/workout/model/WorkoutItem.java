package app.workout.model;

import android.content.Context;

import app.workout.sequence.SequenceBuilder;

import com.drabedex.a6w.database.WorkoutPropertiesDb;

public abstract class WorkoutItem extends WorkoutElement {
	public final int workoutId;
	public final WorkoutPropertiesDb properties;
	
	public Timeline timeline;
	public boolean started = false;
	
	public WorkoutItem(int workoutId, Context context, WorkoutPropertiesDb properties) {
		this.workoutId = workoutId;
		this.properties = properties;
		// createStep is overridable and runs inside this constructor. Only workoutId and
		// properties are set at this point, so a subclass whose createStep reads its own fields
		// builds the timeline again after assigning them.
		timeline = createStep(context).buildSequence();
		
	}
	
	public abstract SequenceBuilder createStep(Context context);
	
	@Override
	public final long getDuration(Context context) {
		return timeline.duration;
	}
	
	public abstract int getStepNumber();

	/**
	 * Rebuilds the timeline with rest after the last step, so getDuration can return a different
	 * value once the workout has started.
	 */
	public final void startWorkout(Context context) {
		started = true;
		SequenceBuilder stepBuilder = createStep(context);
		stepBuilder.restAfterLast = started;
		timeline = stepBuilder.buildSequence();
	}
}
