/*
 * A plain holder for one value fixed at construction.
 */
package app.transition.compat;

/**
 * Holds the value it is built with; the task holders (WorkoutTasks, StatisticsService,
 * WorkoutService) are built with their task manager.
 */
public class ValueHolder {
    public final Object value;

    public ValueHolder(Object value) {
        this.value = value;
    }
}
