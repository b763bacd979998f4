/*
 * Adds nothing to SimpleSequence, so it builds the same start, count and rest timeline.
 */
package app.workout.sequence;

import android.content.Context;

import com.drabedex.a6w.database.WorkoutPropertiesDb;

public final class StandardSequence extends SimpleSequence {
    public StandardSequence(int repeatCount, Context context, WorkoutPropertiesDb database) {
        super(repeatCount, context, database);
    }
}
