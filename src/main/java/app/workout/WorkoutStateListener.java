/*
 * Callback interface that receives a Workout object when a workout changes.
 */
package app.workout;

import app.workout.model.Workout;

public interface WorkoutStateListener {
    void onWorkoutChanged(Workout workout);
}
