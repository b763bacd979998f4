/*
 * Passes a package name to PowerManager.isIgnoringBatteryOptimizations, a call that exists only
 * from API 23 on, and returns its answer.
 */
package app.notification.compat;

import android.os.PowerManager;

/** Power manager calls of API 23. */
public final class PowerApis {
    public static boolean isIgnoringBatteryOptimizations(PowerManager powerManager, String packageName) {
        return powerManager.isIgnoringBatteryOptimizations(packageName);
    }
}
