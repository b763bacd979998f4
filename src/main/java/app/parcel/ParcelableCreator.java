/*
 * Adds a read entry that takes a shared ParcelContext beside the platform's creator methods, so
 * nested reads can resolve back-references against one list.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.drabedex.utils.system.android.parcelable.SmartParcelable;

/**
 * The CREATOR of a SmartParcelable: reads it back within a ParcelContext, so that
 * back-references resolve to the objects read before it.
 */
public interface ParcelableCreator<T extends SmartParcelable> extends Parcelable.ClassLoaderCreator<T>
{
    T readFromParcel(Parcel source, ParcelContext ctx);
}
