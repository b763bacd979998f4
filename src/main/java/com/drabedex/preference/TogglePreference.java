/*
 * A boolean preference backed by a `CheckBox` that is placed in the widget frame and persisted
 * under the preference key. User changes arrive in `onCheckedChanged`. There a click listener can
 * veto the change; otherwise `persistChecked` writes the value, updates the summary and notifies
 * the change listener. `setChecked` and `setKey` detach the checkbox listener while they set its
 * state, so those paths don't run the user-change path. The summary switches between the on and
 * off texts only when both are set.
 */
package com.drabedex.preference;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import androidx.customview.view.AbsSavedState;

public class TogglePreference extends Preference implements CompoundButton.OnCheckedChangeListener {
  public boolean checked;
  public String  summaryOn;
  public String  summaryOff;
  public final CheckBox checkBox;

  public TogglePreference(Context context, AttributeSet attrs) {
    super(context, attrs);
    // Inflated without a parent and then added to the widget frame; the initial state comes from
    // shared preferences only when a key is already set.
    checkBox = (CheckBox) LayoutInflater.from(getContext()).inflate(R.layout.preference_control_toggle, null);
    checkBox.setOnCheckedChangeListener(this);
    ViewGroup frame = findViewById(android.R.id.widget_frame);
    frame.addView(checkBox);

    if (!TextUtils.isEmpty(key)) {
      checked = sharedPreferences.getBoolean(key, false);
    }
    checkBox.setChecked(checked);
  }

  @Override
  public final void readAttributes(Context context, AttributeSet attrs) {
    super.readAttributes(context, attrs);

    // Empty or missing attributes leave the existing on and off summaries unchanged.
    TypedArray t = context.obtainStyledAttributes(attrs, R.styleable.TogglePreference);
    String tmp = t.getString(R.styleable.TogglePreference_summaryOn);
    if (!TextUtils.isEmpty(tmp)) {
      summaryOn = tmp;
    }

    tmp = t.getString(R.styleable.TogglePreference_summaryOff);
    if (!TextUtils.isEmpty(tmp)) {
      summaryOff = tmp;
    }

    updateSummary();
    t.recycle();
  }

  @Override
  public final void toggle() {
    // Changing the checkbox while its listener is attached sends the change through
    // `onCheckedChanged`, which persists it.
    checked = !checked;
    checkBox.setChecked(checked);
  }

  public final void persistChecked() {
    // The checkbox is taken as the source of truth; the value is written only when the preference
    // is persistent, but the change listener is notified either way.
    checked = checkBox.isChecked();
    if (!container.hasFocus()) {
      container.requestFocus();
    }

    if (isPersistent()) {
      sharedPreferences.edit().putBoolean(key, checked).apply();
    }

    updateSummary();
    if (onChangeListener != null) {
      onChangeListener.onSharedPreferenceChanged(sharedPreferences, key);
    }
  }

  public final void updateSummary() {
    if (!TextUtils.isEmpty(summaryOn) && !TextUtils.isEmpty(summaryOff)) {
      if(checked) {
        setSummary(summaryOn);
      } else {
        setSummary(summaryOff);
      }
    }
  }

  @Override
  public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
    if (clickListener != null) {
      // A click listener returning true vetoes the change: the checkbox is flipped back and
      // `checked` follows it. Returning false persists the new state.
      boolean returnValue = clickListener.onPreferenceClick(this);
      if (!returnValue) {
        persistChecked();
      } else {
        checkBox.setChecked(!checkBox.isChecked());
        checked = checkBox.isChecked();
      }
    } else {
      persistChecked();
    }
  }

  @Override
  public final void onRestoreInstanceState(Parcelable state) {
    if (state != null && state.getClass().equals(SavedState.class)) {
      SavedState myState = (SavedState) state;
      // `checked` is restored before the superclass state, then pushed to the checkbox.
      checked = myState.checked;
      super.onRestoreInstanceState(myState.getSuperState());
      checkBox.setChecked(checked);
    } else {
      super.onRestoreInstanceState(state);
    }

  }

  @Override
  public final Parcelable onSaveInstanceState() {
    Parcelable parcelable = super.onSaveInstanceState();
    SavedState state = new SavedState(parcelable);
    state.checked = checked;
    return state;
  }

  public void setChecked(boolean checked) {
    this.checked = checked;
    if (isPersistent()) {
      sharedPreferences.edit().putBoolean(key, this.checked).apply();
    }

    // The listener is detached so this programmatic change doesn't invoke the click listener or
    // persist a second time.
    checkBox.setOnCheckedChangeListener(null);
    checkBox.setChecked(this.checked);
    checkBox.setOnCheckedChangeListener(this);
    updateSummary();
  }

  @Override
  public void setEnabled(boolean enabled) {
    super.setEnabled(enabled);
    checkBox.setEnabled(enabled);
  }

  @Override
  public void setKey(String key) {
    super.setKey(key);
    // With an empty key, `checked` keeps its current value; otherwise the stored boolean is read,
    // defaulting to false.
    if (TextUtils.isEmpty(this.key)) {
      return;
    }

    checked = sharedPreferences.getBoolean(this.key, false);
    checkBox.setOnCheckedChangeListener(null);
    checkBox.setChecked(checked);
    checkBox.setOnCheckedChangeListener(this);
    updateSummary();
  }

  public static class SavedState extends AbsSavedState {
    public static final ClassLoaderCreator<SavedState> CREATOR = new ClassLoaderCreator<SavedState>() {
      public SavedState createFromParcel(Parcel source, ClassLoader loader) {
        return new SavedState(source, SavedState.class.getClassLoader());
      }

      public SavedState createFromParcel(Parcel source) {
        return new SavedState(source, SavedState.class.getClassLoader());
      }

      public SavedState[] newArray(int size) {
        return new SavedState[size];
      }
    };
    public boolean checked;

    public SavedState(Parcelable superState) {
      super(superState);
    }

    @TargetApi(24)
    public SavedState(Parcel source, ClassLoader loader) {
      super(source, loader);
      // The flag is carried as an int, 1 for checked and 0 otherwise, matching `writeToParcel`.
      checked = source.readInt() == 1;
    }

    public void writeToParcel(Parcel dest, int flags) {
      dest.writeParcelable(getSuperState(), flags);
      dest.writeInt(checked ? 1 : 0);
    }
  }
}
