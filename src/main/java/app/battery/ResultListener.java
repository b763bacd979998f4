/*
 * Receives a dialog's outcome: true only when the positive button ended it.
 */
package app.battery;

public interface ResultListener
{
    void onResult(boolean dialogResult);
}
