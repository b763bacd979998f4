/*
 * Holds the saved state of a multiple-item list preference: an enabled flag, the item texts,
 * per-item checked and selected flags, and item ids. writeToParcel writes the enabled flag as 1 or
 * 0, then each array as a length followed by its contents, and the reading constructor reads them
 * back in exactly that order. The length prefix sizes each array before it is filled, since the
 * typed array reads expect a buffer of the written length. A null array is written as length 0
 * with an empty array, so it comes back as an empty array, never null.
 */
package com.drabedex.preference.v3;

import android.annotation.TargetApi;
import android.os.Build;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.customview.view.AbsSavedState;

class MultipleItemsListPreference$SavedState extends AbsSavedState {
	/**
	 * Both creator methods build the state with this class's own class loader.
	 */
	public final static Parcelable.ClassLoaderCreator<MultipleItemsListPreference$SavedState> CREATOR = new Parcelable.ClassLoaderCreator<MultipleItemsListPreference$SavedState>() {
		@Override
		public final MultipleItemsListPreference$SavedState createFromParcel(Parcel parcel) {
			return new MultipleItemsListPreference$SavedState(parcel, MultipleItemsListPreference$SavedState.class.getClassLoader());
		}

		@Override
		public final MultipleItemsListPreference$SavedState createFromParcel(Parcel parcel, ClassLoader classLoader) {
			return new MultipleItemsListPreference$SavedState(parcel, MultipleItemsListPreference$SavedState.class.getClassLoader());
		}

		@Override
		public final MultipleItemsListPreference$SavedState[] newArray(int size) {
			return new MultipleItemsListPreference$SavedState[size];
		}
	};

	public final CharSequence[] items;
	public final boolean[] checkedStates;
	public final boolean[] selectedStates;
	public final long[] itemIds;
	public final boolean enabled;

	@TargetApi(Build.VERSION_CODES.N)
	public MultipleItemsListPreference$SavedState(Parcel parcel, ClassLoader loader) {
		super(parcel, loader);
		enabled = parcel.readInt() == 1;
		int itemCount = parcel.readInt();
		String[] itemArray = new String[itemCount];
		parcel.readStringArray(itemArray);
		if (itemCount == 0) {
			items = new CharSequence[0];
		} else {
			items = new CharSequence[itemCount];
			System.arraycopy(itemArray, 0, items, 0, itemCount);
		}
		checkedStates = new boolean[parcel.readInt()];
		parcel.readBooleanArray(checkedStates);
		selectedStates = new boolean[parcel.readInt()];
		parcel.readBooleanArray(selectedStates);
		itemIds = new long[parcel.readInt()];
		parcel.readLongArray(itemIds);
	}


	@Override
	public final void writeToParcel(Parcel parcel, int flags) {
		super.writeToParcel(parcel, flags);
		parcel.writeInt(enabled ? 1 : 0);

		// Items are written through toString, so any text styling on them is lost.
		if (items != null) {
			parcel.writeInt(items.length);
			String[] itemArray;
			if (items.length != 0) {
				int length = items.length;
				itemArray = new String[length];
				for (int index = 0; index < length; index++) {
					itemArray[index] = items[index].toString();
				}
			} else {
				itemArray = new String[0];
			}
			parcel.writeStringArray(itemArray);
		} else {
			parcel.writeInt(0);
			parcel.writeStringArray(new String[0]);
		}

		if (checkedStates != null) {
			parcel.writeInt(checkedStates.length);
			parcel.writeBooleanArray(checkedStates);
		} else {
			parcel.writeInt(0);
			parcel.writeBooleanArray(new boolean[0]);
		}

		if (selectedStates != null) {
			parcel.writeInt(selectedStates.length);
			parcel.writeBooleanArray(selectedStates);
		} else {
			parcel.writeInt(0);
			parcel.writeBooleanArray(new boolean[0]);
		}

		if (itemIds != null) {
			parcel.writeInt(itemIds.length);
			parcel.writeLongArray(itemIds);
		} else {
			parcel.writeInt(0);
			parcel.writeLongArray(new long[0]);
		}
	}
}
