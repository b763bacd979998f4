/*
 * Holds the saved state of a calendar-days preference: one array of long values, written as its
 * length followed by its elements. The reading constructor uses that length to size the array
 * before filling it, so the read and write order must stay matched. Both creator methods use this
 * class's own class loader.
 */
package com.drabedex.preference.v3;

import android.annotation.TargetApi;
import android.os.Build;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.customview.view.AbsSavedState;

public class NextCalendarDaysPreference$SavedState extends AbsSavedState {
	public final static Parcelable.ClassLoaderCreator<NextCalendarDaysPreference$SavedState> CREATOR = new Parcelable.ClassLoaderCreator<NextCalendarDaysPreference$SavedState>() {
		@Override
		public final NextCalendarDaysPreference$SavedState createFromParcel(Parcel parcel) {
			return new NextCalendarDaysPreference$SavedState(parcel, NextCalendarDaysPreference$SavedState.class.getClassLoader());
		}

		@Override
		public final NextCalendarDaysPreference$SavedState createFromParcel(Parcel parcel, ClassLoader classLoader) {
			return new NextCalendarDaysPreference$SavedState(parcel, NextCalendarDaysPreference$SavedState.class.getClassLoader());
		}

		@Override
		public final NextCalendarDaysPreference$SavedState[] newArray(int size) {
			return new NextCalendarDaysPreference$SavedState[size];
		}
	};

	public final long[] days;

	@TargetApi(Build.VERSION_CODES.N)
	public NextCalendarDaysPreference$SavedState(Parcel parcel, ClassLoader loader) {
		super(parcel, loader);
		days = new long[parcel.readInt()];
		parcel.readLongArray(days);
	}

	@Override
	public final void writeToParcel(Parcel parcel, int flags) {
		super.writeToParcel(parcel, flags);
		// days must not be null here, since its length is read directly.
		parcel.writeInt(days.length);
		parcel.writeLongArray(days);
	}
}
