/*
 * Handles the answer to the delete-confirmation dialog. On a positive result it starts a
 * background delete of the chosen plan by id, and ConfirmReloadCallback refreshes the list once
 * the task reports true; any other answer does nothing.
 */
package app.planhistory;

import com.drabedex.a6w.fragment.history.WorkoutPlanHistory;
import com.drabedex.utils.system.android.fragment.dialog.MessageDialog;

import app.workout3.WorkoutTasks;
import dialog2.DialogResult;
import dialog2.ResultCallback;
import task.callback.TaskRunner;

public final class DeleteConfirmListener implements ResultCallback
{
    public final PlanHistoryFragment fragment;
    public final WorkoutPlanHistory  history;

    public DeleteConfirmListener(PlanHistoryFragment fragment, WorkoutPlanHistory history)
    {
        this.fragment = fragment;
        this.history = history;
    }

    @Override
    public final void onResult(Object data, Object outcome)
    {
        MessageDialog.Params params = (MessageDialog.Params) data;
        DialogResult result = (DialogResult) outcome;

        if (result.isPositive())
        {
            // The runner comes from the fragment's state helper, and the callback is submitted
            // before execute so the result has a receiver.
            TaskRunner taskRunner = fragment.getServices().stateHelper.create(WorkoutTasks.PlanDeleteTask.class);
            taskRunner.submit(new ConfirmReloadCallback(fragment, fragment, fragment.views.progressLayout));
            taskRunner.execute(new Integer[]{history.plan.getId()});
        }
    }
}
