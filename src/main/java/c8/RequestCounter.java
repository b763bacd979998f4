/*
 * Counts, per key, how often a permission prompt was raised. The count is kept under
 * "permission_requests_" plus the key, and a key never recorded reads 0.
 */
package c8;

import android.content.Context;
import android.preference.PreferenceManager;

/**
 * How often the system permission prompt was raised for a permission request key, kept in the
 * default preferences.
 */
public final class RequestCounter {
    public static int getRequestCount(Context context, String key) {
        return PreferenceManager.getDefaultSharedPreferences(context).getInt("permission_requests_" + key, 0);
    }

    public static void recordRequest(Context context, String key) {
        // apply writes to disk later, but the in-memory preferences change at once, so a following
        // getRequestCount already sees the new count.
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putInt("permission_requests_" + key, getRequestCount(context, key) + 1).apply();
    }
}
