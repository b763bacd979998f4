// Stand-in for Google Fit's data point (not served here): a source, an interval and field values.
package com.google.android.gms.fitness.data;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public final class DataPoint {
    public final DataSource source;
    public final long startMillis;
    public final long endMillis;
    public final Map<Field, Float> values;

    DataPoint(Builder builder) {
        source = builder.source;
        startMillis = builder.startMillis;
        endMillis = builder.endMillis;
        values = builder.values;
    }

    public static Builder builder(DataSource source) {
        return new Builder(source);
    }

    public static final class Builder {
        private final DataSource source;
        private long startMillis;
        private long endMillis;
        private final Map<Field, Float> values = new LinkedHashMap<>();

        Builder(DataSource source) {
            this.source = source;
        }

        public Builder setTimeInterval(long start, long end, TimeUnit unit) {
            startMillis = unit.toMillis(start);
            endMillis = unit.toMillis(end);
            return this;
        }

        /**
         * Any field is accepted here, while Google Fit checks it against the source's data type
         * and rejects a field that type lacks.
         */
        public Builder setField(Field field, float value) {
            values.put(field, value);
            return this;
        }

        public DataPoint build() {
            return new DataPoint(this);
        }
    }
}
