/*
 * Extends the base settings list as screen 3: the inherited toggle gets a title, and switching it
 * on starts a WorkoutTasks.HistorySyncTask behind a progress dialog. A BillingEvent with status
 * ERROR_API unchecks the toggle again, and the task listener is closed when the fragment is
 * destroyed.
 */
package app.settings;

import android.content.Context;
import android.view.ViewGroup;

import app.fragments.ScreenId;
import app.ids.StringIds2;
import app.main.BaseMainActivity;
import app.notification.compat.AppUtils;
import app.request.TaskListener;
import app.ui.input.ProgressDialogTask;
import app.workout3.WorkoutTasks;
import googlefit.BillingEvent;
import task.callback.NullValue;

@ScreenId(3)
public class SubscriptionSettingsFragment extends BaseSettingsFragment implements googlefit.ResultCallback {
  public TaskListener billing;

  @Override
  public final void bindPreferences(ViewGroup layout) {
    // super runs first because it assigns toggle, which is titled next.
    super.bindPreferences(layout);
    toggle.setTitle(getStringResource(StringIds2.SUBSCRIPTION_TOGGLE_TITLE));
    ((BaseMainActivity) getActivity()).dbService.pendingItems.add(this);
  }

  @Override
  public final void onToggleChanged() {
    // billing is replaced on every switch-on, and the progress task is submitted before execute
    // starts it.
    billing = getNavigationHost().stateHelper.create(WorkoutTasks.HistorySyncTask.class);
    final Context context = getContext();
    final String msg = getStringResource(StringIds2.BILLING_PROGRESS_MESSAGE);
    ProgressDialogTask<NullValue, Boolean> progressTask = new ResultCallback();
    progressTask.context = context;
    progressTask.title = null;
    progressTask.message = msg;
    billing.submit(progressTask);
    // An empty NullValue array is passed because the task takes no input.
    billing.execute(new NullValue[0]);
  }

  @Override
  public final void onResult(BillingEvent result) {
    if (result.status == BillingEvent.ResultStatus.ERROR_API) {
      toggle.setChecked(false);
    }
  }

  @Override
  public final void onDestroy() {
    super.onDestroy();
    AppUtils.closeQuietly(billing);
  }
}
