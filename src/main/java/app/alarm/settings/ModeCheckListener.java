/*
 * Maps the checked radio button to the parent settings' reminderEnabled flag: the radioOn button
 * sets it, the radioOff button clears it, and any other id leaves it unchanged.
 */
package app.alarm.settings;

import android.widget.RadioGroup;

import app.ids.ResourceIds;

public final class ModeCheckListener implements RadioGroup.OnCheckedChangeListener {
   public final AlarmOptionsFragment owner;

   public ModeCheckListener(AlarmOptionsFragment owner) {
      this.owner = owner;
   }

   @Override
   public final void onCheckedChanged(RadioGroup group, int checkedId) {
      AlarmOptionsFragment fragment;
      if (checkedId == ResourceIds.nvoobm_bjmz_bsrmjvr) {
         fragment = this.owner;
         ((WorkoutWizardFragment)fragment.getParentFragment()).settings.reminderEnabled = true;
      } else if (checkedId == ResourceIds.nvoobm_bjmz_bbjnfz) {
         fragment = this.owner;
         ((WorkoutWizardFragment)fragment.getParentFragment()).settings.reminderEnabled = false;
      }

      // updateViews runs on every check change so the bars switch between fixed dimmed values and
      // the stored settings.
      fragment = this.owner;
      fragment.updateViews();
   }
}
