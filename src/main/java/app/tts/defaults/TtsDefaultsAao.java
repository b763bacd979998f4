/*
 * Provides a labeled item with a fixed priority of 21, a long value taken from one of two settings
 * sources, and a title kept in the default shared preferences under the key "aao". getTitle
 * resolves a set of localized strings into a map, seeds the preference from the map's "aao" entry
 * only when that key is absent, and then returns whatever the preference holds. Because the seed
 * is written once, later calls return the first stored text even if the string resource would now
 * resolve differently, unless other code rewrites the key. TtsDefaultsGg follows the same path
 * with the key "gg" in the same preferences file.
 */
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

import app.notification.compat.AppUtils;

/**
 * The key "aao" ties this type to its stored title; getTitle both seeds and reads that key.
 */
public final class TtsDefaultsAao extends TtsDefaultsBase {

    /**
     * Passes the data version straight to TtsDefaultsBase, which keeps it in a final public field;
     * no other state is set here.
     */
    public TtsDefaultsAao(int dataVersion) {
        super(dataVersion);
    }

    /**
     * Returns the constant 21, one lower than the 22 of TtsDefaultsGg, with no dependence on
     * context or stored data.
     */
    @Override
    public final int getPriority() {
        return 21;
    }

    /**
     * Chooses the source on each call: when SettingsHelper.isFlagOff is true the size comes from
     * SettingsStore, otherwise from ConfigPreferences, so flipping the flag between calls changes
     * which store answers.
     */
    @Override
    public final long getDuration(Context context) {
        if (SettingsHelper.isFlagOff(context)) {
            return SettingsStore.getInstance(context).getSize();
        }

        return ConfigPreferences.getInstance(context).getSize();
    }

    /**
     * Returns the title stored under "aao" in the default shared preferences, seeding it on the
     * first call that finds the key missing.
     */
    @Override
    public final String getTitle(FragmentActivity activity) {
        // The map is filled before the preference is checked, so every call performs all of these
        // AppUtils.getString lookups against this activity, even when the key is already stored.
        final Map<String, String> translation = new HashMap<>();

        translation.put("abw", AppUtils.getString(StringIds2.jrihswha_tzisTfSgrtqr_tbbroOeWflbbjh_mfnVagfd, activity));
        translation.put("abx", AppUtils.getString(StringIds2.jrihswha_tzisTfSgrtqr_fveOaWnybilg_rooVimuz, activity));
        translation.put("f", AppUtils.getString(StringIds2.jrihswha_tzisTfSgrtqr_tbbroCxjcy_qttVjmcf, activity));
        translation.put("g", AppUtils.getString(StringIds2.jrihswha_tzisTfSgrtqr_smttCjbsv_uruVkuvm, activity));
        translation.put("h", AppUtils.getString(StringIds2.jrihswha_tzisTfSgrtqr_gqssoEwliwzft_nngVblpp, activity));
        translation.put("i", AppUtils.getString(StringIds2.jrihswha_tzisTfSgrtqr_tmdoioEevltvhs_mfnVagfd, activity));
        translation.put("j", AppUtils.getString(StringIds2.jrihswha_tzisTfSgrtqr_upjryEwliwzft_nngVblpp, activity));
        translation.put("k", AppUtils.getString(StringIds2.jrihswha_tzisTfSgrtqr_gwvrosEevltvhs_mfnVagfd, activity));
        translation.put("l", AppUtils.getString(StringIds2.jrihswha_tzisTfSgrtqr_gqgtcEwliwzft_nngVblpp, activity));
        translation.put("m", AppUtils.getString(StringIds2.jrihswha_tzisTfSgrtqr_tqytcEwliwzft_nngVblpp, activity));
        translation.put("n", AppUtils.getString(StringIds2.jrihswha_tzisTfSgrtqr_fffrxtrlEhu_sspVbtve, activity));
        translation.put("p", AppUtils.getString(StringIds2.jrihswha_tzisTfSgrtqr_fveOaSdyzy_qttVjmcf, activity));
        // This entry is the seed for the "aao" preference below; changing its string id changes
        // what gets stored when the key is absent, but not a value already stored.
        translation.put("aao", AppUtils.getString(StringIds2.jrihswha_tzisTfSgrtqr_tbbroOeCpwcr_rooVimuz, activity));
        translation.put("gg", AppUtils.getString(StringIds2.jrihswha_tzisTfSgrtqr_fveOaCxjcy_qttVjmcf, activity));
        translation.put("r", AppUtils.getString(StringIds2.jrihswha_tzisTfSgrtqr_gqssoSdyzy_qttVjmcf, activity));
        translation.put("s", AppUtils.getString(StringIds2.jrihswha_tzisTfSgrtqr_tmdoioSlicv_sspVbtve, activity));
        translation.put("t", AppUtils.getString(StringIds2.jrihswha_tzisTfSgrtqr_upjrySdyzy_qttVjmcf, activity));
        translation.put("aa", AppUtils.getString(StringIds2.jrihswha_tzisTfSgrtqr_dpbnbp_kvzVnaio, activity));

        translation.put("acc", AppUtils.getString(StringIds2.r6l_mxvvudjhmTvrk_1, activity));
        translation.put("aag", AppUtils.getString(StringIds2.r6l_mxvvudjhmTvrk_2, activity));
        translation.put("aah", AppUtils.getString(StringIds2.r6l_mxvvudjhmTvrk_3, activity));
        translation.put("aai", AppUtils.getString(StringIds2.r6l_mxvvudjhmTvrk_4, activity));
        translation.put("aaj", AppUtils.getString(StringIds2.r6l_mxvvudjhmTvrk_5, activity));

        translation.put("acu", AppUtils.getString(StringIds2.r6l_ogfzdinpDljwivehsxo_fx1_1, activity));
        translation.put("acw", AppUtils.getString(StringIds2.r6l_ogfzdinpDljwivehsxo_fx1_2, activity));
        translation.put("acx", AppUtils.getString(StringIds2.r6l_ogfzdinpDljwivehsxo_fx1_3, activity));
        translation.put("acy", AppUtils.getString(StringIds2.r6l_ogfzdinpDljwivehsxo_fx1_4, activity));
        translation.put("acz", AppUtils.getString(StringIds2.r6l_ogfzdinpDljwivehsxo_fx1_5, activity));
        translation.put("ada", AppUtils.getString(StringIds2.r6l_ogfzdinpDljwivehsxo_fx1_6, activity));
        translation.put("adb", AppUtils.getString(StringIds2.r6l_ogfzdinpDljwivehsxo_fx2_1, activity));
        translation.put("adc", AppUtils.getString(StringIds2.r6l_ogfzdinpDljwivehsxo_fx2_2, activity));
        translation.put("add", AppUtils.getString(StringIds2.r6l_ogfzdinpDljwivehsxo_fx2_3, activity));
        translation.put("ade", AppUtils.getString(StringIds2.r6l_ogfzdinpDljwivehsxo_fx2_4, activity));
        translation.put("adf", AppUtils.getString(StringIds2.vktfmrtmDennqpgnzbc_og2_5, activity));
        translation.put("adg", AppUtils.getString(StringIds2.r6l_ogfzdinpDljwivehsxo_fx3_1, activity));
        translation.put("adh", AppUtils.getString(StringIds2.r6l_ogfzdinpDljwivehsxo_fx3_2, activity));
        translation.put("adi", AppUtils.getString(StringIds2.r6l_ogfzdinpDljwivehsxo_fx3_3, activity));
        translation.put("adj", AppUtils.getString(StringIds2.r6l_ogfzdinpDljwivehsxo_fx3_4, activity));
        translation.put("adk", AppUtils.getString(StringIds2.r6l_ogfzdinpDljwivehsxo_fx3_5, activity));
        translation.put("adl", AppUtils.getString(StringIds2.r6l_ogfzdinpDljwivehsxo_fx4_1, activity));
        translation.put("adm", AppUtils.getString(StringIds2.r6l_ogfzdinpDljwivehsxo_fx4_2, activity));
        translation.put("adn", AppUtils.getString(StringIds2.r6l_ogfzdinpDljwivehsxo_fx4_3, activity));
        translation.put("ado", AppUtils.getString(StringIds2.r6l_ogfzdinpDljwivehsxo_fx4_4, activity));
        translation.put("adp", AppUtils.getString(StringIds2.r6l_ogfzdinpDljwivehsxo_fx5_1, activity));
        translation.put("adr", AppUtils.getString(StringIds2.r6l_ogfzdinpDljwivehsxo_fx5_2, activity));
        translation.put("ads", AppUtils.getString(StringIds2.r6l_ogfzdinpDljwivehsxo_fx5_3, activity));
        translation.put("adt", AppUtils.getString(StringIds2.r6l_ogfzdinpDljwivehsxo_fx5_4, activity));
        translation.put("adu", AppUtils.getString(StringIds2.r6l_ogfzdinpDljwivehsxo_fx5_5, activity));
        translation.put("adw", AppUtils.getString(StringIds2.vktfmrtmDennqpgnzbc_og5_6, activity));
        translation.put("adx", AppUtils.getString(StringIds2.vktfmrtmDennqpgnzbc_og5_7, activity));
        translation.put("ady", AppUtils.getString(StringIds2.vktfmrtmDennqpgnzbc_og5_8, activity));
        translation.put("adz", AppUtils.getString(StringIds2.r6l_ogfzdinpDljwivehsxo_fx6_1, activity));
        translation.put("aea", AppUtils.getString(StringIds2.r6l_ogfzdinpDljwivehsxo_fx6_2, activity));
        translation.put("aeb", AppUtils.getString(StringIds2.r6l_ogfzdinpDljwivehsxo_fx6_3, activity));
        translation.put("aec", AppUtils.getString(StringIds2.r6l_ogfzdinpDljwivehsxo_fx6_4, activity));

        // The default preferences are shared across the app, so the "aao" key here sits beside the
        // "gg" key that TtsDefaultsGg uses.
        final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(activity);

        // Store the default on first access, then read the stored value
        if (!prefs.contains("aao")) {
            // If the map had no "aao" entry, the method throws IllegalArgumentException before
            // writing, leaving the preference unset for the next call.
            if (!translation.containsKey("aao")) {
                throw new IllegalArgumentException("Missing default tts data for key: aao");
            }
            // commit writes synchronously and returns a success flag that is not checked; a null
            // value passed to putString removes the key instead of storing it.
            prefs.edit()
                .putString("aao", translation.get("aao"))
                .commit();
        }
        // Reads from preferences rather than the map, so an earlier stored value wins; the empty
        // string comes back only if the key is still absent, as after a null seed.
        return PreferenceManager.getDefaultSharedPreferences(activity).getString("aao", "");
    }
}
