/*
 * A labeled voice entry whose label, text and duration depend on its integer type and on a
 * settings flag. The constructor derives the label from the type when SettingsHelper.isFlagOff is
 * true, and sets a fixed label otherwise. getTitle returns the text stored in the default shared
 * preferences under a key derived from the type, first seeding it from string resources if the key
 * is absent. getDuration asks one of two settings stores, chosen by the same flag, for the value
 * tied to the type.
 */
package app.tts4;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import androidx.fragment.app.FragmentActivity;

import java.util.HashMap;

import app.ids.StringIds2;
import app.notification.compat.AppUtils;
import app.prefs3.SettingsHelper;
import app.cache.SettingsStore;
import app.db.ConfigPreferences;

public final class TtsVoice extends TtsVoiceBase {

    /**
     * The flag is read only once, here, so a later change of it does not update the label.
     */
    public TtsVoice(int type, Context context) {
        super(type);
        String str;
        if (SettingsHelper.isFlagOff(context)) {
            int voiceType = this.type;
            // Type 1 gives "r", type 2 gives "s", and any other value, including 0 or negatives,
            // gives "t"; getTitle uses the same mapping for its preference key.
            str = voiceType != 1 ? voiceType != 2 ? "t" : "s" : "r";
        } else {
            str = "abc";
        }
        label = str;
    }

    /**
     * Builds a table of default texts from string resources, then uses it only to seed this
     * voice's key the first time that key is missing from preferences. Once the key is stored, the
     * saved value is returned.
     */
    @Override
    public final String getTitle(FragmentActivity fragmentActivity) {
        HashMap hashMap = new HashMap();
        hashMap.put("abw", AppUtils.getString(StringIds2.jrihswha_tzisTfSgrtqr_tbbroOeWflbbjh_mfnVagfd, fragmentActivity));
        hashMap.put("abx", AppUtils.getString(StringIds2.jrihswha_tzisTfSgrtqr_fveOaWnybilg_rooVimuz, fragmentActivity));
        hashMap.put("f", AppUtils.getString(StringIds2.jrihswha_tzisTfSgrtqr_tbbroCxjcy_qttVjmcf, fragmentActivity));
        hashMap.put("g", AppUtils.getString(StringIds2.jrihswha_tzisTfSgrtqr_smttCjbsv_uruVkuvm, fragmentActivity));
        hashMap.put("h", AppUtils.getString(StringIds2.jrihswha_tzisTfSgrtqr_gqssoEwliwzft_nngVblpp, fragmentActivity));
        hashMap.put("i", AppUtils.getString(StringIds2.jrihswha_tzisTfSgrtqr_tmdoioEevltvhs_mfnVagfd, fragmentActivity));
        hashMap.put("j", AppUtils.getString(StringIds2.jrihswha_tzisTfSgrtqr_upjryEwliwzft_nngVblpp, fragmentActivity));
        hashMap.put("k", AppUtils.getString(StringIds2.jrihswha_tzisTfSgrtqr_gwvrosEevltvhs_mfnVagfd, fragmentActivity));
        hashMap.put("l", AppUtils.getString(StringIds2.jrihswha_tzisTfSgrtqr_gqgtcEwliwzft_nngVblpp, fragmentActivity));
        hashMap.put("m", AppUtils.getString(StringIds2.jrihswha_tzisTfSgrtqr_tqytcEwliwzft_nngVblpp, fragmentActivity));
        hashMap.put("n", AppUtils.getString(StringIds2.jrihswha_tzisTfSgrtqr_fffrxtrlEhu_sspVbtve, fragmentActivity));
        hashMap.put("p", AppUtils.getString(StringIds2.jrihswha_tzisTfSgrtqr_fveOaSdyzy_qttVjmcf, fragmentActivity));
        hashMap.put("aao", AppUtils.getString(StringIds2.jrihswha_tzisTfSgrtqr_tbbroOeCpwcr_rooVimuz, fragmentActivity));
        hashMap.put("gg", AppUtils.getString(StringIds2.jrihswha_tzisTfSgrtqr_fveOaCxjcy_qttVjmcf, fragmentActivity));
        hashMap.put("r", AppUtils.getString(StringIds2.jrihswha_tzisTfSgrtqr_gqssoSdyzy_qttVjmcf, fragmentActivity));
        hashMap.put("s", AppUtils.getString(StringIds2.jrihswha_tzisTfSgrtqr_tmdoioSlicv_sspVbtve, fragmentActivity));
        hashMap.put("t", AppUtils.getString(StringIds2.jrihswha_tzisTfSgrtqr_upjrySdyzy_qttVjmcf, fragmentActivity));
        hashMap.put("aa", AppUtils.getString(StringIds2.jrihswha_tzisTfSgrtqr_dpbnbp_kvzVnaio, fragmentActivity));
        hashMap.put("acc", AppUtils.getString(StringIds2.r6l_mxvvudjhmTvrk_1, fragmentActivity));
        hashMap.put("aag", AppUtils.getString(StringIds2.r6l_mxvvudjhmTvrk_2, fragmentActivity));
        hashMap.put("aah", AppUtils.getString(StringIds2.r6l_mxvvudjhmTvrk_3, fragmentActivity));
        hashMap.put("aai", AppUtils.getString(StringIds2.r6l_mxvvudjhmTvrk_4, fragmentActivity));
        hashMap.put("aaj", AppUtils.getString(StringIds2.r6l_mxvvudjhmTvrk_5, fragmentActivity));
        hashMap.put("acu", AppUtils.getString(StringIds2.r6l_ogfzdinpDljwivehsxo_fx1_1, fragmentActivity));
        hashMap.put("acw", AppUtils.getString(StringIds2.r6l_ogfzdinpDljwivehsxo_fx1_2, fragmentActivity));
        hashMap.put("acx", AppUtils.getString(StringIds2.r6l_ogfzdinpDljwivehsxo_fx1_3, fragmentActivity));
        hashMap.put("acy", AppUtils.getString(StringIds2.r6l_ogfzdinpDljwivehsxo_fx1_4, fragmentActivity));
        hashMap.put("acz", AppUtils.getString(StringIds2.r6l_ogfzdinpDljwivehsxo_fx1_5, fragmentActivity));
        hashMap.put("ada", AppUtils.getString(StringIds2.r6l_ogfzdinpDljwivehsxo_fx1_6, fragmentActivity));
        hashMap.put("adb", AppUtils.getString(StringIds2.r6l_ogfzdinpDljwivehsxo_fx2_1, fragmentActivity));
        hashMap.put("adc", AppUtils.getString(StringIds2.r6l_ogfzdinpDljwivehsxo_fx2_2, fragmentActivity));
        hashMap.put("add", AppUtils.getString(StringIds2.r6l_ogfzdinpDljwivehsxo_fx2_3, fragmentActivity));
        hashMap.put("ade", AppUtils.getString(StringIds2.r6l_ogfzdinpDljwivehsxo_fx2_4, fragmentActivity));
        hashMap.put("adf", AppUtils.getString(StringIds2.vktfmrtmDennqpgnzbc_og2_5, fragmentActivity));
        hashMap.put("adg", AppUtils.getString(StringIds2.r6l_ogfzdinpDljwivehsxo_fx3_1, fragmentActivity));
        hashMap.put("adh", AppUtils.getString(StringIds2.r6l_ogfzdinpDljwivehsxo_fx3_2, fragmentActivity));
        hashMap.put("adi", AppUtils.getString(StringIds2.r6l_ogfzdinpDljwivehsxo_fx3_3, fragmentActivity));
        hashMap.put("adj", AppUtils.getString(StringIds2.r6l_ogfzdinpDljwivehsxo_fx3_4, fragmentActivity));
        hashMap.put("adk", AppUtils.getString(StringIds2.r6l_ogfzdinpDljwivehsxo_fx3_5, fragmentActivity));
        hashMap.put("adl", AppUtils.getString(StringIds2.r6l_ogfzdinpDljwivehsxo_fx4_1, fragmentActivity));
        hashMap.put("adm", AppUtils.getString(StringIds2.r6l_ogfzdinpDljwivehsxo_fx4_2, fragmentActivity));
        hashMap.put("adn", AppUtils.getString(StringIds2.r6l_ogfzdinpDljwivehsxo_fx4_3, fragmentActivity));
        hashMap.put("ado", AppUtils.getString(StringIds2.r6l_ogfzdinpDljwivehsxo_fx4_4, fragmentActivity));
        hashMap.put("adp", AppUtils.getString(StringIds2.r6l_ogfzdinpDljwivehsxo_fx5_1, fragmentActivity));
        hashMap.put("adr", AppUtils.getString(StringIds2.r6l_ogfzdinpDljwivehsxo_fx5_2, fragmentActivity));
        hashMap.put("ads", AppUtils.getString(StringIds2.r6l_ogfzdinpDljwivehsxo_fx5_3, fragmentActivity));
        hashMap.put("adt", AppUtils.getString(StringIds2.r6l_ogfzdinpDljwivehsxo_fx5_4, fragmentActivity));
        hashMap.put("adu", AppUtils.getString(StringIds2.r6l_ogfzdinpDljwivehsxo_fx5_5, fragmentActivity));
        hashMap.put("adw", AppUtils.getString(StringIds2.vktfmrtmDennqpgnzbc_og5_6, fragmentActivity));
        hashMap.put("adx", AppUtils.getString(StringIds2.vktfmrtmDennqpgnzbc_og5_7, fragmentActivity));
        hashMap.put("ady", AppUtils.getString(StringIds2.vktfmrtmDennqpgnzbc_og5_8, fragmentActivity));
        hashMap.put("adz", AppUtils.getString(StringIds2.r6l_ogfzdinpDljwivehsxo_fx6_1, fragmentActivity));
        hashMap.put("aea", AppUtils.getString(StringIds2.r6l_ogfzdinpDljwivehsxo_fx6_2, fragmentActivity));
        hashMap.put("aeb", AppUtils.getString(StringIds2.r6l_ogfzdinpDljwivehsxo_fx6_3, fragmentActivity));
        hashMap.put("aec", AppUtils.getString(StringIds2.r6l_ogfzdinpDljwivehsxo_fx6_4, fragmentActivity));
        // The default shared preferences hold both the seeded default and the value read back at
        // the end.
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(fragmentActivity);
        // The preference key is chosen by the voice type
        int voiceType = this.type;
        // For example, type 2 gives key "s", whose seed is the text put under "s" in the table
        // above.
        String str = voiceType != 1 ? voiceType != 2 ? "t" : "s" : "r";
        // Seeding happens only when the key is absent, so an existing stored value is never
        // replaced.
        if (!sharedPreferences.contains(str)) {
            if (!hashMap.containsKey(str)) {
                throw new IllegalArgumentException("Missing default tts data for key: " + str);
            }
            // commit writes synchronously on the caller's thread, so the read below already sees
            // the seeded value.
            sharedPreferences.edit().putString(str, (String) hashMap.get(str)).commit();
        }
        // The "" fallback applies only if the key is still missing after the seeding step.
        return PreferenceManager.getDefaultSharedPreferences(fragmentActivity).getString(str, "");
    }

    @Override
    public final int getPriority() {
        // Fixed priority, the same for every type and every flag setting.
        return 19;
    }

    @Override
    public final long getDuration(Context context) {
        // The constructor's flag picks the store: SettingsStore when it is off, ConfigPreferences
        // otherwise. The type is passed to getKeyAt, and its result is returned unchanged.
        return (SettingsHelper.isFlagOff(context) ? SettingsStore.getInstance(context) : ConfigPreferences.getInstance(context)).getKeyAt(this.type);
    }
}
