/*
 * Puts a WorkoutLevelDb with non-default fields into a Bundle, writes the bundle to a Parcel and
 * reads it back with the test's class loader.
 */
package com.drabedex.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.os.Parcel;

import app.workout.db.WorkoutLevel;

import com.drabedex.a6w.database.WorkoutLevelDb;
import com.drabedex.a6w.database.WorkoutPropertiesDb;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A stored object handed to a screen in a Bundle comes back whole from the parcel. */
@RunWith(RobolectricTestRunner.class)
public class DatabaseObjectTest {

    @Test
    public void levelComesBackFromAParcel() {
        WorkoutLevelDb level = new WorkoutLevelDb("LEVEL_HARD", new WorkoutPropertiesDb());
        level.setSeriesRestTime(30);
        // A rest time and the default flag are set so that the level read back can be told apart
        // from a freshly built one.
        level.setDefaultLevel(true);
        Bundle bundle = new Bundle();
        bundle.putParcelable("KEY_Level", level);
        Parcel parcel = Parcel.obtain();
        bundle.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);

        Bundle read = parcel.readBundle(getClass().getClassLoader());
        WorkoutLevelDb back = read.getParcelable("KEY_Level", WorkoutLevelDb.class);
        // The level string given to the constructor must come back as WorkoutLevel.LEVEL_HARD from
        // getLevel.
        assertEquals(WorkoutLevel.LEVEL_HARD, back.getLevel());
        assertTrue(back.isDefaultLevel());
        assertTrue(back.equalsTime(level));
        parcel.recycle();
    }
}
