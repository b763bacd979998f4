/*
 * Reads older settings from the default SharedPreferences and replaces missing or out-of-range
 * values with fixed defaults.
 */
package app.prefs3;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * Legacy and defaulting preference getters on the default
 * {@link android.content.SharedPreferences}.
 */
public final class LegacyPrefs {

    public static int getPreferenceInt(final int workoutId, final Context context) {
        // The id is both the key suffix and the default: id 7 reads "pp_7" and gives 7 when that
        // key is unset.
        return PreferenceManager.getDefaultSharedPreferences(context).getInt("pp_" + workoutId, workoutId);
    }

    @Deprecated
    public static String getFrequency(Context context) {
        String val = PreferenceManager.getDefaultSharedPreferences(context).getString("c", "3");
        // Only "2" to "5" pass through, so a stored "7" comes back as "3".
        return "2".equals(val) || "3".equals(val) || "4".equals(val) || "5".equals(val) ? val : "3";
    }

    @Deprecated
    public static String getScreenMode(final Context context) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);

        String defaultScreenMode = "0";

        // neither key stored yet: mark with "acb" and default to "1"
        if (!prefs.contains("d") && !prefs.contains("acb")) {
            prefs.edit().putBoolean("acb", false).commit();
            // The first call writes "acb", so later calls default to "0" even while "d" is still
            // unset.
            defaultScreenMode = "1";
        }

        final String val = PreferenceManager.getDefaultSharedPreferences(context).getString("d", defaultScreenMode);
        return "0".equals(val) || "1".equals(val) || "2".equals(val) || "3".equals(val) ? val : "0";
    }
}
