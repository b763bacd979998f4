/*
 * Holds the saved state of a ringtone preference as four strings: URI, title, type and summary.
 * writeToParcel writes them after the superclass state, and the reading constructor reads them
 * back in that same order, so a field added or moved must change both places together. Parcel
 * string writes carry null, so a missing field comes back as null. Both creator methods use this
 * class's own class loader.
 */
package com.drabedex.preference.v3;

import android.annotation.TargetApi;
import android.os.Build;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.customview.view.AbsSavedState;

class RingtonePreference$SavedState extends AbsSavedState {
	public final static Parcelable.ClassLoaderCreator<RingtonePreference$SavedState> CREATOR = new Parcelable.ClassLoaderCreator<RingtonePreference$SavedState>() {
		@Override
		public final RingtonePreference$SavedState createFromParcel(Parcel parcel) {
			return new RingtonePreference$SavedState(parcel, RingtonePreference$SavedState.class.getClassLoader());
		}

		@Override
		public final RingtonePreference$SavedState createFromParcel(Parcel parcel, ClassLoader classLoader) {
			return new RingtonePreference$SavedState(parcel, RingtonePreference$SavedState.class.getClassLoader());
		}

		@Override
		public final RingtonePreference$SavedState[] newArray(int size) {
			return new RingtonePreference$SavedState[size];
		}
	};

	public final String ringtoneUri;
	public final String ringtoneTitle;
	public final String ringtoneType;
	public final String ringtoneSummary;

	@TargetApi(Build.VERSION_CODES.N)
	public RingtonePreference$SavedState(Parcel parcel, ClassLoader loader) {
		super(parcel, loader);
		ringtoneUri = parcel.readString();
		ringtoneTitle = parcel.readString();
		ringtoneType = parcel.readString();
		ringtoneSummary = parcel.readString();
	}

	@Override
	public final void writeToParcel(Parcel parcel, int flags) {
		super.writeToParcel(parcel, flags);
		parcel.writeString(ringtoneUri);
		parcel.writeString(ringtoneTitle);
		parcel.writeString(ringtoneType);
		parcel.writeString(ringtoneSummary);
	}
}
