/*
 * Gathers the app's settings into one flat JSONObject keyed by preference name, reading the
 * application context's default SharedPreferences, ReminderPrefs, LegacyPrefs and the StringPrefs
 * held in store. buildSettingsJson writes each entry in a fixed order and passes the names it does
 * not read itself to putSetting, which takes their values from store. store has to be assigned
 * before buildSettingsJson runs, because putSetting dereferences it.
 */
package app.prefs;

import android.content.Context;
import android.preference.PreferenceManager;

import app.dialog.StringPrefs;
import app.prefs3.LegacyPrefs;
import app.prefs3.ReminderPrefs;

import org.json.JSONException;
import org.json.JSONObject;

public final class SettingsJsonBuilder extends AppContextHolder {
    public StringPrefs store;

    public SettingsJsonBuilder(int variant, Context context) {
        super(variant, context);
    }

    public final JSONObject buildSettingsJson() throws JSONException {
        JSONObject json = new JSONObject();

        json.put("KEY_WeightUnit2", PreferenceManager.getDefaultSharedPreferences(appContext).getString("KEY_WeightUnit2", "0"));
        json.put("KEY_HeightUnit2", PreferenceManager.getDefaultSharedPreferences(appContext).getString("KEY_HeightUnit2", "0"));

        json.put("a", ReminderPrefs.isSoundEnabled(appContext));
        // Indices 0 through 6 give fourteen entries, an hour and a minute for each index; for
        // example, i = 2 writes abs_2_hour_ and abs_2_minutes_.
        for (int i = 0; i < 7; ++i) {
            json.put("abs_" + i + "_hour_", ReminderPrefs.getBreakHour(i, appContext));
            json.put("abs_" + i + "_minutes_", ReminderPrefs.getBreakMinute(i, appContext));
        }
        json.put("aaz", PreferenceManager.getDefaultSharedPreferences(appContext).getString("aaz", "0"));
        json.put("aak", PreferenceManager.getDefaultSharedPreferences(appContext).getString("aak", "0"));
        json.put("aal", PreferenceManager.getDefaultSharedPreferences(appContext).getString("aal", "1"));
        json.put("aam", PreferenceManager.getDefaultSharedPreferences(appContext).getString("aam", "0"));

        json.put("acj", PreferenceManager.getDefaultSharedPreferences(appContext).getString("acj", "5"));
        // Booleans go out as the strings "1" or "0". With nothing stored, aca counts as true and
        // becomes "1", and acb counts as false and becomes "0".
        json.put("aca", PreferenceManager.getDefaultSharedPreferences(appContext).getBoolean("aca", true) ? "1" : "0");
        json.put("acb", PreferenceManager.getDefaultSharedPreferences(appContext).getBoolean("acb", false) ? "1" : "0");

        json.put("c", LegacyPrefs.getFrequency(appContext));
        json.put("d", LegacyPrefs.getScreenMode(appContext));
        json.put("o", PreferenceManager.getDefaultSharedPreferences(appContext).getString("o", "5"));
        String wString = PreferenceManager.getDefaultSharedPreferences(appContext).getString("w", "10");
        // A stored "1" is written as "0". Any other value, including the default "10" when nothing
        // is stored, passes through unchanged.
        json.put("w", "1".equals(wString) ? "0" : wString);
        json.put("x", PreferenceManager.getDefaultSharedPreferences(appContext).getString("x", "120"));

        putSetting("abw", json);
        putSetting("abx", json);
        putSetting("f", json);
        putSetting("g", json);
        putSetting("h", json);
        putSetting("i", json);
        putSetting("j", json);
        putSetting("k", json);
        putSetting("l", json);
        putSetting("m", json);
        putSetting("n", json);
        putSetting("p", json);
        putSetting("aao", json);
        putSetting("gg", json);
        putSetting("r", json);
        putSetting("s", json);
        putSetting("t", json);
        putSetting("aa", json);

        // Unlike the string entries, u is written as an int, and it is -1 when absent.
        json.put("u", PreferenceManager.getDefaultSharedPreferences(appContext).getInt("u", -1));
        return json;
    }

    public final void putSetting(String name, JSONObject json) throws JSONException {
        json.put(name, store.getStoredValue(appContext, name));
    }
}
