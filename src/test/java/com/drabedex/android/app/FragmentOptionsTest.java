/*
 * Round-trips FragmentOptions inside a Bundle through a Parcel, and checks that the copy keeps a
 * changed field and an untouched one.
 */
package com.drabedex.android.app;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A deferred show keeps its options in the saved state: they go through a parcel field by field
 * (BaseParcelable, ParcelableHelper) and come back through the class's CREATOR.
 */
@RunWith(RobolectricTestRunner.class)
public class FragmentOptionsTest {

    @Test
    public void optionsComeBackFromAParceledBundle() {
        FragmentOptions options = new FragmentOptions();
        options.pushToStack = false;
        Bundle saved = new Bundle();
        saved.putParcelable("options", options);

        Parcel parcel = Parcel.obtain();
        saved.writeToParcel(parcel, 0);
        // The parcel is rewound before it is read, and the class loader is set on the restored
        // bundle so that getParcelable can find the FragmentOptions CREATOR.
        parcel.setDataPosition(0);
        Bundle restored = Bundle.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        restored.setClassLoader(FragmentOptions.class.getClassLoader());

        FragmentOptions read = restored.getParcelable("options");
        assertNotSame(options, read);
        assertFalse(read.pushToStack);
        // putOnStack was left untouched, and it must still read back true.
        assertTrue(read.putOnStack);
    }
}
