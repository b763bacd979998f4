// Stand-in for Google Fit's data types (not served here): a name and the scope area it belongs to.
package com.google.android.gms.fitness.data;

public final class DataType {
    public static final DataType TYPE_ACTIVITY_SEGMENT = new DataType("com.google.activity.segment", "activity");
    public static final DataType TYPE_WEIGHT = new DataType("com.google.weight", "body");
    public final String name;
    public final String area;

    DataType(String name, String area) {
        this.name = name;
        this.area = area;
    }
}
