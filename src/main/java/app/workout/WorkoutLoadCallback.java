package app.workout;

import androidx.fragment.app.FragmentActivity;

import app.net.FlaggedFileScanner;

import com.drabedex.a6w.database.WorkoutDb;
import com.drabedex.a6w.database.WorkoutPropertiesDb;
import com.drabedex.view.progressable.ProgressableLayout;

import app.workout.model.FirstSystemWorkout;
import app.workout.model.StandardWorkout;
import app.workout.model.Workout;

import progressable.ProgressableCallback;

/**
 * Builds the fragment's workout from the loaded database row, then lets the fragment set up its
 * views.
 */
public final class WorkoutLoadCallback extends ProgressableCallback
{
	public final WorkoutFragment fragment;
	public final FlaggedFileScanner callback;

	public WorkoutLoadCallback(WorkoutFragment fragment, ProgressableLayout progressablelayout, FlaggedFileScanner fileScannerCallback)
	{
		super(progressablelayout);
		this.fragment = fragment;
		callback = fileScannerCallback;
	}

	@Override
	public final void handleResult(Object obj, Object obj1)
	{
		// The WorkoutDb arrives as the second argument; the first is unused.
		WorkoutDb workoutdb = (WorkoutDb)obj1;
		fragment.workoutDb = workoutdb;
		workoutdb.getWorkoutLevel();
		// Day number is 1-based, so a stored day index of 0 gives day 1.
		int dayNumber = (fragment.workoutDb != null ? fragment.workoutDb.getDayIndex() + 1 : 0);
		FlaggedFileScanner fileScannerCallback = callback;
		FragmentActivity activity = fragment.getActivity();
		WorkoutPropertiesDb workoutPropertiesDb = fragment.workoutDb.getWorkoutProperties();
		int series = fragment.workoutDb.getSeries();
		int cycles = fragment.workoutDb.getCycles();
		Workout workout;
		// Both workout kinds take identical constructor arguments and the same setup calls; only
		// the class differs.
		if(workoutPropertiesDb.useFirstWorkoutSystem()) {
			FirstSystemWorkout firstSystemWorkout = new FirstSystemWorkout(fileScannerCallback, dayNumber, activity, workoutPropertiesDb, series, cycles);
			workout = firstSystemWorkout;
			firstSystemWorkout.init(activity);
			workout.calculate(activity);
		} else {
			StandardWorkout standardWorkout = new StandardWorkout(fileScannerCallback, dayNumber, activity, workoutPropertiesDb, series, cycles);
			workout = standardWorkout;
			standardWorkout.init(activity);
			workout.calculate(activity);
		}
		// workout must be set before initViews(), because subclasses build voice phrase lists from
		// it there.
		fragment.workout = workout;
		fragment.screenName = "Workout";
		fragment.initViews();
	}
}
