/*
 * Rebuilds objects of one SmartParcelable class by reflection: both platform createFromParcel
 * entries open a fresh ParcelContext and pass it to readFromParcel, which constructs the object
 * and fills its marked fields from the parcel.
 */
package app.parcel;

import android.os.Parcel;

import com.drabedex.utils.system.android.parcelable.ParcelableException;
import com.drabedex.utils.system.android.parcelable.ParcelableHelper;
import com.drabedex.utils.system.android.parcelable.SmartParcelable;

import java.lang.reflect.Array;

/**
 * The CREATOR of a BaseParcelable class: builds an instance through its no-argument constructor
 * and reads its @ParcelableField fields back in the order BaseParcelable wrote them.
 */
public class ParcelableCreator2 implements ParcelableCreator<SmartParcelable>
{
    public final Class<?> type;

    public ParcelableCreator2(Class<?> type)
    {
        this.type = type;
    }

    @Override
    public SmartParcelable readFromParcel(Parcel source, ParcelContext ctx)
    {
        try
        {
            // A missing or inaccessible no-argument constructor throws a
            // ReflectiveOperationException, which is wrapped below with the class name.
            SmartParcelable item = (SmartParcelable) type.getDeclaredConstructor().newInstance();
            ParcelableHelper.readFields(item, source, ctx, ParcelableField.class);
            return item;
        }
        catch (ReflectiveOperationException ex)
        {
            throw new ParcelableException("Can't read " + type.getName(), ex);
        }
    }

    @Override
    public SmartParcelable createFromParcel(Parcel source)
    {
        // Each call starts a fresh context, so back-references resolve only to objects read within
        // this call; the loader is ParcelContext's own.
        return readFromParcel(source, new ParcelContext());
    }

    @Override
    public SmartParcelable createFromParcel(Parcel source, ClassLoader loader)
    {
        return readFromParcel(source, new ParcelContext(loader));
    }

    @Override
    public SmartParcelable[] newArray(int size)
    {
        // type must be a SmartParcelable class, or the array cast throws ClassCastException.
        return (SmartParcelable[]) Array.newInstance(type, size);
    }
}
