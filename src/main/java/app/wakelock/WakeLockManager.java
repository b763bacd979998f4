package app.wakelock;

import android.os.PowerManager;

import androidx.activity.z_2;

public final class WakeLockManager {

    public static PowerManager.WakeLock wakeLock;

    /**
     * Can be called repeatedly: the field is cleared even when release throws, so any later call
     * does nothing.
     */
    public static void releaseWakeLock() {
        if (wakeLock != null) {
            z_2.q("Release CPU lock");
            try {
                wakeLock.release();
            } catch (Exception e) {
            }
            wakeLock = null;
        }
    }
}
