/*
 * Resets and seeds sound settings. initSoundFiles empties two sound directories through a
 * SoundFileList, then drops the SettingsStore and SoundPathStore singletons. saveDefaults writes
 * every pair from buildStringMap into the default SharedPreferences with one commit.
 * buildStringMap resolves its values through AppUtils.getString at call time, so the stored values
 * are those texts, not resource ids. Calling saveDefaults again rewrites the same keys rather than
 * adding new ones.
 */
package app.prefs3;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import androidx.fragment.app.FragmentActivity;

import app.cache.SettingsStore;
import app.cache.SoundFileList;
import app.cache.SoundPathStore;
import app.ids.StringIds2;
import app.notification.compat.AppUtils;
import app.sound.SoundFileSet;

import java.util.HashMap;
import java.util.Set;

public final class SoundSetup {

    public static void initSoundFiles(final FragmentActivity context) {
        SoundFileSet files = new SoundFileList();
        // getDir creates the private "soundfiles" directory if it is missing, so clearDirectory
        // gets a real path even on the first run.
        files.clearDirectory(context.getDir("soundfiles", Context.MODE_PRIVATE).getAbsolutePath());
        files.clearDirectory(SoundFileSet.getSoundFolder(context));

        // apply runs on the SettingsStore from getInstance before the static instance fields of
        // both stores are set to null, which drops the objects those fields held.
        SettingsStore.getInstance(context).apply();
        SettingsStore.instance = null;
        SoundPathStore.instance = null;
    }

    public static void saveDefaults(final FragmentActivity context) {
        // Every put goes to one editor and lands in a single synchronous commit. Keys not in the
        // map keep their stored values, and keys in the map are overwritten.
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();

        HashMap<String, String> stringMap = buildStringMap(context);
        {
            Set<String> keys = stringMap.keySet();
            // HashMap iteration order is unspecified, which does no harm here because nothing is
            // written until commit.
            for (String key : keys) {
                // Every value is stored as a string, the digit values included, so reading these
                // keys with getInt would throw ClassCastException.
                editor.putString(key, stringMap.get(key));
            }
        }

        editor.commit();
    }

    /**
     * The FragmentActivity is used only to resolve strings through AppUtils.getString, and a new
     * map is built on every call.
     */
    public static HashMap<String, String> buildStringMap(final FragmentActivity context) {
        // The 56 put calls leave 55 entries, because "aa" is put twice.
        HashMap<String, String> stringMap = new HashMap<String, String>();

        // Each of these 18 keys maps to a string that AppUtils.getString resolves now, with this
        // context.
        stringMap.put("abw", AppUtils.getString(StringIds2.jrihswha_tzisTfSgrtqr_Evhlddg_jnreiOpWpzlope_kvzVnaio, context));
        stringMap.put("abx", AppUtils.getString(StringIds2.jrihswha_tzisTfSgrtqr_Evhlddg_vhuOuWyalwvt_odmVucht, context));
        stringMap.put("f", AppUtils.getString(StringIds2.jrihswha_tzisTfSgrtqr_Evhlddg_jnreiCilmm_dzqVhcov, context));
        stringMap.put("g", AppUtils.getString(StringIds2.jrihswha_tzisTfSgrtqr_Evhlddg_iyjgCmmuf_eeaVzsly, context));
        stringMap.put("h", AppUtils.getString(StringIds2.jrihswha_tzisTfSgrtqr_Evhlddg_wcifiEhnskjsz_clwVryjs, context));
        stringMap.put("i", AppUtils.getString(StringIds2.jrihswha_tzisTfSgrtqr_Evhlddg_jytbcrEgfzdinp_kvzVnaio, context));
        stringMap.put("j", AppUtils.getString(StringIds2.jrihswha_tzisTfSgrtqr_Evhlddg_kbzesEhnskjsz_clwVryjs, context));
        stringMap.put("k", AppUtils.getString(StringIds2.jrihswha_tzisTfSgrtqr_Evhlddg_wileivEgfzdinp_kvzVnaio, context));
        stringMap.put("l", AppUtils.getString(StringIds2.jrihswha_tzisTfSgrtqr_Evhlddg_wcwgwEhnskjsz_clwVryjs, context));
        stringMap.put("m", AppUtils.getString(StringIds2.jrihswha_tzisTfSgrtqr_Evhlddg_jcogwEhnskjsz_clwVryjs, context));
        stringMap.put("n", AppUtils.getString(StringIds2.jrihswha_tzisTfSgrtqr_Evhlddg_vrverwcnEve_ypeVrflr, context));
        stringMap.put("p", AppUtils.getString(StringIds2.jrihswha_tzisTfSgrtqr_Evhlddg_vhuOuSoajm_dzqVhcov, context));
        stringMap.put("aao", AppUtils.getString(StringIds2.jrihswha_tzisTfSgrtqr_Evhlddg_jnreiOpCzkme_odmVucht, context));
        stringMap.put("gg", AppUtils.getString(StringIds2.jrihswha_tzisTfSgrtqr_Evhlddg_vhuOuCilmm_dzqVhcov, context));
        stringMap.put("r", AppUtils.getString(StringIds2.jrihswha_tzisTfSgrtqr_Evhlddg_wcifiSoajm_dzqVhcov, context));
        stringMap.put("s", AppUtils.getString(StringIds2.jrihswha_tzisTfSgrtqr_Evhlddg_jytbcrSnsqf_ypeVrflr, context));
        stringMap.put("t", AppUtils.getString(StringIds2.jrihswha_tzisTfSgrtqr_Evhlddg_kbzesSoajm_dzqVhcov, context));
        stringMap.put("aa", AppUtils.getString(StringIds2.jrihswha_tzisTfSgrtqr_Evhlddg_tbravs_mfnVagfd, context));

        // These five values are fixed digit strings that do not depend on resources.
        stringMap.put("acc", "1");
        stringMap.put("aag", "2");
        stringMap.put("aah", "3");
        stringMap.put("aai", "4");
        stringMap.put("aaj", "5");

        // A second put for "aa" with the same id: the HashMap keeps one entry, and the later value
        // replaces the earlier one.
        stringMap.put("aa", AppUtils.getString(StringIds2.jrihswha_tzisTfSgrtqr_Evhlddg_tbravs_mfnVagfd, context));
        // Thirty-two more keys follow. "adf" and "adw" through "ady" take their ids from the
        // vktfmrtm group, and the rest from the r6l group.
        stringMap.put("acu", AppUtils.getString(StringIds2.r6l_ogfzdinpDljwivehsxo_Enbwhzy_vk1_1, context));
        stringMap.put("acw", AppUtils.getString(StringIds2.r6l_ogfzdinpDljwivehsxo_Enbwhzy_vk1_2, context));
        stringMap.put("acx", AppUtils.getString(StringIds2.r6l_ogfzdinpDljwivehsxo_Enbwhzy_vk1_3, context));
        stringMap.put("acy", AppUtils.getString(StringIds2.r6l_ogfzdinpDljwivehsxo_Enbwhzy_vk1_4, context));
        stringMap.put("acz", AppUtils.getString(StringIds2.r6l_ogfzdinpDljwivehsxo_Enbwhzy_vk1_5, context));
        stringMap.put("ada", AppUtils.getString(StringIds2.r6l_ogfzdinpDljwivehsxo_Enbwhzy_vk1_6, context));
        stringMap.put("adb", AppUtils.getString(StringIds2.r6l_ogfzdinpDljwivehsxo_Enbwhzy_vk2_1, context));
        stringMap.put("adc", AppUtils.getString(StringIds2.r6l_ogfzdinpDljwivehsxo_Enbwhzy_vk2_2, context));
        stringMap.put("add", AppUtils.getString(StringIds2.r6l_ogfzdinpDljwivehsxo_Enbwhzy_vk2_3, context));
        stringMap.put("ade", AppUtils.getString(StringIds2.r6l_ogfzdinpDljwivehsxo_Enbwhzy_vk2_4, context));
        stringMap.put("adf", AppUtils.getString(StringIds2.vktfmrtmDennqpgnzbc_Ewhtjsc_de2_5, context));
        stringMap.put("adg", AppUtils.getString(StringIds2.r6l_ogfzdinpDljwivehsxo_Enbwhzy_vk3_1, context));
        stringMap.put("adh", AppUtils.getString(StringIds2.r6l_ogfzdinpDljwivehsxo_Enbwhzy_vk3_2, context));
        stringMap.put("adi", AppUtils.getString(StringIds2.r6l_ogfzdinpDljwivehsxo_Enbwhzy_vk3_3, context));
        stringMap.put("adj", AppUtils.getString(StringIds2.r6l_ogfzdinpDljwivehsxo_Enbwhzy_vk3_4, context));
        stringMap.put("adk", AppUtils.getString(StringIds2.r6l_ogfzdinpDljwivehsxo_Enbwhzy_vk3_5, context));
        stringMap.put("adl", AppUtils.getString(StringIds2.r6l_ogfzdinpDljwivehsxo_Enbwhzy_vk4_1, context));
        stringMap.put("adm", AppUtils.getString(StringIds2.r6l_ogfzdinpDljwivehsxo_Enbwhzy_vk4_2, context));
        stringMap.put("adn", AppUtils.getString(StringIds2.r6l_ogfzdinpDljwivehsxo_Enbwhzy_vk4_3, context));
        stringMap.put("ado", AppUtils.getString(StringIds2.r6l_ogfzdinpDljwivehsxo_Enbwhzy_vk4_4, context));
        stringMap.put("adp", AppUtils.getString(StringIds2.r6l_ogfzdinpDljwivehsxo_Enbwhzy_vk5_1, context));
        stringMap.put("adr", AppUtils.getString(StringIds2.r6l_ogfzdinpDljwivehsxo_Enbwhzy_vk5_2, context));
        stringMap.put("ads", AppUtils.getString(StringIds2.r6l_ogfzdinpDljwivehsxo_Enbwhzy_vk5_3, context));
        stringMap.put("adt", AppUtils.getString(StringIds2.r6l_ogfzdinpDljwivehsxo_Enbwhzy_vk5_4, context));
        stringMap.put("adu", AppUtils.getString(StringIds2.r6l_ogfzdinpDljwivehsxo_Enbwhzy_vk5_5, context));
        stringMap.put("adw", AppUtils.getString(StringIds2.vktfmrtmDennqpgnzbc_Ewhtjsc_de5_6, context));
        stringMap.put("adx", AppUtils.getString(StringIds2.vktfmrtmDennqpgnzbc_Ewhtjsc_de5_7, context));
        stringMap.put("ady", AppUtils.getString(StringIds2.vktfmrtmDennqpgnzbc_Ewhtjsc_de5_8, context));
        stringMap.put("adz", AppUtils.getString(StringIds2.r6l_ogfzdinpDljwivehsxo_Enbwhzy_vk6_1, context));
        stringMap.put("aea", AppUtils.getString(StringIds2.r6l_ogfzdinpDljwivehsxo_Enbwhzy_vk6_2, context));
        stringMap.put("aeb", AppUtils.getString(StringIds2.r6l_ogfzdinpDljwivehsxo_Enbwhzy_vk6_3, context));
        stringMap.put("aec", AppUtils.getString(StringIds2.r6l_ogfzdinpDljwivehsxo_Enbwhzy_vk6_4, context));

        return stringMap;
    }
}
