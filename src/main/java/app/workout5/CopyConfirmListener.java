/*
 * Dialog callback for the create-plan confirmation. When the user confirms, it opens the plan
 * wizard through the list fragment's planChanger with no argument. A negative answer does nothing.
 */
package app.workout5;

import com.drabedex.utils.system.android.fragment.dialog.MessageDialog;

import dialog2.DialogResult;
import dialog2.ResultCallback;

public final class CopyConfirmListener implements ResultCallback {
    private final WorkoutListFragment a;

    public CopyConfirmListener(WorkoutListFragment workoutListFragment) {
        a = workoutListFragment;
    }

    @Override // dialog2.ResultCallback
    public final void onResult(Object params, Object result) {
        MessageDialog.Params dialog = (MessageDialog.Params) params;
        if (((DialogResult) result).isPositive()) {
            a.planChanger.show(null);
        }
    }
}
