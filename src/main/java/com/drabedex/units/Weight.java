/*
 * Weight quantity fixed to Double values. Its CREATOR rebuilds a Weight from a unit key and a raw
 * value, and the no-argument form holds 0.0 with a new ParcelKey.
 */
package com.drabedex.units;

import com.drabedex.utils.system.android.parcelable.SmartParcelable;

import app.cymenex.ParcelKey;
import app.cymenex.ParcelKeyCreator;

public class Weight extends ValueImpl<Double, Object>
{
    public static final ParcelKeyCreator<Weight> CREATOR = new ParcelKeyCreator()
    {
        @Override
        public final Object[] newArray(int size) {
            return new Weight[size];
        }

        @Override
        public final SmartParcelable createItem(ParcelKey objectObjectParcelKey, Object value) {
            return new Weight((Double) value, objectObjectParcelKey);
        }
    };

    public Weight() {
        super(0.0, new ParcelKey<>());
    }

    public Weight(Number number, ParcelKey<Double, Object> weightUnit) {
        // The cast requires an actual Double, so an Integer such as 70 throws ClassCastException
        // instead of being converted.
        super((Double)number, weightUnit);
    }
}
