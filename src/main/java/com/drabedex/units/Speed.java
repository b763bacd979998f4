/*
 * Speed quantity fixed to Double values. Its CREATOR rebuilds a Speed from a unit key and a raw
 * value, and the no-argument form holds 0.0 with a new ParcelKey.
 */
package com.drabedex.units;

import com.drabedex.utils.system.android.parcelable.SmartParcelable;

import app.cymenex.ParcelKey;
import app.cymenex.ParcelKeyCreator;

public class Speed extends ValueImpl<Double, Object>
{
    public static final ParcelKeyCreator<Speed> CREATOR = new ParcelKeyCreator()
    {
        @Override
        public final Object[] newArray(int size) {
            return new Speed[size];
        }

        @Override
        public final SmartParcelable createItem(ParcelKey objectObjectParcelKey, Object value) {
            return new Speed((Double) value, objectObjectParcelKey);
        }
    };

    public Speed() {
        super(0.0, new ParcelKey<>());
    }

    public Speed(Number number, ParcelKey<Double, Object> speedUnit) {
        // The cast requires an actual Double; an Integer argument throws ClassCastException rather
        // than widening.
        super((Double)number, speedUnit);
    }
}
