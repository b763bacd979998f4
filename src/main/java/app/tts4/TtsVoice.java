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

/**
 * A voice entry whose preference key depends on its type and a settings flag. Titles are read from
 * default shared preferences and seeded from string resources on first read.
 */
public final class TtsVoice extends TtsVoiceBase {

    /**
     * With the flag off, type 1 maps to "r", type 2 to "s" and every other type, including 0 and
     * negatives, to "t". With it on, the key is always "abc".
     */
    public TtsVoice(int type, Context context) {
        super(type);
        String str;
        if (SettingsHelper.isFlagOff(context)) {
            int voiceType = this.type;
            str = voiceType != 1 ? voiceType != 2 ? "t" : "s" : "r";
        } else {
            str = "abc";
        }
        key = str;
    }

    @Override
    public final String getTitle(FragmentActivity fragmentActivity) {
        // Defaults for every known key are resolved on each call, even though only one of them is
        // used.
        HashMap hashMap = new HashMap();
        hashMap.put("abw", AppUtils.getString(StringIds2.STRING_ABW, fragmentActivity));
        hashMap.put("abx", AppUtils.getString(StringIds2.STRING_ABX, fragmentActivity));
        hashMap.put("f", AppUtils.getString(StringIds2.STRING_F, fragmentActivity));
        hashMap.put("g", AppUtils.getString(StringIds2.STRING_G, fragmentActivity));
        hashMap.put("h", AppUtils.getString(StringIds2.STRING_H, fragmentActivity));
        hashMap.put("i", AppUtils.getString(StringIds2.STRING_I, fragmentActivity));
        hashMap.put("j", AppUtils.getString(StringIds2.STRING_J, fragmentActivity));
        hashMap.put("k", AppUtils.getString(StringIds2.STRING_K, fragmentActivity));
        hashMap.put("l", AppUtils.getString(StringIds2.STRING_L, fragmentActivity));
        hashMap.put("m", AppUtils.getString(StringIds2.STRING_M, fragmentActivity));
        hashMap.put("n", AppUtils.getString(StringIds2.STRING_N, fragmentActivity));
        hashMap.put("p", AppUtils.getString(StringIds2.STRING_P, fragmentActivity));
        hashMap.put("aao", AppUtils.getString(StringIds2.STRING_AAO, fragmentActivity));
        hashMap.put("gg", AppUtils.getString(StringIds2.STRING_GG, fragmentActivity));
        hashMap.put("r", AppUtils.getString(StringIds2.STRING_R, fragmentActivity));
        hashMap.put("s", AppUtils.getString(StringIds2.STRING_S, fragmentActivity));
        hashMap.put("t", AppUtils.getString(StringIds2.STRING_T, fragmentActivity));
        hashMap.put("aa", AppUtils.getString(StringIds2.STRING_AA, fragmentActivity));
        hashMap.put("acc", AppUtils.getString(StringIds2.STRING_ACC, fragmentActivity));
        hashMap.put("aag", AppUtils.getString(StringIds2.STRING_AAG, fragmentActivity));
        hashMap.put("aah", AppUtils.getString(StringIds2.STRING_AAH, fragmentActivity));
        hashMap.put("aai", AppUtils.getString(StringIds2.STRING_AAI, fragmentActivity));
        hashMap.put("aaj", AppUtils.getString(StringIds2.STRING_AAJ, fragmentActivity));
        hashMap.put("acu", AppUtils.getString(StringIds2.STRING_ACU, fragmentActivity));
        hashMap.put("acw", AppUtils.getString(StringIds2.STRING_ACW, fragmentActivity));
        hashMap.put("acx", AppUtils.getString(StringIds2.STRING_ACX, fragmentActivity));
        hashMap.put("acy", AppUtils.getString(StringIds2.STRING_ACY, fragmentActivity));
        hashMap.put("acz", AppUtils.getString(StringIds2.STRING_ACZ, fragmentActivity));
        hashMap.put("ada", AppUtils.getString(StringIds2.STRING_ADA, fragmentActivity));
        hashMap.put("adb", AppUtils.getString(StringIds2.STRING_ADB, fragmentActivity));
        hashMap.put("adc", AppUtils.getString(StringIds2.STRING_ADC, fragmentActivity));
        hashMap.put("add", AppUtils.getString(StringIds2.STRING_ADD, fragmentActivity));
        hashMap.put("ade", AppUtils.getString(StringIds2.STRING_ADE, fragmentActivity));
        hashMap.put("adf", AppUtils.getString(StringIds2.STRING_ADF, fragmentActivity));
        hashMap.put("adg", AppUtils.getString(StringIds2.STRING_ADG, fragmentActivity));
        hashMap.put("adh", AppUtils.getString(StringIds2.STRING_ADH, fragmentActivity));
        hashMap.put("adi", AppUtils.getString(StringIds2.STRING_ADI, fragmentActivity));
        hashMap.put("adj", AppUtils.getString(StringIds2.STRING_ADJ, fragmentActivity));
        hashMap.put("adk", AppUtils.getString(StringIds2.STRING_ADK, fragmentActivity));
        hashMap.put("adl", AppUtils.getString(StringIds2.STRING_ADL, fragmentActivity));
        hashMap.put("adm", AppUtils.getString(StringIds2.STRING_ADM, fragmentActivity));
        hashMap.put("adn", AppUtils.getString(StringIds2.STRING_ADN, fragmentActivity));
        hashMap.put("ado", AppUtils.getString(StringIds2.STRING_ADO, fragmentActivity));
        hashMap.put("adp", AppUtils.getString(StringIds2.STRING_ADP, fragmentActivity));
        hashMap.put("adr", AppUtils.getString(StringIds2.STRING_ADR, fragmentActivity));
        hashMap.put("ads", AppUtils.getString(StringIds2.STRING_ADS, fragmentActivity));
        hashMap.put("adt", AppUtils.getString(StringIds2.STRING_ADT, fragmentActivity));
        hashMap.put("adu", AppUtils.getString(StringIds2.STRING_ADU, fragmentActivity));
        hashMap.put("adw", AppUtils.getString(StringIds2.STRING_ADW, fragmentActivity));
        hashMap.put("adx", AppUtils.getString(StringIds2.STRING_ADX, fragmentActivity));
        hashMap.put("ady", AppUtils.getString(StringIds2.STRING_ADY, fragmentActivity));
        hashMap.put("adz", AppUtils.getString(StringIds2.STRING_ADZ, fragmentActivity));
        hashMap.put("aea", AppUtils.getString(StringIds2.STRING_AEA, fragmentActivity));
        hashMap.put("aeb", AppUtils.getString(StringIds2.STRING_AEB, fragmentActivity));
        hashMap.put("aec", AppUtils.getString(StringIds2.STRING_AEC, fragmentActivity));
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(fragmentActivity);
        // The preference key is chosen by the voice type
        int voiceType = this.type;
        // This is the same type mapping as the constructor, but it does not consult the flag, so
        // the title key depends on type alone.
        String str = voiceType != 1 ? voiceType != 2 ? "t" : "s" : "r";
        // The default is seeded only when the key is absent, so an existing stored value is never
        // overwritten.
        if (!sharedPreferences.contains(str)) {
            // "r", "s" and "t" are all in the map, so this fires only if the mapping above gains a
            // key without a default.
            if (!hashMap.containsKey(str)) {
                throw new IllegalArgumentException("Missing default tts data for key: " + str);
            }
            // commit() writes synchronously, so the lookup below sees the seeded value.
            sharedPreferences.edit().putString(str, (String) hashMap.get(str)).commit();
        }
        // The "" fallback applies only if the key is still missing after seeding.
        return PreferenceManager.getDefaultSharedPreferences(fragmentActivity).getString(str, "");
    }

    @Override
    public final int getPriority() {
        return 19;
    }

    @Override
    public final long getDuration(Context context) {
        // The same flag as in the constructor picks which store is read, and type is passed as the
        // index. Both stores must accept every type in use.
        return (SettingsHelper.isFlagOff(context) ? SettingsStore.getInstance(context) : ConfigPreferences.getInstance(context)).getKeyAt(this.type);
    }
}
