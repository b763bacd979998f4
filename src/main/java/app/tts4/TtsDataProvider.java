/*
 * Supplies one spoken tts entry: a label fixed at construction, a text read from default shared
 * preferences, a duration taken from one of two settings stores, and a fixed priority. The label
 * and the duration store are both chosen by SettingsHelper.isFlagOff, so they can disagree if the
 * flag changes after construction. getTitle builds a map of localized default strings on every
 * call, writes the "p" default into preferences if that key is missing, then returns the stored
 * value. Callers must pass an activity, since its resources and preferences supply the text.
 */
package app.tts4;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import androidx.fragment.app.FragmentActivity;

import java.util.HashMap;
import java.util.Map;

import app.ids.StringIds2;
import app.cache.SettingsStore;
import app.db.ConfigPreferences;
import app.notification.compat.AppUtils;
import app.prefs3.SettingsHelper;

public final class TtsDataProvider extends TtsVoiceBase {

  /**
   * The key goes to TtsVoiceBase unchanged; label becomes "p" when SettingsHelper.isFlagOff is
   * true and "abd" otherwise.
   */
  public TtsDataProvider(int key, Context context) {
    super(key);
    // The flag is read once at construction; later changes do not update label.
    label = SettingsHelper.isFlagOff(context) ? "p" : "abd";
  }

  /**
   * Builds the defaults, seeds the "p" preference only when it is absent, then returns whatever
   * string is stored under "p". A value stored earlier therefore wins over the current localized
   * default.
   */
  @Override
  public final String getTitle(FragmentActivity activity) {

    // Rebuilt on each call. Every value is resolved through AppUtils.getString against the given
    // activity, so the text follows that activity's resources at call time.
    Map<String, String> defaultTextValues = new HashMap<>();
    // Each key is put once; HashMap.put would keep only the later value if a key were repeated.
    defaultTextValues.put("abw", AppUtils.getString(StringIds2.jrihswha_tzisTfSgrtqr_tbbroOeWflbbjh_mfnVagfd, activity));
    defaultTextValues.put("abx", AppUtils.getString(StringIds2.jrihswha_tzisTfSgrtqr_fveOaWnybilg_rooVimuz, activity));
    defaultTextValues.put("f", AppUtils.getString(StringIds2.jrihswha_tzisTfSgrtqr_tbbroCxjcy_qttVjmcf, activity));
    defaultTextValues.put("g", AppUtils.getString(StringIds2.jrihswha_tzisTfSgrtqr_smttCjbsv_uruVkuvm, activity));
    defaultTextValues.put("h", AppUtils.getString(StringIds2.jrihswha_tzisTfSgrtqr_gqssoEwliwzft_nngVblpp, activity));
    defaultTextValues.put("i", AppUtils.getString(StringIds2.jrihswha_tzisTfSgrtqr_tmdoioEevltvhs_mfnVagfd, activity));
    defaultTextValues.put("j", AppUtils.getString(StringIds2.jrihswha_tzisTfSgrtqr_upjryEwliwzft_nngVblpp, activity));
    defaultTextValues.put("k", AppUtils.getString(StringIds2.jrihswha_tzisTfSgrtqr_gwvrosEevltvhs_mfnVagfd, activity));
    defaultTextValues.put("l", AppUtils.getString(StringIds2.jrihswha_tzisTfSgrtqr_gqgtcEwliwzft_nngVblpp, activity));
    defaultTextValues.put("m", AppUtils.getString(StringIds2.jrihswha_tzisTfSgrtqr_tqytcEwliwzft_nngVblpp, activity));
    defaultTextValues.put("n", AppUtils.getString(StringIds2.jrihswha_tzisTfSgrtqr_fffrxtrlEhu_sspVbtve, activity));
    // This entry supplies the value seeded under "p" when preferences lack that key.
    defaultTextValues.put("p", AppUtils.getString(StringIds2.jrihswha_tzisTfSgrtqr_fveOaSdyzy_qttVjmcf, activity));
    defaultTextValues.put("aao", AppUtils.getString(StringIds2.jrihswha_tzisTfSgrtqr_tbbroOeCpwcr_rooVimuz, activity));
    defaultTextValues.put("gg", AppUtils.getString(StringIds2.jrihswha_tzisTfSgrtqr_fveOaCxjcy_qttVjmcf, activity));
    defaultTextValues.put("r", AppUtils.getString(StringIds2.jrihswha_tzisTfSgrtqr_gqssoSdyzy_qttVjmcf, activity));
    defaultTextValues.put("s", AppUtils.getString(StringIds2.jrihswha_tzisTfSgrtqr_tmdoioSlicv_sspVbtve, activity));
    defaultTextValues.put("t", AppUtils.getString(StringIds2.jrihswha_tzisTfSgrtqr_upjrySdyzy_qttVjmcf, activity));
    defaultTextValues.put("aa", AppUtils.getString(StringIds2.jrihswha_tzisTfSgrtqr_dpbnbp_kvzVnaio, activity));
    defaultTextValues.put("acc", AppUtils.getString(StringIds2.r6l_mxvvudjhmTvrk_1, activity));
    defaultTextValues.put("aag", AppUtils.getString(StringIds2.r6l_mxvvudjhmTvrk_2, activity));
    defaultTextValues.put("aah", AppUtils.getString(StringIds2.r6l_mxvvudjhmTvrk_3, activity));
    defaultTextValues.put("aai", AppUtils.getString(StringIds2.r6l_mxvvudjhmTvrk_4, activity));
    defaultTextValues.put("aaj", AppUtils.getString(StringIds2.r6l_mxvvudjhmTvrk_5, activity));
    defaultTextValues.put("acu", AppUtils.getString(StringIds2.r6l_ogfzdinpDljwivehsxo_fx1_1, activity));
    defaultTextValues.put("acw", AppUtils.getString(StringIds2.r6l_ogfzdinpDljwivehsxo_fx1_2, activity));
    defaultTextValues.put("acx", AppUtils.getString(StringIds2.r6l_ogfzdinpDljwivehsxo_fx1_3, activity));
    defaultTextValues.put("acy", AppUtils.getString(StringIds2.r6l_ogfzdinpDljwivehsxo_fx1_4, activity));
    defaultTextValues.put("acz", AppUtils.getString(StringIds2.r6l_ogfzdinpDljwivehsxo_fx1_5, activity));
    defaultTextValues.put("ada", AppUtils.getString(StringIds2.r6l_ogfzdinpDljwivehsxo_fx1_6, activity));
    defaultTextValues.put("adb", AppUtils.getString(StringIds2.r6l_ogfzdinpDljwivehsxo_fx2_1, activity));
    defaultTextValues.put("adc", AppUtils.getString(StringIds2.r6l_ogfzdinpDljwivehsxo_fx2_2, activity));
    defaultTextValues.put("add", AppUtils.getString(StringIds2.r6l_ogfzdinpDljwivehsxo_fx2_3, activity));
    defaultTextValues.put("ade", AppUtils.getString(StringIds2.r6l_ogfzdinpDljwivehsxo_fx2_4, activity));
    defaultTextValues.put("adf", AppUtils.getString(StringIds2.vktfmrtmDennqpgnzbc_og2_5, activity));
    defaultTextValues.put("adg", AppUtils.getString(StringIds2.r6l_ogfzdinpDljwivehsxo_fx3_1, activity));
    defaultTextValues.put("adh", AppUtils.getString(StringIds2.r6l_ogfzdinpDljwivehsxo_fx3_2, activity));
    defaultTextValues.put("adi", AppUtils.getString(StringIds2.r6l_ogfzdinpDljwivehsxo_fx3_3, activity));
    defaultTextValues.put("adj", AppUtils.getString(StringIds2.r6l_ogfzdinpDljwivehsxo_fx3_4, activity));
    defaultTextValues.put("adk", AppUtils.getString(StringIds2.r6l_ogfzdinpDljwivehsxo_fx3_5, activity));
    defaultTextValues.put("adl", AppUtils.getString(StringIds2.r6l_ogfzdinpDljwivehsxo_fx4_1, activity));
    defaultTextValues.put("adm", AppUtils.getString(StringIds2.r6l_ogfzdinpDljwivehsxo_fx4_2, activity));
    defaultTextValues.put("adn", AppUtils.getString(StringIds2.r6l_ogfzdinpDljwivehsxo_fx4_3, activity));
    defaultTextValues.put("ado", AppUtils.getString(StringIds2.r6l_ogfzdinpDljwivehsxo_fx4_4, activity));
    defaultTextValues.put("adp", AppUtils.getString(StringIds2.r6l_ogfzdinpDljwivehsxo_fx5_1, activity));
    defaultTextValues.put("adr", AppUtils.getString(StringIds2.r6l_ogfzdinpDljwivehsxo_fx5_2, activity));
    defaultTextValues.put("ads", AppUtils.getString(StringIds2.r6l_ogfzdinpDljwivehsxo_fx5_3, activity));
    defaultTextValues.put("adt", AppUtils.getString(StringIds2.r6l_ogfzdinpDljwivehsxo_fx5_4, activity));
    defaultTextValues.put("adu", AppUtils.getString(StringIds2.r6l_ogfzdinpDljwivehsxo_fx5_5, activity));
    defaultTextValues.put("adw", AppUtils.getString(StringIds2.vktfmrtmDennqpgnzbc_og5_6, activity));
    defaultTextValues.put("adx", AppUtils.getString(StringIds2.vktfmrtmDennqpgnzbc_og5_7, activity));
    defaultTextValues.put("ady", AppUtils.getString(StringIds2.vktfmrtmDennqpgnzbc_og5_8, activity));
    defaultTextValues.put("adz", AppUtils.getString(StringIds2.r6l_ogfzdinpDljwivehsxo_fx6_1, activity));
    defaultTextValues.put("aea", AppUtils.getString(StringIds2.r6l_ogfzdinpDljwivehsxo_fx6_2, activity));
    defaultTextValues.put("aeb", AppUtils.getString(StringIds2.r6l_ogfzdinpDljwivehsxo_fx6_3, activity));
    defaultTextValues.put("aec", AppUtils.getString(StringIds2.r6l_ogfzdinpDljwivehsxo_fx6_4, activity));

    // The activity's default shared preferences, the same store read again on return.
    SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(activity);

    // Seeding happens only when the key is absent, so a stored value, even an empty string, is
    // never overwritten.
    if (!preferences.contains("p")) {
      if (defaultTextValues.containsKey("p")) {
        // commit writes synchronously on the calling thread. Its boolean result is ignored, and
        // the return below reads the in-memory value either way.
        preferences.edit()
            .putString("p", defaultTextValues.get("p"))
            .commit();
      } else {
        // Unchecked, so it reaches the caller of getTitle without a throws clause.
        throw new IllegalArgumentException("Missing default tts data for key: " + "p");
      }
    }

    // The fallback "" applies only if "p" is absent at this point; a non-string value stored under
    // "p" makes getString throw ClassCastException.
    return PreferenceManager.getDefaultSharedPreferences(activity).getString("p", "");
  }

  /**
   * When the flag is off, getMax comes from SettingsStore; otherwise it comes from
   * ConfigPreferences. The conditional needs a common type declaring getMax for both branches to
   * compile.
   */
  @Override
  public final long getDuration(Context context) {
    // Re-reads the same flag as the constructor on each call to pick which store supplies the
    // length of the end-of-series phrase.
    return (SettingsHelper.isFlagOff(context)
        ? SettingsStore.getInstance(context)
        : ConfigPreferences.getInstance(context)).getMax();
  }

  @Override
  public final int getPriority() {
    // Constant, independent of key, context and the flag.
    return 20;
  }
}
