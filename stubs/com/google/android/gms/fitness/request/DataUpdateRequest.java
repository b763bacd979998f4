// Stand-in for Google Fit's data update request (not served here): a data set and its interval.
package com.google.android.gms.fitness.request;

import com.google.android.gms.fitness.data.DataSet;

import java.util.concurrent.TimeUnit;

public final class DataUpdateRequest {
    /**
     * Public fields here; Google Fit's class gives these through getDataSet, getStartTime and
     * getEndTime.
     */
    public final DataSet dataSet;
    public final long startMillis;
    public final long endMillis;

    DataUpdateRequest(Builder builder) {
        dataSet = builder.dataSet;
        startMillis = builder.startMillis;
        endMillis = builder.endMillis;
    }

    public static final class Builder {
        private DataSet dataSet;
        private long startMillis;
        private long endMillis;

        public Builder setDataSet(DataSet dataSet) {
            this.dataSet = dataSet;
            return this;
        }

        public Builder setTimeInterval(long start, long end, TimeUnit unit) {
            startMillis = unit.toMillis(start);
            endMillis = unit.toMillis(end);
            return this;
        }

        public DataUpdateRequest build() {
            if (dataSet == null || endMillis < startMillis) {
                throw new IllegalStateException("Must set a data set and a valid time interval");
            }
            return new DataUpdateRequest(this);
        }
    }
}
