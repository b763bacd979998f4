/*
 * Callback for the level-save task started from the editor's save item. On TRUE it clears
 * modified, rebuilds the menu so the save item hides, then calls save() to report back.
 */
package app.workout5;

import app.workout.db.LevelPair;

import task.callback.TaskRunner;

public final class ResetResultListener implements TaskRunner.ResultCallback {
    private final WorkoutEditFragment a;

    public ResetResultListener(WorkoutEditFragment workoutEditFragment) {
        a = workoutEditFragment;
    }

    @Override
    public final void onResult(Object obj, Object obj2) {
        LevelPair levelPair = (LevelPair) obj;
        if (((Boolean) obj2).booleanValue()) {
            a.modified = false;
            a.refreshOptionsMenu();
            a.save();
        }
    }
}
