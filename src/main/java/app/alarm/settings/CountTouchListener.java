/*
 * Consumes touches on the count bar while the parent settings have reminderEnabled set, so the bar
 * cannot be dragged; otherwise the SeekBar handles them.
 */
package app.alarm.settings;

import android.view.MotionEvent;
import android.view.View;

public final class CountTouchListener implements View.OnTouchListener {
   public final AlarmOptionsFragment owner;

   public CountTouchListener(AlarmOptionsFragment owner) {
      this.owner = owner;
   }

   @Override
   public final boolean onTouch(View view, MotionEvent event) {
      return ((WorkoutWizardFragment)this.owner.getParentFragment()).settings.reminderEnabled;
   }
}
