/*
 * Package-private saved state that carries text and hint strings after the superclass state.
 * writeToParcel writes the super state, then text, then hint, and the Parcel constructor reads
 * them back in that order. Both CREATOR factories use this class's own class loader and ignore the
 * loader passed in. Both fields are final and are set only by the Parcel constructor.
 */
package com.drabedex.preference.v3;

import android.annotation.TargetApi;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.customview.view.AbsSavedState;

class EditTextPreference$SavedState extends AbsSavedState {
  public static final Parcelable.ClassLoaderCreator<EditTextPreference$SavedState> CREATOR = new Parcelable.ClassLoaderCreator<EditTextPreference$SavedState>() {
    @Override
    public EditTextPreference$SavedState createFromParcel(Parcel source) {
      return new EditTextPreference$SavedState(source, EditTextPreference$SavedState.class.getClassLoader());
    }

    @Override
    public EditTextPreference$SavedState createFromParcel(Parcel source,
                                                                         ClassLoader loader) {
      return new EditTextPreference$SavedState(source, EditTextPreference$SavedState.class.getClassLoader());
    }

    @Override
    public EditTextPreference$SavedState[] newArray(int size) {
      return new EditTextPreference$SavedState[size];
    }

  };

  public final String text;
  public final String hint;

  @TargetApi(24)
  public EditTextPreference$SavedState(Parcel source,
                                       ClassLoader  loader) {
    super(source, loader);

    // Parcel strings can be null, so a null text or hint written by writeToParcel reads back as
    // null here.
    text = source.readString();
    hint = source.readString();
  }

  @Override
  public final void writeToParcel(Parcel out, int flags) {
    out.writeParcelable(getSuperState(), flags);
    out.writeString(text);
    out.writeString(hint);
  }
}
