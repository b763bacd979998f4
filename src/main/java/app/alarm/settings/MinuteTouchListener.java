/*
 * Consumes touches on the minute bar while the parent settings have reminderEnabled set, so the
 * bar cannot be dragged; otherwise the SeekBar handles them.
 */
package app.alarm.settings;

import android.view.MotionEvent;
import android.view.View;

public final class MinuteTouchListener implements View.OnTouchListener {
   public final AlarmOptionsFragment owner;

   public MinuteTouchListener(AlarmOptionsFragment owner) {
      this.owner = owner;
   }

   @Override
   public final boolean onTouch(View view, MotionEvent event) {
      return ((WorkoutWizardFragment)this.owner.getParentFragment()).settings.reminderEnabled;
   }
}
