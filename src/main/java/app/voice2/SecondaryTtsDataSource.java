/*
 * Pairs a title string with a timing value for one label, choosing its sources by a single
 * setting. The constructor sets label to "abw" or "aby" according to SettingsHelper.isFlagOff.
 * getTitle always returns the default-preferences string under "abw", storing a localized default
 * there the first time it is missing. getDuration returns the getFlags value of SettingsStore or
 * ConfigPreferences under that same check. getPriority returns a fixed 23.
 */
package app.voice2;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import androidx.fragment.app.FragmentActivity;

import java.util.HashMap;

import app.cache.SettingsStore;
import app.db.ConfigPreferences;
import app.ids.StringIds2;
import app.notification.compat.AppUtils;
import app.prefs3.SettingsHelper;

public final class SecondaryTtsDataSource extends TtsDataSource {
    public SecondaryTtsDataSource(Context context) {
        // The same isFlagOff check chooses which store getDuration reads, keeping the label and
        // the duration source in step.
        if (SettingsHelper.isFlagOff(context)) {
            this.label = "abw";
        } else {
            this.label = "aby";
        }
    }

    @Override
    public final String getTitle(FragmentActivity context) {
        // Builds the table of localized defaults keyed by label on every call. It is used only to
        // seed the "abw" preference when that preference is missing.
        HashMap hashMap = new HashMap();
        hashMap.put("abw", AppUtils.getString(StringIds2.jrihswha_tzisTfSgrtqr_tbbroOeWflbbjh_mfnVagfd, context));
        hashMap.put("abx", AppUtils.getString(StringIds2.jrihswha_tzisTfSgrtqr_fveOaWnybilg_rooVimuz, context));
        hashMap.put("f", AppUtils.getString(StringIds2.jrihswha_tzisTfSgrtqr_tbbroCxjcy_qttVjmcf, context));
        hashMap.put("g", AppUtils.getString(StringIds2.jrihswha_tzisTfSgrtqr_smttCjbsv_uruVkuvm, context));
        hashMap.put("h", AppUtils.getString(StringIds2.jrihswha_tzisTfSgrtqr_gqssoEwliwzft_nngVblpp, context));
        hashMap.put("i", AppUtils.getString(StringIds2.jrihswha_tzisTfSgrtqr_tmdoioEevltvhs_mfnVagfd, context));
        hashMap.put("j", AppUtils.getString(StringIds2.jrihswha_tzisTfSgrtqr_upjryEwliwzft_nngVblpp, context));
        hashMap.put("k", AppUtils.getString(StringIds2.jrihswha_tzisTfSgrtqr_gwvrosEevltvhs_mfnVagfd, context));
        hashMap.put("l", AppUtils.getString(StringIds2.jrihswha_tzisTfSgrtqr_gqgtcEwliwzft_nngVblpp, context));
        hashMap.put("m", AppUtils.getString(StringIds2.jrihswha_tzisTfSgrtqr_tqytcEwliwzft_nngVblpp, context));
        hashMap.put("n", AppUtils.getString(StringIds2.jrihswha_tzisTfSgrtqr_fffrxtrlEhu_sspVbtve, context));
        hashMap.put("p", AppUtils.getString(StringIds2.jrihswha_tzisTfSgrtqr_fveOaSdyzy_qttVjmcf, context));
        hashMap.put("aao", AppUtils.getString(StringIds2.jrihswha_tzisTfSgrtqr_tbbroOeCpwcr_rooVimuz, context));
        hashMap.put("gg", AppUtils.getString(StringIds2.jrihswha_tzisTfSgrtqr_fveOaCxjcy_qttVjmcf, context));
        hashMap.put("r", AppUtils.getString(StringIds2.jrihswha_tzisTfSgrtqr_gqssoSdyzy_qttVjmcf, context));
        hashMap.put("s", AppUtils.getString(StringIds2.jrihswha_tzisTfSgrtqr_tmdoioSlicv_sspVbtve, context));
        hashMap.put("t", AppUtils.getString(StringIds2.jrihswha_tzisTfSgrtqr_upjrySdyzy_qttVjmcf, context));
        hashMap.put("aa", AppUtils.getString(StringIds2.jrihswha_tzisTfSgrtqr_dpbnbp_kvzVnaio, context));
        hashMap.put("acc", AppUtils.getString(StringIds2.r6l_mxvvudjhmTvrk_1, context));
        hashMap.put("aag", AppUtils.getString(StringIds2.r6l_mxvvudjhmTvrk_2, context));
        hashMap.put("aah", AppUtils.getString(StringIds2.r6l_mxvvudjhmTvrk_3, context));
        hashMap.put("aai", AppUtils.getString(StringIds2.r6l_mxvvudjhmTvrk_4, context));
        hashMap.put("aaj", AppUtils.getString(StringIds2.r6l_mxvvudjhmTvrk_5, context));
        hashMap.put("acu", AppUtils.getString(StringIds2.r6l_ogfzdinpDljwivehsxo_fx1_1, context));
        hashMap.put("acw", AppUtils.getString(StringIds2.r6l_ogfzdinpDljwivehsxo_fx1_2, context));
        hashMap.put("acx", AppUtils.getString(StringIds2.r6l_ogfzdinpDljwivehsxo_fx1_3, context));
        hashMap.put("acy", AppUtils.getString(StringIds2.r6l_ogfzdinpDljwivehsxo_fx1_4, context));
        hashMap.put("acz", AppUtils.getString(StringIds2.r6l_ogfzdinpDljwivehsxo_fx1_5, context));
        hashMap.put("ada", AppUtils.getString(StringIds2.r6l_ogfzdinpDljwivehsxo_fx1_6, context));
        hashMap.put("adb", AppUtils.getString(StringIds2.r6l_ogfzdinpDljwivehsxo_fx2_1, context));
        hashMap.put("adc", AppUtils.getString(StringIds2.r6l_ogfzdinpDljwivehsxo_fx2_2, context));
        hashMap.put("add", AppUtils.getString(StringIds2.r6l_ogfzdinpDljwivehsxo_fx2_3, context));
        hashMap.put("ade", AppUtils.getString(StringIds2.r6l_ogfzdinpDljwivehsxo_fx2_4, context));
        hashMap.put("adf", AppUtils.getString(StringIds2.vktfmrtmDennqpgnzbc_og2_5, context));
        hashMap.put("adg", AppUtils.getString(StringIds2.r6l_ogfzdinpDljwivehsxo_fx3_1, context));
        hashMap.put("adh", AppUtils.getString(StringIds2.r6l_ogfzdinpDljwivehsxo_fx3_2, context));
        hashMap.put("adi", AppUtils.getString(StringIds2.r6l_ogfzdinpDljwivehsxo_fx3_3, context));
        hashMap.put("adj", AppUtils.getString(StringIds2.r6l_ogfzdinpDljwivehsxo_fx3_4, context));
        hashMap.put("adk", AppUtils.getString(StringIds2.r6l_ogfzdinpDljwivehsxo_fx3_5, context));
        hashMap.put("adl", AppUtils.getString(StringIds2.r6l_ogfzdinpDljwivehsxo_fx4_1, context));
        hashMap.put("adm", AppUtils.getString(StringIds2.r6l_ogfzdinpDljwivehsxo_fx4_2, context));
        hashMap.put("adn", AppUtils.getString(StringIds2.r6l_ogfzdinpDljwivehsxo_fx4_3, context));
        hashMap.put("ado", AppUtils.getString(StringIds2.r6l_ogfzdinpDljwivehsxo_fx4_4, context));
        hashMap.put("adp", AppUtils.getString(StringIds2.r6l_ogfzdinpDljwivehsxo_fx5_1, context));
        hashMap.put("adr", AppUtils.getString(StringIds2.r6l_ogfzdinpDljwivehsxo_fx5_2, context));
        hashMap.put("ads", AppUtils.getString(StringIds2.r6l_ogfzdinpDljwivehsxo_fx5_3, context));
        hashMap.put("adt", AppUtils.getString(StringIds2.r6l_ogfzdinpDljwivehsxo_fx5_4, context));
        hashMap.put("adu", AppUtils.getString(StringIds2.r6l_ogfzdinpDljwivehsxo_fx5_5, context));
        hashMap.put("adw", AppUtils.getString(StringIds2.vktfmrtmDennqpgnzbc_og5_6, context));
        hashMap.put("adx", AppUtils.getString(StringIds2.vktfmrtmDennqpgnzbc_og5_7, context));
        hashMap.put("ady", AppUtils.getString(StringIds2.vktfmrtmDennqpgnzbc_og5_8, context));
        hashMap.put("adz", AppUtils.getString(StringIds2.r6l_ogfzdinpDljwivehsxo_fx6_1, context));
        hashMap.put("aea", AppUtils.getString(StringIds2.r6l_ogfzdinpDljwivehsxo_fx6_2, context));
        hashMap.put("aeb", AppUtils.getString(StringIds2.r6l_ogfzdinpDljwivehsxo_fx6_3, context));
        hashMap.put("aec", AppUtils.getString(StringIds2.r6l_ogfzdinpDljwivehsxo_fx6_4, context));
        // The preference lives in the app-wide default file, so once seeded it is shared by every
        // instance and survives later calls.
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        // The key is fixed to "abw" whichever label was set. After the first call the branch is
        // skipped and the stored value, possibly edited elsewhere, is returned as is.
        if (!preferences.contains("abw")) {
            // This throws IllegalArgumentException if the key had no mapped default, instead of
            // writing a null string.
            if (hashMap.containsKey("abw")) {
                // The synchronous commit makes the seeded value visible to the read that follows
                // in this same call.
                preferences.edit().putString("abw", (String)hashMap.get("abw")).commit();
            } else {
                throw new IllegalArgumentException("Missing default tts data for key: abw");
            }
        }

        preferences = PreferenceManager.getDefaultSharedPreferences(context);
        // The empty string comes back only if "abw" is absent when read.
        return preferences.getString("abw", "");
    }

    @Override
    public final long getDuration(Context context) {
        // With the flag off, SettingsStore's getFlags result is returned unchanged, with no offset
        // added, unlike the +500 in PrimaryTtsDataSource.
        if (SettingsHelper.isFlagOff(context)) {
            return SettingsStore.getInstance(context).getFlags();
        } else {
            // With the flag on, the value comes from the ConfigPreferences instance's getFlags
            // instead.
            return (ConfigPreferences.getInstance(context)).getFlags();
        }
    }

    @Override
    public final int getPriority() {
        // Fixed value, one below the 24 returned by PrimaryTtsDataSource.
        return 23;
    }

}
