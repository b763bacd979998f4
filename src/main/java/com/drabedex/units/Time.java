/*
 * Time quantity fixed to Long values. Its CREATOR rebuilds a Time from a unit key and a raw value,
 * and the no-argument form holds 0L with a new ParcelKey.
 */
package com.drabedex.units;

import com.drabedex.utils.system.android.parcelable.SmartParcelable;

import app.cymenex.ParcelKey;
import app.cymenex.ParcelKeyCreator;

public class Time extends ValueImpl<Long, Object>
{
    public static final ParcelKeyCreator<Time> CREATOR = new ParcelKeyCreator()
    {
        @Override
        public final Object[] newArray(int size) {
            return new Time[size];
        }

        @Override
        public final SmartParcelable createItem(ParcelKey objectObjectParcelKey, Object value) {
            return new Time((Long) value, objectObjectParcelKey);
        }
    };

    public Time() {
        super(0L, new ParcelKey<>());
    }

    public Time(Number number, ParcelKey<Long, Object> timeUnit) {
        // The cast requires an actual Long, so an Integer or Double argument throws
        // ClassCastException.
        super((Long)number, timeUnit);
    }
}
