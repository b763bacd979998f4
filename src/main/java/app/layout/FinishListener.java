/*
 * A no-argument finish callback; WorkoutFragment implements it to pause its timer.
 */
package app.layout;

public interface FinishListener {
    void onFinished();
}
