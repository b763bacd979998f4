package com.google.android.material.timepicker;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Checkable;

public final class n_2 implements View.OnTouchListener {
  public final GestureDetector e;
  
  public n_2(GestureDetector paramGestureDetector) {
    this.e = paramGestureDetector;
  }
  
  @Override
  public final boolean onTouch(View paramView, MotionEvent paramMotionEvent) {
    // Only checked views feed the gesture detector; unchecked ones return false and keep normal
    // handling. The view must be Checkable.
    return !((Checkable)paramView).isChecked() ? false : this.e.onTouchEvent(paramMotionEvent);
  }
}
