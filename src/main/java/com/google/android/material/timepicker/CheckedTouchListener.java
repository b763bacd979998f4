/*
 * Passes touch events to the gesture detector only while the touched view is checked, so gestures
 * register only on the selected view.
 */
package com.google.android.material.timepicker;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Checkable;

public final class CheckedTouchListener implements View.OnTouchListener {
  public final GestureDetector gestureDetector;
  
  public CheckedTouchListener(GestureDetector paramGestureDetector) {
    this.gestureDetector = paramGestureDetector;
  }
  
  @Override
  public final boolean onTouch(View paramView, MotionEvent paramMotionEvent) {
    // The cast throws ClassCastException if the view does not implement Checkable.
    return !((Checkable)paramView).isChecked() ? false : this.gestureDetector.onTouchEvent(paramMotionEvent);
  }
}
