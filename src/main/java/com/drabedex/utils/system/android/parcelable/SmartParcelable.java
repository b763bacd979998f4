package com.drabedex.utils.system.android.parcelable;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelContext;

/**
 * Parcelable oblject, which supports pointers to objects, which have already been
 * put to {@link Parcel}.
 */
public interface SmartParcelable extends Parcelable
{
    /**
     *
     * @see {@link Parcelable#writeToParcel(android.os.Parcel, int)}
     */
    void writeToParcel(Parcel dest, int flags, ParcelContext ctx);
}
