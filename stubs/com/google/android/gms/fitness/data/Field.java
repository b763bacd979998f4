// Stand-in for Google Fit's fields (not served here): the name of a value in a data point.
package com.google.android.gms.fitness.data;

public final class Field {
    public static final Field FIELD_WEIGHT = new Field("weight");
    public final String name;

    Field(String name) {
        this.name = name;
    }
}
