package com.drabedex.android.app.data;

import android.os.Parcelable;

/**
 * Marks a parcelable holder of one value of type T.
 */
public interface LiveDataHolder<T extends Parcelable> {
}
