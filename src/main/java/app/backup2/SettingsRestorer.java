/*
 * Copies a JSON backup into the default SharedPreferences through one editor that is committed
 * once, at the very end. Keys guarded by has() are optional. The rest are read with getString,
 * getInt or getBoolean, which throw JSONException when the key is missing. Because that exception
 * leaves before commit(), a backup missing any required key writes nothing at all.
 */
package app.backup2;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import androidx.lifecycle.MiscHelpers;

import app.prefs.AppContextHolder;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The appContext used to open the preferences comes from AppContextHolder, which is filled by the
 * constructor's super call.
 */
public final class SettingsRestorer extends AppContextHolder {

    public SettingsRestorer(int i, Context context) {
        super(i, context);
    }

    // Writes the values of a JSON backup into the default shared preferences.
    public final void restoreFromJson(JSONObject jsonObject) throws JSONException {
        // Every put below goes to this single editor, so the restore lands as one batch when
        // commit() runs.
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(this.appContext).edit();
        if (jsonObject.has("KEY_WeightUnit2")) {
            editor.putString("KEY_WeightUnit2", jsonObject.getString("KEY_WeightUnit2"));
        }
        if (jsonObject.has("KEY_HeightUnit2")) {
            editor.putString("KEY_HeightUnit2", jsonObject.getString("KEY_HeightUnit2"));
        }
        // Required key; org.json's getBoolean accepts a JSON boolean or the strings "true" and
        // "false" and throws for anything else.
        editor.putBoolean("a", jsonObject.getBoolean("a"));
        // Seven index values, 0 to 6, each needing both an hour and a minutes entry; for i = 3 the
        // JSON keys read are "abs_3_hour_" and "abs_3_minutes_".
        for (int i = 0; i < 7; i++) {
            editor.putInt(MiscHelpers.concat("abs_", i, "_hour_"), jsonObject.getInt("abs_" + i + "_hour_"));
            editor.putInt("abs_" + i + "_minutes_", jsonObject.getInt("abs_" + i + "_minutes_"));
        }
        if (jsonObject.has("aaz")) {
            editor.putString("aaz", jsonObject.getString("aaz"));
        }
        if (jsonObject.has("aak")) {
            editor.putString("aak", jsonObject.getString("aak"));
        }
        if (jsonObject.has("aal")) {
            editor.putString("aal", jsonObject.getString("aal"));
        }
        if (jsonObject.has("aam")) {
            editor.putString("aam", jsonObject.getString("aam"));
        }
        if (jsonObject.has("acj")) {
            editor.putString("acj", jsonObject.getString("acj"));
        }
        // The backup holds this flag as a string; only the exact text "1" becomes true, so "0",
        // "true" or "" all restore as false.
        if (jsonObject.has("aca")) {
            editor.putBoolean("aca", "1".equals(jsonObject.getString("aca")));
        }
        if (jsonObject.has("acb")) {
            editor.putBoolean("acb", "1".equals(jsonObject.getString("acb")));
        }
        // From here on, keys without a has() guard must all be present, or the whole restore
        // aborts before commit.
        editor.putString("c", jsonObject.getString("c"));
        editor.putString("d", jsonObject.getString("d"));
        editor.putString("o", jsonObject.getString("o"));
        editor.putString("w", jsonObject.getString("w"));
        editor.putString("x", jsonObject.getString("x"));
        if (jsonObject.has("abw")) {
            editor.putString("abw", jsonObject.getString("abw"));
        }
        if (jsonObject.has("abx")) {
            editor.putString("abx", jsonObject.getString("abx"));
        }
        editor.putString("f", jsonObject.getString("f"));
        editor.putString("g", jsonObject.getString("g"));
        editor.putString("h", jsonObject.getString("h"));
        editor.putString("i", jsonObject.getString("i"));
        editor.putString("j", jsonObject.getString("j"));
        editor.putString("k", jsonObject.getString("k"));
        editor.putString("l", jsonObject.getString("l"));
        editor.putString("m", jsonObject.getString("m"));
        editor.putString("n", jsonObject.getString("n"));
        editor.putString("p", jsonObject.getString("p"));
        editor.putString("aao", jsonObject.getString("aao"));
        editor.putString("gg", jsonObject.getString("gg"));
        editor.putString("r", jsonObject.getString("r"));
        editor.putString("s", jsonObject.getString("s"));
        editor.putString("t", jsonObject.getString("t"));
        editor.putString("aa", jsonObject.getString("aa"));
        // getInt accepts a JSON number or a numeric string and throws otherwise.
        editor.putInt("u", jsonObject.getInt("u"));
        // commit() writes synchronously; its boolean result is not checked.
        editor.commit();
    }
}
