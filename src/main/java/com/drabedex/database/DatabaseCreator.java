/*
 * Parcelable creator that turns a parcelled database object back into an instance of dataClass.
 */
package com.drabedex.database;

import android.os.Parcel;
import android.os.Parcelable;

import java.lang.reflect.Array;

/**
 * The CREATOR of a DatabaseObject class: reads back what DatabaseObject.writeToParcel wrote.
 */
public class DatabaseCreator<T extends DatabaseObject> implements Parcelable.Creator<T> {
    private final Class<T> dataClass;

    public DatabaseCreator(Class<T> dataClass) {
        this.dataClass = dataClass;
    }

    @Override
    public T createFromParcel(Parcel source) {
        // The parcel holds the serialized object; Class.cast throws ClassCastException for an
        // object of another class and passes null through.
        return dataClass.cast(source.readSerializable());
    }

    @SuppressWarnings("unchecked")
    @Override
    public T[] newArray(int size) {
        // Built by reflection so that the array's runtime type is dataClass[] rather than
        // Object[].
        return (T[]) Array.newInstance(dataClass, size);
    }
}
