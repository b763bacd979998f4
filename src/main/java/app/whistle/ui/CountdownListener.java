/*
 * Callbacks for a countdown: a tick with the milliseconds left, a finish, and a cancel.
 */
package app.whistle.ui;

public interface CountdownListener
{
    void onTick(long millisUntilFinished);

    void onFinish();

    void onCancel();
}
