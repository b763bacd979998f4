package exercise;

import android.view.View;

import app.workout.model.WorkoutStep;
import app.navigation.MainFragmentChanger;
import workout.WorkoutEvent;

/**
 * Opens the workout screen for the fragment's current step, marked as coming from the exercise
 * screen.
 */
public final class ExerciseClickListener implements View.OnClickListener {
    public final ExerciseFragment fragment;

    public ExerciseClickListener(ExerciseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick( final View view) {
        final ExerciseFragment fragment = this.fragment;
        final MainFragmentChanger fragmentChanger = fragment.getAppActivity().fragmentChanger;
        // Null until the fragment's view has been created.
        final WorkoutStep exerciseType = fragment.exerciseType;
        final WorkoutEvent.Params params = new WorkoutEvent.Params( 0, 0 );
        params.step = exerciseType;
        params.source = WorkoutEvent.Source.EXERCISE;
        fragmentChanger.showFragmentWithParams( params );
    }
}
