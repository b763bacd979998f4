/*
 * Mirrors the hour bar into its label and into settings.warmupSeconds, both as progress + 15, so
 * progress 45 becomes 60. Only user drags (fromUser) write settings, so the programmatic
 * setProgress in updateViews changes only the label.
 */
package app.alarm.settings;

import android.widget.SeekBar;

public final class SeekHourListener implements SeekBar.OnSeekBarChangeListener {
   public final AlarmOptionsFragment owner;

   public SeekHourListener(AlarmOptionsFragment owner) {
      this.owner = owner;
   }

   @Override
   public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
      AlarmOptionsFragment fragment = this.owner;
      fragment.views.hourLabel.setText(String.valueOf(this.owner.views.hourBar.getProgress() + 15));
      fragment = this.owner;
      if (fromUser) {
         ((WorkoutWizardFragment)fragment.getParentFragment()).settings.warmupSeconds = this.owner.views.hourBar.getProgress() + 15;
      }

   }

   @Override
   public final void onStartTrackingTouch(SeekBar seekBar) {
   }

   @Override
   public final void onStopTrackingTouch(SeekBar seekBar) {
   }
}
