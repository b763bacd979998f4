package app.tts.defaults;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import androidx.fragment.app.FragmentActivity;

import java.util.HashMap;
import java.util.Map;

import app.ids.StringIds2;

import app.prefs3.SettingsHelper;

import app.cache.SettingsStore;

import app.db.ConfigPreferences;

import text.StringLoader;

/**
 * Title default and stored preference both use the key "gg"; getDuration reads an index, while
 * TtsDefaultsAao reads a size.
 */
public final class TtsDefaultsGg extends TtsDefaultsBase {

    public TtsDefaultsGg(int dataVersion) {
        super(dataVersion);
    }

    @Override
    public final int getPriority() {
        // Constant for this subclass; TtsDefaultsAao returns 21, so the two never share a
        // priority.
        return 22;
    }

    @Override
    public final long getDuration(Context context) {
        // The flag chooses the source: SettingsStore when it is off, ConfigPreferences otherwise.
        // Both branches return that store's index.
        if (SettingsHelper.isFlagOff(context)) {
            SettingsStore settingsStore = SettingsStore.getInstance(context);
            return settingsStore.getIndex();
        }

        ConfigPreferences configPreferences = ConfigPreferences.getInstance(context);
        return configPreferences.getIndex();
    }

    @Override
    public final String getTitle(FragmentActivity activity) {
        // The key "gg" used by the preference check below must also be put here, or the lookup
        // finds nothing.
        final Map<String, String> translation = new HashMap<>();

        translation.put("abw", StringLoader.getString(StringIds2.tts_default_abw, activity));
        translation.put("abx", StringLoader.getString(StringIds2.tts_default_abx, activity));
        translation.put("f", StringLoader.getString(StringIds2.tts_default_f, activity));
        translation.put("g", StringLoader.getString(StringIds2.tts_default_g, activity));
        translation.put("h", StringLoader.getString(StringIds2.tts_default_h, activity));
        translation.put("i", StringLoader.getString(StringIds2.tts_default_i, activity));
        translation.put("j", StringLoader.getString(StringIds2.tts_default_j, activity));
        translation.put("k", StringLoader.getString(StringIds2.tts_default_k, activity));
        translation.put("l", StringLoader.getString(StringIds2.tts_default_l, activity));
        translation.put("m", StringLoader.getString(StringIds2.tts_default_m, activity));
        translation.put("n", StringLoader.getString(StringIds2.tts_default_n, activity));
        translation.put("p", StringLoader.getString(StringIds2.tts_default_p, activity));
        translation.put("aao", StringLoader.getString(StringIds2.tts_default_aao, activity));
        translation.put("gg", StringLoader.getString(StringIds2.tts_default_gg, activity));
        translation.put("r", StringLoader.getString(StringIds2.tts_default_r, activity));
        translation.put("s", StringLoader.getString(StringIds2.tts_default_s, activity));
        translation.put("t", StringLoader.getString(StringIds2.tts_default_t, activity));
        translation.put("aa", StringLoader.getString(StringIds2.tts_default_aa, activity));

        translation.put("acc", StringLoader.getString(StringIds2.tts_default_acc, activity));
        translation.put("aag", StringLoader.getString(StringIds2.tts_default_aag, activity));
        translation.put("aah", StringLoader.getString(StringIds2.tts_default_aah, activity));
        translation.put("aai", StringLoader.getString(StringIds2.tts_default_aai, activity));
        translation.put("aaj", StringLoader.getString(StringIds2.tts_default_aaj, activity));

        translation.put("acu", StringLoader.getString(StringIds2.tts_default_acu, activity));
        translation.put("acw", StringLoader.getString(StringIds2.tts_default_acw, activity));
        translation.put("acx", StringLoader.getString(StringIds2.tts_default_acx, activity));
        translation.put("acy", StringLoader.getString(StringIds2.tts_default_acy, activity));
        translation.put("acz", StringLoader.getString(StringIds2.tts_default_acz, activity));
        translation.put("ada", StringLoader.getString(StringIds2.tts_default_ada, activity));
        translation.put("adb", StringLoader.getString(StringIds2.tts_default_adb, activity));
        translation.put("adc", StringLoader.getString(StringIds2.tts_default_adc, activity));
        translation.put("add", StringLoader.getString(StringIds2.tts_default_add, activity));
        translation.put("ade", StringLoader.getString(StringIds2.tts_default_ade, activity));
        translation.put("adf", StringLoader.getString(StringIds2.tts_default_adf, activity));
        translation.put("adg", StringLoader.getString(StringIds2.tts_default_adg, activity));
        translation.put("adh", StringLoader.getString(StringIds2.tts_default_adh, activity));
        translation.put("adi", StringLoader.getString(StringIds2.tts_default_adi, activity));
        translation.put("adj", StringLoader.getString(StringIds2.tts_default_adj, activity));
        translation.put("adk", StringLoader.getString(StringIds2.tts_default_adk, activity));
        translation.put("adl", StringLoader.getString(StringIds2.tts_default_adl, activity));
        translation.put("adm", StringLoader.getString(StringIds2.tts_default_adm, activity));
        translation.put("adn", StringLoader.getString(StringIds2.tts_default_adn, activity));
        translation.put("ado", StringLoader.getString(StringIds2.tts_default_ado, activity));
        translation.put("adp", StringLoader.getString(StringIds2.tts_default_adp, activity));
        translation.put("adr", StringLoader.getString(StringIds2.tts_default_adr, activity));
        translation.put("ads", StringLoader.getString(StringIds2.tts_default_ads, activity));
        translation.put("adt", StringLoader.getString(StringIds2.tts_default_adt, activity));
        translation.put("adu", StringLoader.getString(StringIds2.tts_default_adu, activity));
        translation.put("adw", StringLoader.getString(StringIds2.tts_default_adw, activity));
        translation.put("adx", StringLoader.getString(StringIds2.tts_default_adx, activity));
        translation.put("ady", StringLoader.getString(StringIds2.tts_default_ady, activity));
        translation.put("adz", StringLoader.getString(StringIds2.tts_default_adz, activity));
        translation.put("aea", StringLoader.getString(StringIds2.tts_default_aea, activity));
        translation.put("aeb", StringLoader.getString(StringIds2.tts_default_aeb, activity));
        translation.put("aec", StringLoader.getString(StringIds2.tts_default_aec, activity));

        // This is the app-wide default preferences file, so any other writer of "gg" there also
        // decides the title.
        final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(activity);

        // Store the default on first access, then read the stored value
        if (!prefs.contains("gg")) {
            if (!translation.containsKey("gg")) {
                throw new IllegalArgumentException("Missing default tts data for key: gg");
            }
            // commit() writes to disk synchronously before returning, so this call blocks the
            // calling thread on first access. If the loaded string is null, putString acts as a
            // remove, and the next call tries again.
            prefs.edit()
                .putString("gg", translation.get("gg"))
                .commit();
        }
        // The default "" is returned only when no "gg" entry exists, for example when a null
        // string was removed instead of stored.
        return PreferenceManager.getDefaultSharedPreferences(activity).getString("gg", "");
    }
}
