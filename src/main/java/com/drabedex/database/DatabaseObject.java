/*
 * Base of the stored entities: each carries an integer id column and is parcelled as one
 * serialized value, so all its non-transient fields, subclass fields included, travel together.
 */
package com.drabedex.database;

import android.os.Parcel;
import android.os.Parcelable;

import com.j256.ormlite.field.DatabaseField;

import java.io.Serializable;

/**
 * Base of the stored entities: the generated id, and a parcel form that carries the serialized
 * object. A set id is kept on insert, so a restore gives rows back under their old ids.
 */
public abstract class DatabaseObject implements Parcelable, Serializable {
    /**
     * A new object holds zero here until an insert fills in the generated id.
     */
    @DatabaseField(columnName = "id", generatedId = true, allowGeneratedIdInsert = true)
    private int id;

    public int getId() {
        return id;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The whole object graph goes in as one serializable; DatabaseCreator reads it back with
        // readSerializable.
        dest.writeSerializable(this);
    }
}
