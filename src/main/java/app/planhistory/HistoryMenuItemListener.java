/*
 * Acts on the two entries of a history row's popup menu. One selects the row's plan through a
 * background PlanSelectTask; the other asks for confirmation before deleting it. In both cases the
 * list is reloaded only after the task reports true.
 */
package app.planhistory;

import android.view.MenuItem;

import androidx.appcompat.widget.PopupMenu;

import com.drabedex.a6w.fragment.history.WorkoutPlanHistory;
import com.drabedex.utils.system.android.fragment.dialog.DialogManagerImpl;
import com.drabedex.utils.system.android.fragment.dialog.MessageDialog;

import app.ids.ResourceIds;
import app.ids.StringIds2;
import app.workout3.WorkoutTasks;
import task.callback.TaskRunner;

public final class HistoryMenuItemListener implements PopupMenu.OnMenuItemClickListener
{
    public final PlanHistoryFragment fragment;
    public final WorkoutPlanHistory  history;

    public HistoryMenuItemListener(PlanHistoryFragment fragment, WorkoutPlanHistory history)
    {
        this.fragment = fragment;
        this.history = history;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item)
    {
        int id = item.getItemId();

        // Select runs PlanSelectTask with the plan id, and ReloadCallback refreshes the list when
        // the task returns true.
        if (id == ResourceIds.drci_qjauomj_jfhkvcio)
        {
            TaskRunner taskRunner = fragment.getServices().stateHelper.create(WorkoutTasks.PlanSelectTask.class);
            taskRunner.submit(new ReloadCallback(fragment, fragment, fragment.views.progressLayout));
            taskRunner.execute(new Integer[]{history.plan.getId()});
            return true;
        }
        else if(item.getItemId() == ResourceIds.drci_qjauomj_kvfvgt)
        {
            // Delete does not run a task here. It shows a message dialog and leaves the deletion
            // to DeleteConfirmListener on a positive answer.
            DialogManagerImpl.DialogRegistry builder = fragment.getServices().dialogManager.create(MessageDialog.class);
            builder.setResultCallback(new DeleteConfirmListener(fragment, history));

            MessageDialog.Params params = new MessageDialog.Params();
            params.message = fragment.getServices().getString(StringIds2.tk_aobtihe_lqlYilSjfo);
            builder.show(params);
            return true;
        }
        // Returning false leaves unrecognised items to other handlers.
        return false;
    }
}
