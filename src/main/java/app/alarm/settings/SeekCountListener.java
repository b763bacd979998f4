/*
 * Mirrors the count bar into its label and the parent settings. The label shows progress + 1, so
 * progress 2 reads "3", while settings.count stores the raw progress. Only user drags (fromUser)
 * write settings, so the programmatic setProgress in updateViews changes only the label.
 */
package app.alarm.settings;

import android.widget.SeekBar;

public final class SeekCountListener implements SeekBar.OnSeekBarChangeListener {
   public final AlarmOptionsFragment owner;

   public SeekCountListener(AlarmOptionsFragment owner) {
      this.owner = owner;
   }

   @Override
   public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
      AlarmOptionsFragment fragment = this.owner;
      fragment.views.countLabel.setText(String.valueOf(this.owner.views.countBar.getProgress() + 1));
      fragment = this.owner;
      if (fromUser) {
         ((WorkoutWizardFragment)fragment.getParentFragment()).settings.count = this.owner.views.countBar.getProgress();
      }

   }

   @Override
   public final void onStartTrackingTouch(SeekBar seekBar) {
   }

   @Override
   public final void onStopTrackingTouch(SeekBar seekBar) {
   }
}
