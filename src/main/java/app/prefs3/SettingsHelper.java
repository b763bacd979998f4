package app.prefs3;

import android.content.Context;
import android.media.AudioManager;
import android.preference.PreferenceManager;

import androidx.appcompat.app.y_2;
import androidx.fragment.app.FragmentActivity;

public final class SettingsHelper {
    /**
     * Returns the default y_2.nameOf(3) whenever a wired headset or Bluetooth A2DP output is on,
     * ignoring any stored "acl" value. Otherwise it returns the stored value, which also falls
     * back to y_2.nameOf(3).
     */
    public static String getAclPref(Context context) {
        AudioManager audioManager = (AudioManager) context.getSystemService("audio");
        return (audioManager.isWiredHeadsetOn() || audioManager.isBluetoothA2dpOn())
                ? y_2.nameOf(3)
                : PreferenceManager.getDefaultSharedPreferences(context).getString("acl", y_2.nameOf(3));
    }

    /**
     * Same rule as getAclPref, for the "acm" key.
     */
    public static String getAcmPref(Context context) {
        AudioManager audioManager = (AudioManager) context.getSystemService("audio");
        return (audioManager.isWiredHeadsetOn() || audioManager.isBluetoothA2dpOn())
                ? y_2.nameOf(3)
                : PreferenceManager.getDefaultSharedPreferences(context).getString("acm", y_2.nameOf(3));
    }

    public static void setFlag(FragmentActivity activity) {
        PreferenceManager.getDefaultSharedPreferences(activity)
                .edit()
                .putString("aaz", "1")
                .commit();
    }

    /**
     * A missing "aaz" reads as "0", so this is true until setFlag runs.
     */
    public static boolean isFlagOff(Context context) {
        return "0".equals(
                PreferenceManager.getDefaultSharedPreferences(context)
                        .getString("aaz", "0"));
    }
}
