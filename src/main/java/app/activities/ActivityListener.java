/*
 * Five no-argument callbacks that tell a listener about visibility and resume events.
 */
package app.activities;

/**
 * Implemented by the main activity; screens and the fragment changer report what is shown.
 */
public interface ActivityListener {
    void onHidden();

    void onVisible();

    void onFragmentResumed();

    void onScreenResumed();

    void onActivityResumed();
}
