/*
 * Extends the time row with a check box placed in the widget frame. The box controls whether
 * innerLayout and its direct children are enabled. Changes made by the user go through
 * onCheckedChanged, which also notifies the condition listener, while setTimeChecked changes the
 * box silently. toggle checks innerLayout before it lets the parent open its picker.
 */
package com.drabedex.preference;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;

/**
 * A time row with a check box in its widget frame: the time (title and summary) is editable only
 * while the box is checked. The box's state is the caller's to store; a change is reported to the
 * condition listener.
 */
public class ConditionalTimePreference extends TimePreferenceV2 implements CompoundButton.OnCheckedChangeListener {
  public interface OnConditionChangedListener {
    void onConditionChanged();
  }

  public final CheckBox checkBox;
  public final ViewGroup innerLayout;
  public OnConditionChangedListener conditionListener;

  public ConditionalTimePreference(Context context, AttributeSet attrs) {
    super(context, attrs);
    innerLayout = findViewById(R.id.preference_layInnerLayout);
    // Inflated without a parent and then added to the widget frame below, so it takes the frame's
    // default layout parameters.
    checkBox = (CheckBox) LayoutInflater.from(getContext()).inflate(R.layout.preference_control_toggle, null);
    checkBox.setOnCheckedChangeListener(this);
    ViewGroup frame = findViewById(android.R.id.widget_frame);
    frame.addView(checkBox);
    // A new box is unchecked, so the time part starts disabled to match it.
    setEnabledToInnerLayout(false);
  }

  public void setOnConditionChangedListener(OnConditionChangedListener listener) {
    conditionListener = listener;
  }

  /** Sets the box without reporting the change. */
  public void setTimeChecked(boolean checked) {
    // The listener is detached around setChecked, so neither onCheckedChanged nor
    // onConditionChanged fires; the enabled state is then applied directly.
    checkBox.setOnCheckedChangeListener(null);
    checkBox.setChecked(checked);
    checkBox.setOnCheckedChangeListener(this);
    setEnabledToInnerLayout(checked);
  }

  public void setEnabledToInnerLayout(boolean enabled) {
    innerLayout.setEnabled(enabled);
    // Only direct children are switched; views nested deeper keep their own enabled state.
    for (int i = 0; i < innerLayout.getChildCount(); i++) {
      innerLayout.getChildAt(i).setEnabled(enabled);
    }
  }

  @Override
  public void setEnabled(boolean enabled) {
    super.setEnabled(enabled);
    // The box follows the row's enabled state, while innerLayout keeps following the box.
    checkBox.setEnabled(enabled);
  }

  @Override
  public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
    setEnabledToInnerLayout(isChecked);
    if (conditionListener != null) {
      conditionListener.onConditionChanged();
    }
  }

  /** The time picker opens only while the time part is enabled. */
  @Override
  public void toggle() {
    if (innerLayout.isEnabled()) {
      super.toggle();
    }
  }
}
