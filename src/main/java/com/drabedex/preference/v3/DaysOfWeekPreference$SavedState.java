/*
 * Parcelable saved state that carries two seven-entry boolean arrays, selectedDays and otherDays,
 * after the superclass state. The parcel holds the super state, then selectedDays, then otherDays,
 * and the Parcel constructor reads them back in that same order. Both CREATOR factories use this
 * class's own class loader and ignore any loader passed in.
 */
package com.drabedex.preference.v3;

import android.annotation.TargetApi;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.customview.view.AbsSavedState;

public class DaysOfWeekPreference$SavedState extends AbsSavedState {
  public static final Parcelable.ClassLoaderCreator<DaysOfWeekPreference$SavedState> CREATOR =
    new Parcelable.ClassLoaderCreator<DaysOfWeekPreference$SavedState>() {
        @Override
      public DaysOfWeekPreference$SavedState createFromParcel(Parcel source) {
        return new DaysOfWeekPreference$SavedState(source, DaysOfWeekPreference$SavedState.class.getClassLoader());
      }
      @Override
        public DaysOfWeekPreference$SavedState createFromParcel(Parcel source, ClassLoader loader) {
        return new DaysOfWeekPreference$SavedState(source, DaysOfWeekPreference$SavedState.class.getClassLoader());
      }

        @Override
        public DaysOfWeekPreference$SavedState[] newArray(int size) {
        return new DaysOfWeekPreference$SavedState[size];
      }
    };

  public final boolean[] selectedDays;
  public final boolean[] otherDays;

  @TargetApi(24)
  public DaysOfWeekPreference$SavedState(Parcel source, ClassLoader loader) {
    super(source, loader);

    // readBooleanArray needs the written array's length to match this seven-entry buffer, so both
    // arrays must have length 7 when written.
    selectedDays = new boolean[7];
    source.readBooleanArray(this.selectedDays);

    otherDays = new boolean[7];
    source.readBooleanArray(this.otherDays);
  }

  @Override
  public final void writeToParcel(Parcel out, int flags) {
    // The super state goes first because the AbsSavedState parcel constructor reads it before
    // these arrays.
    out.writeParcelable(getSuperState(), flags);

         out.writeBooleanArray(selectedDays);
         out.writeBooleanArray(otherDays);
  }
}
