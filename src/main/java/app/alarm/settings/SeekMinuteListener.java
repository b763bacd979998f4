/*
 * Mirrors the minute bar into its label and into settings.exerciseSeconds, both as progress + 14,
 * so progress 16 becomes 30. Only user drags (fromUser) write settings, so the programmatic
 * setProgress in updateViews changes only the label.
 */
package app.alarm.settings;

import android.widget.SeekBar;

public final class SeekMinuteListener implements SeekBar.OnSeekBarChangeListener {
   public final AlarmOptionsFragment owner;

   public SeekMinuteListener(AlarmOptionsFragment owner) {
      this.owner = owner;
   }

   @Override
   public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
      AlarmOptionsFragment fragment = this.owner;
      fragment.views.minuteLabel.setText(String.valueOf(this.owner.views.minuteBar.getProgress() + 14));
      fragment = this.owner;
      if (fromUser) {
         ((WorkoutWizardFragment)fragment.getParentFragment()).settings.exerciseSeconds = this.owner.views.minuteBar.getProgress() + 14;
      }

   }

   @Override
   public final void onStartTrackingTouch(SeekBar seekBar) {
   }

   @Override
   public final void onStopTrackingTouch(SeekBar seekBar) {
   }
}
