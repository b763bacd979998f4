// Stand-in for Google Fit's data source (not served here): the app, type and stream data comes from.
package com.google.android.gms.fitness.data;

import android.content.Context;

/**
 * Has no equals or hashCode here, unlike Google Fit's DataSource, which compares its fields, so
 * two sources built alike are not equal.
 */
public final class DataSource {
    public final String appPackageName;
    public final DataType dataType;
    public final String streamName;
    public final int type;

    DataSource(Builder builder) {
        appPackageName = builder.appPackageName;
        dataType = builder.dataType;
        streamName = builder.streamName;
        type = builder.type;
    }

    public static final class Builder {
        private String appPackageName;
        private DataType dataType;
        private String streamName = "";
        private int type;

        public Builder setAppPackageName(Context context) {
            appPackageName = context.getPackageName();
            return this;
        }

        public Builder setDataType(DataType dataType) {
            this.dataType = dataType;
            return this;
        }

        public Builder setStreamName(String streamName) {
            this.streamName = streamName;
            return this;
        }

        public Builder setType(int type) {
            this.type = type;
            return this;
        }

        public DataSource build() {
            if (dataType == null) {
                throw new IllegalStateException("Must set data type");
            }
            return new DataSource(this);
        }
    }
}
