/*
 * Handles a tap on the exercise screen's button. It reads the fragment's step and asks the
 * activity's fragment changer to show a workout screen for that step, with the event marked as
 * coming from an exercise.
 */
package exercise;

import android.view.View;

import app.workout.model.WorkoutStep;
import app.navigation.MainFragmentChanger;
import app.workout.WorkoutFragment.WorkoutSelectedEvent;

public final class ExerciseClickListener implements View.OnClickListener {
    public final ExerciseFragment fragment;

    public ExerciseClickListener(ExerciseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick( final View view) {
        final ExerciseFragment fragment = this.fragment;
        final MainFragmentChanger fragmentChanger = fragment.getAppActivity().fragmentChanger;
        // Read at tap time, so this is whatever step onCreateView last stored on the fragment.
        final WorkoutStep exerciseType = fragment.exerciseType;
        final WorkoutSelectedEvent params = new WorkoutSelectedEvent( 0 );
        params.step = exerciseType;
        params.source = WorkoutSelectedEvent.Source.EXERCISE;
        fragmentChanger.showFragmentWithParams( params );
    }
}
