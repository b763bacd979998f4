/*
 * Resolves text-to-speech settings by key: a key missing from preferences is first written there
 * from the defaults map and committed, then read from the default shared preferences. getValues
 * runs that lookup for each key in order.
 */
package app.tts3;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import androidx.fragment.app.FragmentActivity;

import java.util.HashMap;

public abstract class TtsDefaults {
    /**
     * Only consulted for keys that preferences does not yet contain.
     */
    public HashMap<String, String> defaults;

    public SharedPreferences preferences;

    public final String getStoredValue(Context context, String str) {
        if (!this.preferences.contains(str)) {
            if (!this.defaults.containsKey(str)) {
                // A key with neither a stored value nor a default is rejected instead of being
                // read as an empty string.
                throw new IllegalArgumentException(androidx.datastore.preferences.protobuf.e_2.concat("Missing default tts data for key: ", str));
            }
            this.preferences.edit().putString(str, this.defaults.get(str)).commit();
        }
        return PreferenceManager.getDefaultSharedPreferences(context).getString(str, "");
    }

    public final String[] getValues(FragmentActivity fragmentActivity, String[] strArr) {
        int length = strArr.length;
        String[] strArr2 = new String[length];
        for (int i = 0; i < length; i++) {
            strArr2[i] = getStoredValue(fragmentActivity, strArr[i]);
        }
        return strArr2;
    }
}
