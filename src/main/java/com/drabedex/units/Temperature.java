/*
 * Temperature quantity fixed to Double values. Its CREATOR rebuilds a Temperature from a unit key
 * and a raw value, and the no-argument form holds 0.0 with a new ParcelKey.
 */
package com.drabedex.units;

import com.drabedex.utils.system.android.parcelable.SmartParcelable;

import app.cymenex.ParcelKey;
import app.cymenex.ParcelKeyCreator;

public class Temperature extends ValueImpl<Double, Object>
{
    public static final ParcelKeyCreator<Temperature> CREATOR = new ParcelKeyCreator()
    {
        @Override
        public final Object[] newArray(int size) {
            return new Temperature[size];
        }

        @Override
        public final SmartParcelable createItem(ParcelKey objectObjectParcelKey, Object value) {
            return new Temperature((Double) value, objectObjectParcelKey);
        }
    };

    public Temperature() {
        super(0.0, new ParcelKey<>());
    }

    public Temperature(Number number, ParcelKey<Double, Object> temperatureUnit) {
        // The cast requires an actual Double, so an Integer such as 20 throws ClassCastException
        // instead of being converted.
        super((Double)number, temperatureUnit);
    }
}
