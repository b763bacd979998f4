/*
 * Holds one value by passing it to ValueHolder and adds no behaviour.
 */
package app.workout3;

import app.transition.compat.ValueHolder;

public final class WorkoutService extends ValueHolder {
    public WorkoutService(Object value) {
        super(value);
    }
}
