/*
 * Length quantity fixed to Double values. Its CREATOR rebuilds a Length from a unit key and a raw
 * value, and the no-argument form holds 0.0 with a new ParcelKey.
 */
package com.drabedex.units;

import com.drabedex.utils.system.android.parcelable.SmartParcelable;

import app.cymenex.ParcelKey;
import app.cymenex.ParcelKeyCreator;

public class Length extends ValueImpl<Double, Object>
{
    public static final ParcelKeyCreator<Length> CREATOR = new ParcelKeyCreator()
    {
        @Override
        public final Object[] newArray(int size) {
            return new Length[size];
        }

        @Override
        public final SmartParcelable createItem(ParcelKey objectObjectParcelKey, Object value) {
            return new Length((Double) value, objectObjectParcelKey);
        }
    };

    public Length() {
        super(0.0, new ParcelKey<>());
    }

    public Length(Number number, ParcelKey<Double, Object> lengthUnit) {
        // The cast requires an actual Double, so an Integer such as 5 throws ClassCastException
        // instead of being converted.
        super((Double)number, lengthUnit);
    }
}
