/*
 * Answers device questions from the default SharedPreferences. isSmallScreen and isTvDevice both
 * let a stored value win over what they detect, and isTvDevice stores its own detection the first
 * time it runs.
 */
package app.prefs3;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Point;
import android.preference.PreferenceManager;
import android.view.Display;
import android.view.WindowManager;

/**
 * Device and screen checks backed by the default shared preferences.
 */
public final class DeviceChecks {

    public static boolean isSmallScreen(final Context context) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);

        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);

        int width = size.x;
        int height = size.y;

        // Both sides must be small: 320x480 gives true, while 320x481 or 480x320 gives false. This
        // default is measured on every call and never stored.
        boolean detectSmallScreenOnStart = width <= 320 && height <= 480;

        return prefs.getBoolean("abm", detectSmallScreenOnStart);
    }

    /**
     * Returns whether {@code "abk"} is {@code "0"}; in that case the
     * {@code "act"} flag is also set.
     */
    @Deprecated
    public static boolean migrateLegacyFlag(Context context) {
        boolean result = false;
        // A missing "abk" reads as "1", so only an explicit "0" sets "act". Nothing here ever sets
        // "act" back to false.
        if ("0".equals(PreferenceManager.getDefaultSharedPreferences(context).getString("abk", "1"))) {
            PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean("act", true).commit();
            result = true;
        }
        return result;
    }

    /**
     * Detected once and stored under {@code "uu"}: true for TV devices and
     * for large or bigger screens.
     */
    public static boolean isTvDevice(final Context context) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        // Detection runs only while "uu" is missing. After that the stored answer is returned,
        // even if the configuration changes.
        if (!prefs.contains("uu")) {
            boolean detectTvDeviceOnStart = false;
            try {
                detectTvDeviceOnStart = context.getPackageManager().hasSystemFeature("com.google.android.tv");
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (detectTvDeviceOnStart) {
                prefs.edit().putBoolean("uu", true).commit();
                return true;
            }
            // SCREENLAYOUT_SIZE_LARGE and XLARGE give true; NORMAL and SMALL give false.
            int screenSize = context.getResources().getConfiguration().screenLayout
                    & Configuration.SCREENLAYOUT_SIZE_MASK;
            prefs.edit().putBoolean("uu",
                    screenSize >= Configuration.SCREENLAYOUT_SIZE_LARGE).commit();
        }
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean("uu", false);
    }
}
