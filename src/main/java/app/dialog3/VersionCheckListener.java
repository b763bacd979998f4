/*
 * Callback with a single notification that a version check has finished.
 */
package app.dialog3;

public interface VersionCheckListener {
    void onCheckDone();
}
