/*
 * Turns a double tap on a TimePickerView into a call on its listener B, which is cast to d_2 and
 * updated in place.
 */
package com.google.android.material.timepicker;

import android.view.GestureDetector;
import android.view.MotionEvent;

public final class m_2 extends GestureDetector.SimpleOnGestureListener
{
  public final TimePickerView a;
  
  public m_2(TimePickerView paramTimePickerView)
  {
    this.a = paramTimePickerView;
  }
  
  @Override
  public final boolean onDoubleTap(MotionEvent paramMotionEvent)
  {
    TimePickerView.b_2 listener = this.a.B;
    if (listener != null)
    {
      d_2 presenter = (d_2) listener;
      presenter.x = 1;
      presenter.Y(presenter.v);
      presenter.l.c();
      return true;
    }
    // With no listener set, the tap is reported as unhandled.
    return false;
  }
}
