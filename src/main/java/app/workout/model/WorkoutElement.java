/*
 * Rounds milliseconds up to the next multiple of 500, e.g. 1201 becomes 1500, while 1000 stays as
 * is.
 */
package app.workout.model;

import app.base.BaseItem;

public abstract class WorkoutElement extends BaseItem {

    public static long roundToHalfSecond(long millis) {
        long remainder = millis % 500;
        return remainder == 0 ? millis : millis + (500 - remainder);
    }
}
