// Stand-in for Google Fit's data set (not served here): data points of one source.
package com.google.android.gms.fitness.data;

import java.util.ArrayList;
import java.util.List;

public final class DataSet {
    public final DataSource source;
    public final List<DataPoint> points;

    DataSet(Builder builder) {
        source = builder.source;
        points = builder.points;
    }

    public static Builder builder(DataSource source) {
        return new Builder(source);
    }

    public static final class Builder {
        private final DataSource source;
        private final List<DataPoint> points = new ArrayList<>();

        Builder(DataSource source) {
            this.source = source;
        }

        public Builder add(DataPoint point) {
            // This compares references, so an equal but separate source is rejected, while Google
            // Fit compares sources with equals.
            if (point.source != source) {
                throw new IllegalArgumentException("Data point's source does not match the data set's");
            }
            points.add(point);
            return this;
        }

        public DataSet build() {
            return new DataSet(this);
        }
    }
}
