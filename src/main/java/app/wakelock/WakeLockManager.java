/*
 * Holds one process-wide wake lock in a static field and releases it on request.
 */
package app.wakelock;

import android.os.PowerManager;

import androidx.activity.AppHelper;

public final class WakeLockManager {

    public static PowerManager.WakeLock wakeLock;

    public static void releaseWakeLock() {
        if (wakeLock != null) {
            AppHelper.logLine("Release CPU lock");
            try {
                wakeLock.release();
            } catch (Exception e) {
            }
            // Cleared even if release throws, so a second call does nothing.
            wakeLock = null;
        }
    }
}
