/*
 * Parcelable per-show options: whether the outgoing screen is pushed onto the back stack, and
 * whether the shown screen may be pushed later.
 */
package com.drabedex.android.app;

import app.parcel.ParcelableCreator2;
import app.parcel.ParcelableField;

import com.drabedex.utils.system.android.parcelable.BaseParcelable;

public class FragmentOptions extends BaseParcelable
{
    /**
     * Set true by the only constructor; FragmentHolder copies it into the arguments as
     * ARG_FRAGMENT_PUT_ON_STACK.
     */
    @ParcelableField public final boolean putOnStack;
    @ParcelableField public boolean pushToStack;

    public static final ParcelableCreator2 CREATOR =
            new ParcelableCreator2(FragmentOptions.class);

    public FragmentOptions()
    {
        putOnStack = true;
        pushToStack = true;
    }
}
