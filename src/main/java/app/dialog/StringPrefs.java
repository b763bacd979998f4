/*
 * Builds a table of default texts for preference keys and attaches the app's default
 * SharedPreferences. The constructor resolves every entry through AppUtils.getString with the
 * given context. The map therefore holds the texts as they were at construction. It hands the
 * finished map to the inherited defaults field and only then fetches the preferences.
 */
package app.dialog;

import app.notification.compat.AppUtils;

import android.content.Context;
import android.preference.PreferenceManager;

import java.util.HashMap;

import app.ids.StringIds2;

import app.tts3.TtsDefaults;

public final class StringPrefs extends TtsDefaults {

    /**
     * The context is used for the string lookups and for the preferences; this constructor does
     * not keep it in a field.
     */
    public StringPrefs(Context context) {
        super();
        // Plain HashMap: key order is not kept, and putting a key twice keeps only the last value,
        // so every key below must stay distinct when entries are added.
        HashMap<String, String> m = new HashMap<>();

        // Keys are short identifiers used as they stand; each value is the localized text for the
        // paired string id, fetched once here and never refreshed by this class.
        m.put("abw", AppUtils.getString(StringIds2.jrihswha_tzisTfSgrtqr_tbbroOeWflbbjh_mfnVagfd, context));
        m.put("abx", AppUtils.getString(StringIds2.jrihswha_tzisTfSgrtqr_fveOaWnybilg_rooVimuz, context));
        m.put("f", AppUtils.getString(StringIds2.jrihswha_tzisTfSgrtqr_tbbroCxjcy_qttVjmcf, context));
        m.put("g", AppUtils.getString(StringIds2.jrihswha_tzisTfSgrtqr_smttCjbsv_uruVkuvm, context));
        m.put("h", AppUtils.getString(StringIds2.jrihswha_tzisTfSgrtqr_gqssoEwliwzft_nngVblpp, context));
        m.put("i", AppUtils.getString(StringIds2.jrihswha_tzisTfSgrtqr_tmdoioEevltvhs_mfnVagfd, context));
        m.put("j", AppUtils.getString(StringIds2.jrihswha_tzisTfSgrtqr_upjryEwliwzft_nngVblpp, context));
        m.put("k", AppUtils.getString(StringIds2.jrihswha_tzisTfSgrtqr_gwvrosEevltvhs_mfnVagfd, context));
        m.put("l", AppUtils.getString(StringIds2.jrihswha_tzisTfSgrtqr_gqgtcEwliwzft_nngVblpp, context));
        m.put("m", AppUtils.getString(StringIds2.jrihswha_tzisTfSgrtqr_tqytcEwliwzft_nngVblpp, context));
        m.put("n", AppUtils.getString(StringIds2.jrihswha_tzisTfSgrtqr_fffrxtrlEhu_sspVbtve, context));
        m.put("p", AppUtils.getString(StringIds2.jrihswha_tzisTfSgrtqr_fveOaSdyzy_qttVjmcf, context));

        // The blank lines only group entries; every entry is still one lookup stored under one
        // key.
        m.put("aao", AppUtils.getString(StringIds2.jrihswha_tzisTfSgrtqr_tbbroOeCpwcr_rooVimuz, context));
        m.put("gg", AppUtils.getString(StringIds2.jrihswha_tzisTfSgrtqr_fveOaCxjcy_qttVjmcf, context));
        m.put("r", AppUtils.getString(StringIds2.jrihswha_tzisTfSgrtqr_gqssoSdyzy_qttVjmcf, context));
        m.put("s", AppUtils.getString(StringIds2.jrihswha_tzisTfSgrtqr_tmdoioSlicv_sspVbtve, context));
        m.put("t", AppUtils.getString(StringIds2.jrihswha_tzisTfSgrtqr_upjrySdyzy_qttVjmcf, context));

        m.put("aa", AppUtils.getString(StringIds2.jrihswha_tzisTfSgrtqr_dpbnbp_kvzVnaio, context));


        // The keys in this numbered run skip letters, so a key cannot be derived from the id's
        // number; each pair has to be written out by hand.
        m.put("acc", AppUtils.getString(StringIds2.r6l_mxvvudjhmTvrk_1, context));
        m.put("aag", AppUtils.getString(StringIds2.r6l_mxvvudjhmTvrk_2, context));
        m.put("aah", AppUtils.getString(StringIds2.r6l_mxvvudjhmTvrk_3, context));
        m.put("aai", AppUtils.getString(StringIds2.r6l_mxvvudjhmTvrk_4, context));
        m.put("aaj", AppUtils.getString(StringIds2.r6l_mxvvudjhmTvrk_5, context));

        // This run follows the numbers in the id names, but the keys skip acv, adq and adv, and
        // adf, adw, adx and ady take ids from a differently named group; match keys to ids by the
        // listed pairs, not by position.
        m.put("acu", AppUtils.getString(StringIds2.r6l_ogfzdinpDljwivehsxo_fx1_1, context));
        m.put("acw", AppUtils.getString(StringIds2.r6l_ogfzdinpDljwivehsxo_fx1_2, context));
        m.put("acx", AppUtils.getString(StringIds2.r6l_ogfzdinpDljwivehsxo_fx1_3, context));
        m.put("acy", AppUtils.getString(StringIds2.r6l_ogfzdinpDljwivehsxo_fx1_4, context));
        m.put("acz", AppUtils.getString(StringIds2.r6l_ogfzdinpDljwivehsxo_fx1_5, context));
        m.put("ada", AppUtils.getString(StringIds2.r6l_ogfzdinpDljwivehsxo_fx1_6, context));
        m.put("adb", AppUtils.getString(StringIds2.r6l_ogfzdinpDljwivehsxo_fx2_1, context));
        m.put("adc", AppUtils.getString(StringIds2.r6l_ogfzdinpDljwivehsxo_fx2_2, context));
        m.put("add", AppUtils.getString(StringIds2.r6l_ogfzdinpDljwivehsxo_fx2_3, context));
        m.put("ade", AppUtils.getString(StringIds2.r6l_ogfzdinpDljwivehsxo_fx2_4, context));
        m.put("adf", AppUtils.getString(StringIds2.vktfmrtmDennqpgnzbc_og2_5, context));
        m.put("adg", AppUtils.getString(StringIds2.r6l_ogfzdinpDljwivehsxo_fx3_1, context));
        m.put("adh", AppUtils.getString(StringIds2.r6l_ogfzdinpDljwivehsxo_fx3_2, context));
        m.put("adi", AppUtils.getString(StringIds2.r6l_ogfzdinpDljwivehsxo_fx3_3, context));
        m.put("adj", AppUtils.getString(StringIds2.r6l_ogfzdinpDljwivehsxo_fx3_4, context));
        m.put("adk", AppUtils.getString(StringIds2.r6l_ogfzdinpDljwivehsxo_fx3_5, context));
        m.put("adl", AppUtils.getString(StringIds2.r6l_ogfzdinpDljwivehsxo_fx4_1, context));
        m.put("adm", AppUtils.getString(StringIds2.r6l_ogfzdinpDljwivehsxo_fx4_2, context));
        m.put("adn", AppUtils.getString(StringIds2.r6l_ogfzdinpDljwivehsxo_fx4_3, context));
        m.put("ado", AppUtils.getString(StringIds2.r6l_ogfzdinpDljwivehsxo_fx4_4, context));
        m.put("adp", AppUtils.getString(StringIds2.r6l_ogfzdinpDljwivehsxo_fx5_1, context));
        m.put("adr", AppUtils.getString(StringIds2.r6l_ogfzdinpDljwivehsxo_fx5_2, context));
        m.put("ads", AppUtils.getString(StringIds2.r6l_ogfzdinpDljwivehsxo_fx5_3, context));
        m.put("adt", AppUtils.getString(StringIds2.r6l_ogfzdinpDljwivehsxo_fx5_4, context));
        m.put("adu", AppUtils.getString(StringIds2.r6l_ogfzdinpDljwivehsxo_fx5_5, context));
        m.put("adw", AppUtils.getString(StringIds2.vktfmrtmDennqpgnzbc_og5_6, context));
        m.put("adx", AppUtils.getString(StringIds2.vktfmrtmDennqpgnzbc_og5_7, context));
        m.put("ady", AppUtils.getString(StringIds2.vktfmrtmDennqpgnzbc_og5_8, context));
        m.put("adz", AppUtils.getString(StringIds2.r6l_ogfzdinpDljwivehsxo_fx6_1, context));
        m.put("aea", AppUtils.getString(StringIds2.r6l_ogfzdinpDljwivehsxo_fx6_2, context));
        m.put("aeb", AppUtils.getString(StringIds2.r6l_ogfzdinpDljwivehsxo_fx6_3, context));
        m.put("aec", AppUtils.getString(StringIds2.r6l_ogfzdinpDljwivehsxo_fx6_4, context));

        // The map is assigned only after all entries are in, so anything reading defaults never
        // sees it part-filled.
        this.defaults = m;

        // Reads and writes go to the package's default shared preferences file, the same one
        // PreferenceManager uses for preference screens.
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
    }
}
