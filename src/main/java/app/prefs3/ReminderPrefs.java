package app.prefs3;

import android.content.Context;
import android.preference.PreferenceManager;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.MiscHelpers;

public final class ReminderPrefs {

    public static void clearSkipSettings(final FragmentActivity context) {
        // commit() writes synchronously, so the removal is on disk when this returns.
        PreferenceManager.getDefaultSharedPreferences(context).edit().remove("ss").commit();
    }

    /**
     * @return hour of break
     */
    public static int getBreakHour(final int id, final Context ctx) {
        // The "abs_" key built by MiscHelpers.concat wins. Otherwise the older "bh" + id key is
        // used, then 18; for id 2 that key is "bh2". Java evaluates the fallback read on every
        // call.
        return PreferenceManager.getDefaultSharedPreferences(ctx).getInt(MiscHelpers.concat("abs_", id, "_hour_"),
                PreferenceManager.getDefaultSharedPreferences(ctx).getInt("bh" + id, 18));
    }

    /**
     * @return minute of break
     */
    public static int getBreakMinute(final int id, final Context ctx) {
        // Same lookup order as getBreakHour, with "bm" + id and 0 as the last fallback.
        return PreferenceManager.getDefaultSharedPreferences(ctx).getInt(MiscHelpers.concat("abs_", id, "_minutes_"),
                PreferenceManager.getDefaultSharedPreferences(ctx).getInt("bm" + id, 0));
    }

    public static int getBrightnessLevel(final Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getInt("abr", 127);
    }

    public static boolean isSoundEnabled(final Context context) {
        // Off unless "a" has been stored as true.
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean("a", false);
    }
}
