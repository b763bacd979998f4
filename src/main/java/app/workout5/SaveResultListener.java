/*
 * Callback for the level-hide task started from the editor's delete item. A TRUE result makes the
 * editor call save(), which sends TRUE through its result holder; FALSE changes nothing.
 */
package app.workout5;

import com.drabedex.a6w.database.WorkoutLevelDb;

import task.callback.TaskRunner;

public final class SaveResultListener implements TaskRunner.ResultCallback {
    private final WorkoutEditFragment a;

    public SaveResultListener(WorkoutEditFragment workoutEditFragment) {
        a = workoutEditFragment;
    }

    @Override
    public final void onResult(Object param, Object obj) {
        WorkoutLevelDb workoutNew = (WorkoutLevelDb) param;
        if (((Boolean) obj).booleanValue()) {
            a.save();
        }
    }
}
