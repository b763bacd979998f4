/*
 * Forwards check changes from a toggle group in a TimePickerView to the view's listener z, cast to
 * g_2, as a period number passed to f.h.
 */
package com.google.android.material.timepicker;

import com.google.android.material.button.MaterialButtonToggleGroup;

import resources.MaterialIds;

public final class l_2 implements MaterialButtonToggleGroup.d_2 {
  public final TimePickerView a;
  
  public l_2(TimePickerView a) {
    this.a = a;
  }
  
  @Override
  public final void a(int checkedId, boolean isChecked) {
    TimePickerView view = this.a;
    // Unchecking events are dropped, so only the newly checked button triggers the call.
    if (isChecked) {
      TimePickerView.c_2 listener = view.z;
      if (listener != null) {
        // 1 when the PM button is checked, otherwise 0
        int period = checkedId == MaterialIds.material_clock_period_pm_button ? 1 : 0;
        ((g_2) listener).f.h(period);
      }
    }
  }
}
