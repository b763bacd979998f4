/*
 * Both writeToParcel variants end in ParcelableHelper.writeFields, passing ParcelableField.class
 * as the annotation that selects which fields are written. The two-argument Android entry point
 * passes a null ParcelContext.
 */
package com.drabedex.utils.system.android.parcelable;

import android.os.Parcel;

import app.parcel.ParcelContext;
import app.parcel.ParcelableField;

/**
 * A SmartParcelable that writes its @ParcelableField fields through ParcelableHelper; a subclass
 * with a ParcelableCreator2 CREATOR is read back the same way.
 */
public abstract class BaseParcelable implements SmartParcelable
{
    /**
     * Whether the class holds a CREATOR that reads it back.
     */
    public boolean hasParcelableCreator()
    {
        // Returns false here; a subclass changes it only by overriding.
        return false;
    }

    @Override
    public int describeContents()
    {
        // 0 means the parcel holds no file descriptors or other special objects.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        writeToParcel(dest, flags, null);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags, ParcelContext ctx)
    {
        ParcelableHelper.writeFields(this, dest, ctx, ParcelableField.class);
    }
}
