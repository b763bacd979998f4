/*
 * Holds the state of one parcel write or read, so one instance must serve the whole pass:
 * back-reference indexes count from its first object.
 */
package app.parcel;

import java.util.ArrayList;

/**
 * The state of one parcel write or read: the objects met so far (a back-reference is an index
 * into them) and the class loader that loads the class names written in the parcel.
 */
public final class ParcelContext
{
    /**
     * Grows as objects are met; an index in the parcel points into this list, so writer and reader
     * must add objects in the same order.
     */
    public final ArrayList<Object> objects = new ArrayList<>();
    public final ClassLoader classLoader;

    public ParcelContext()
    {
        this(null);
    }

    /**
     * With no loader given, the loader of ParcelContext loads the written classes.
     */
    public ParcelContext(ClassLoader classLoader)
    {
        this.classLoader = classLoader != null ? classLoader : ParcelContext.class.getClassLoader();
    }
}
