/*
 * Supplies a voice-data entry whose preference key depends on the variant number passed to the
 * constructor. getVariantKey maps variants 1 to 5 onto keys h to l and any other value onto m.
 * getTitle seeds that key in the default shared preferences from a table of localized defaults
 * when it is missing, then returns what is stored. getDuration reads the value at the variant's
 * position from one of two stores chosen by a settings flag, and the priority is fixed at 17.
 */
package app.voice;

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

public final class VoiceDataVariantProvider extends VoiceDataProviderBase {
    public VoiceDataVariantProvider(int index, Context context) {
        // super runs first and stores index as variant, which getVariantKey needs on the following
        // lines.
        super(index);
        // With the flag off, the label is the same key getTitle seeds, so variant 2 gives label i.
        // With the flag on, every instance gets aba whatever its variant.
        if (SettingsHelper.isFlagOff(context)) {
            this.label = getVariantKey();
        } else {
            this.label = "aba";
        }
    }

    @Override
    public final String getTitle(FragmentActivity activity) {
        // Built afresh on every call, with the same 55 pairs as VoiceDataProvider.getTitle. Keys h
        // through m, the only ones getVariantKey returns, all have entries here.
        Map<String, String> output = new HashMap<>();
        output.put("abw", AppUtils.getString(StringIds2.jrihswha_tzisTfSgrtqr_tbbroOeWflbbjh_mfnVagfd, activity));
        output.put("abx", AppUtils.getString(StringIds2.jrihswha_tzisTfSgrtqr_fveOaWnybilg_rooVimuz, activity));
        output.put("f", AppUtils.getString(StringIds2.jrihswha_tzisTfSgrtqr_tbbroCxjcy_qttVjmcf, activity));
        output.put("g", AppUtils.getString(StringIds2.jrihswha_tzisTfSgrtqr_smttCjbsv_uruVkuvm, activity));
        output.put("h", AppUtils.getString(StringIds2.jrihswha_tzisTfSgrtqr_gqssoEwliwzft_nngVblpp, activity));
        output.put("i", AppUtils.getString(StringIds2.jrihswha_tzisTfSgrtqr_tmdoioEevltvhs_mfnVagfd, activity));
        output.put("j", AppUtils.getString(StringIds2.jrihswha_tzisTfSgrtqr_upjryEwliwzft_nngVblpp, activity));
        output.put("k", AppUtils.getString(StringIds2.jrihswha_tzisTfSgrtqr_gwvrosEevltvhs_mfnVagfd, activity));
        output.put("l", AppUtils.getString(StringIds2.jrihswha_tzisTfSgrtqr_gqgtcEwliwzft_nngVblpp, activity));
        output.put("m", AppUtils.getString(StringIds2.jrihswha_tzisTfSgrtqr_tqytcEwliwzft_nngVblpp, activity));
        output.put("n", AppUtils.getString(StringIds2.jrihswha_tzisTfSgrtqr_fffrxtrlEhu_sspVbtve, activity));
        output.put("p", AppUtils.getString(StringIds2.jrihswha_tzisTfSgrtqr_fveOaSdyzy_qttVjmcf, activity));
        output.put("aao", AppUtils.getString(StringIds2.jrihswha_tzisTfSgrtqr_tbbroOeCpwcr_rooVimuz, activity));
        output.put("gg", AppUtils.getString(StringIds2.jrihswha_tzisTfSgrtqr_fveOaCxjcy_qttVjmcf, activity));
        output.put("r", AppUtils.getString(StringIds2.jrihswha_tzisTfSgrtqr_gqssoSdyzy_qttVjmcf, activity));
        output.put("s", AppUtils.getString(StringIds2.jrihswha_tzisTfSgrtqr_tmdoioSlicv_sspVbtve, activity));
        output.put("t", AppUtils.getString(StringIds2.jrihswha_tzisTfSgrtqr_upjrySdyzy_qttVjmcf, activity));
        output.put("aa", AppUtils.getString(StringIds2.jrihswha_tzisTfSgrtqr_dpbnbp_kvzVnaio, activity));
        output.put("acc", AppUtils.getString(StringIds2.r6l_mxvvudjhmTvrk_1, activity));
        output.put("aag", AppUtils.getString(StringIds2.r6l_mxvvudjhmTvrk_2, activity));
        output.put("aah", AppUtils.getString(StringIds2.r6l_mxvvudjhmTvrk_3, activity));
        output.put("aai", AppUtils.getString(StringIds2.r6l_mxvvudjhmTvrk_4, activity));
        output.put("aaj", AppUtils.getString(StringIds2.r6l_mxvvudjhmTvrk_5, activity));
        output.put("acu", AppUtils.getString(StringIds2.r6l_ogfzdinpDljwivehsxo_fx1_1, activity));
        output.put("acw", AppUtils.getString(StringIds2.r6l_ogfzdinpDljwivehsxo_fx1_2, activity));
        output.put("acx", AppUtils.getString(StringIds2.r6l_ogfzdinpDljwivehsxo_fx1_3, activity));
        output.put("acy", AppUtils.getString(StringIds2.r6l_ogfzdinpDljwivehsxo_fx1_4, activity));
        output.put("acz", AppUtils.getString(StringIds2.r6l_ogfzdinpDljwivehsxo_fx1_5, activity));
        output.put("ada", AppUtils.getString(StringIds2.r6l_ogfzdinpDljwivehsxo_fx1_6, activity));
        output.put("adb", AppUtils.getString(StringIds2.r6l_ogfzdinpDljwivehsxo_fx2_1, activity));
        output.put("adc", AppUtils.getString(StringIds2.r6l_ogfzdinpDljwivehsxo_fx2_2, activity));
        output.put("add", AppUtils.getString(StringIds2.r6l_ogfzdinpDljwivehsxo_fx2_3, activity));
        output.put("ade", AppUtils.getString(StringIds2.r6l_ogfzdinpDljwivehsxo_fx2_4, activity));
        output.put("adf", AppUtils.getString(StringIds2.vktfmrtmDennqpgnzbc_og2_5, activity));
        output.put("adg", AppUtils.getString(StringIds2.r6l_ogfzdinpDljwivehsxo_fx3_1, activity));
        output.put("adh", AppUtils.getString(StringIds2.r6l_ogfzdinpDljwivehsxo_fx3_2, activity));
        output.put("adi", AppUtils.getString(StringIds2.r6l_ogfzdinpDljwivehsxo_fx3_3, activity));
        output.put("adj", AppUtils.getString(StringIds2.r6l_ogfzdinpDljwivehsxo_fx3_4, activity));
        output.put("adk", AppUtils.getString(StringIds2.r6l_ogfzdinpDljwivehsxo_fx3_5, activity));
        output.put("adl", AppUtils.getString(StringIds2.r6l_ogfzdinpDljwivehsxo_fx4_1, activity));
        output.put("adm", AppUtils.getString(StringIds2.r6l_ogfzdinpDljwivehsxo_fx4_2, activity));
        output.put("adn", AppUtils.getString(StringIds2.r6l_ogfzdinpDljwivehsxo_fx4_3, activity));
        output.put("ado", AppUtils.getString(StringIds2.r6l_ogfzdinpDljwivehsxo_fx4_4, activity));
        output.put("adp", AppUtils.getString(StringIds2.r6l_ogfzdinpDljwivehsxo_fx5_1, activity));
        output.put("adr", AppUtils.getString(StringIds2.r6l_ogfzdinpDljwivehsxo_fx5_2, activity));
        output.put("ads", AppUtils.getString(StringIds2.r6l_ogfzdinpDljwivehsxo_fx5_3, activity));
        output.put("adt", AppUtils.getString(StringIds2.r6l_ogfzdinpDljwivehsxo_fx5_4, activity));
        output.put("adu", AppUtils.getString(StringIds2.r6l_ogfzdinpDljwivehsxo_fx5_5, activity));
        output.put("adw", AppUtils.getString(StringIds2.vktfmrtmDennqpgnzbc_og5_6, activity));
        output.put("adx", AppUtils.getString(StringIds2.vktfmrtmDennqpgnzbc_og5_7, activity));
        output.put("ady", AppUtils.getString(StringIds2.vktfmrtmDennqpgnzbc_og5_8, activity));
        output.put("adz", AppUtils.getString(StringIds2.r6l_ogfzdinpDljwivehsxo_fx6_1, activity));
        output.put("aea", AppUtils.getString(StringIds2.r6l_ogfzdinpDljwivehsxo_fx6_2, activity));
        output.put("aeb", AppUtils.getString(StringIds2.r6l_ogfzdinpDljwivehsxo_fx6_3, activity));
        output.put("aec", AppUtils.getString(StringIds2.r6l_ogfzdinpDljwivehsxo_fx6_4, activity));

        // We need to make sure that the preference data contains the default value
        SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(activity);
        // Example: variant 4 gives key k, so the table entry under k is the candidate default, and
        // k is the preference that is read and written.
        String variantKey = getVariantKey();
        // Seeds only when the key is absent; a value already stored is kept, even if it was
        // changed since.
        if (!sharedPrefs.contains(variantKey)) {
            // Every key getVariantKey can return is in the table, so this test holds and the
            // exception below is not reached.
            if (output.containsKey(variantKey)) {
                // commit is synchronous, so the read below sees the string just seeded.
                sharedPrefs.edit().putString(variantKey, output.get(variantKey)).commit();
            } else {
                throw new IllegalArgumentException("Missing default tts data for key: " + variantKey);
            }
        }
        // Returns the stored string, which is the table default only until something else writes
        // this key.
        return PreferenceManager.getDefaultSharedPreferences(activity).getString(variantKey, "");
    }

    @Override
    public final int getPriority() {
        // Fixed value, one below the 18 returned by VoiceDataProvider.
        return 17;
    }

    @Override
    public final long getDuration(Context context) {
        // The same flag as the constructor picks which store supplies the value.
        if (SettingsHelper.isFlagOff(context)) {
            // variant is passed to getValueAt unchanged, so variant 3 reads getValueAt(3);
            // VoiceDataProvider calls getMin instead.
            return SettingsStore.getInstance(context).getValueAt(variant);
        } else {
            return ConfigPreferences.getInstance(context).getValueAt(variant);
        }
    }

    /**
     * Pure function of variant. Both the constructor's label and getTitle's preference key come
     * from here, so changing a mapping moves where the text is stored and which table entry seeds
     * it.
     */
    public final String getVariantKey() {
        switch (variant) {
            case 5:
                return "l";
            case 4:
                return "k";
            case 3:
                return "j";
            case 2:
                return "i";
            case 1:
                return "h";
            // Any variant other than 1 to 5 lands here, including 0, negatives and values above 5.
            default:
                return "m";
        }
    }
}
