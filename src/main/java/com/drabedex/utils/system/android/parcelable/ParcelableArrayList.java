/*
 * An ArrayList that can be put into a Parcel: writing hands the whole list to
 * ParcelableHelper.writeCollection, and CREATOR reads it back with ParcelableHelper.readList and
 * copies the result into a new instance.
 */
package com.drabedex.utils.system.android.parcelable;

import android.os.Parcel;

import app.parcel.ParcelContext;
import app.parcel.ParcelableCreator;

import java.util.ArrayList;
import java.util.Collection;

public class ParcelableArrayList<E> extends ArrayList<E> implements ParcelableCollection<E>
{

    /**
     * Both createFromParcel variants start a fresh ParcelContext and delegate to readFromParcel.
     * The context uses the given class loader when one is passed. Any read error is rethrown as an
     * unchecked ParcelableException.
     */
    public static final ParcelableCreator<ParcelableArrayList> CREATOR = new ParcelableCreator<ParcelableArrayList>() {
        @Override
        public ParcelableArrayList[] newArray(int size)
        {
            return new ParcelableArrayList[size];
        }

        @Override
        public ParcelableArrayList readFromParcel(Parcel source, ParcelContext ctx)
        {
            try
            {
                ArrayList collection = ParcelableHelper.readList(source, ctx);
                return new ParcelableArrayList(collection);
            }
            catch (Exception ex)
            {
                ex.printStackTrace();
                throw new ParcelableException(ex);
            }
        }

        @Override
        public ParcelableArrayList createFromParcel(Parcel source)
        {
            return readFromParcel(source, new ParcelContext());
        }

        @Override
        public ParcelableArrayList createFromParcel(Parcel source, ClassLoader loader)
        {
            return readFromParcel(source, new ParcelContext(loader));
        }
    };

    public ParcelableArrayList()
    {
    }

    public ParcelableArrayList(Collection<? extends E> collection)
    {
        super(collection);
    }

    @Override
    public final int describeContents()
    {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags)
    {
        // With no context, null is passed on, and writeCollection forwards that null ctx to each
        // SmartParcelable element it writes.
        ParcelableHelper.writeCollection(dest, this, null);
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags, ParcelContext ctx)
    {
        ParcelableHelper.writeCollection(dest, this, ctx);
    }
}
