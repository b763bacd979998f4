/*
 * Passes its variant straight through as the mode of AlternatingSidesSequence, adding no behaviour
 * of its own.
 */
package app.workout.sequence;

import android.content.Context;

import com.drabedex.a6w.database.WorkoutPropertiesDb;

public final class AlternatingSidesVariant extends AlternatingSidesSequence {
    public AlternatingSidesVariant(int repeatCount, Context context, WorkoutPropertiesDb database, int variant) {
        super(repeatCount, context, database, variant);
    }
}
