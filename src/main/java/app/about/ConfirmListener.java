/*
 * Receives the answer to the reset confirmation that WorkoutFragment's options menu shows. A
 * positive answer opens the WorkoutWizardFragment holder through planChangeListener with no
 * parameters; any other answer does nothing.
 */
package app.about;

import com.drabedex.utils.system.android.fragment.dialog.MessageDialog;
import dialog2.DialogResult;
import dialog2.ResultCallback;

public final class ConfirmListener implements ResultCallback<MessageDialog.Params, DialogResult> {

      public final WorkoutFragment fragment;

      public ConfirmListener(WorkoutFragment paramWorkoutFragment) {
        this.fragment = paramWorkoutFragment;
      }

      @Override
      public final void onResult(MessageDialog.Params params, DialogResult dialogResult) {
        if (dialogResult.isPositive())
          fragment.planChangeListener.show(null);
      }
    }
