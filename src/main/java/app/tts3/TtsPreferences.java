/*
 * Reads and writes the text-to-speech engine, language and voice choices in the default shared
 * preferences under three fixed keys. getLanguage stores the device locale the first time it finds
 * no language, and getLocale turns the stored tag into a Locale through LocaleResolver. getVoice
 * prefers the stored voice name and otherwise asks the engine for its current voice. Both setters
 * commit synchronously.
 */
package app.tts3;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import locale.LanguageTag;
import locale.LocaleResolver;

import speech.TtsEngineImpl;

import java.util.Locale;

public abstract class TtsPreferences {
    public final String languageKey = "ace";

    public final String voiceKey = "aeh";

    public final String engineKey = "acd";

    /**
     * Returns an empty string when no engine is stored; unlike getLanguage, nothing is seeded
     * here.
     */
    public final String getEngine(FragmentActivity fragmentActivity) {
        return PreferenceManager.getDefaultSharedPreferences(fragmentActivity).getString(this.engineKey, "");
    }

    public final String getLanguage(Context context) {
        LanguageTag languageTag;
        SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        String string = defaultSharedPreferences.getString(this.languageKey, "");
        // On the first call, or after an empty value was saved, the device default locale is
        // stored, so later calls keep returning that tag even if the device locale changes.
        if (TextUtils.isEmpty(string)) {
            languageTag = new LanguageTag(Locale.getDefault());
            PreferenceManager.getDefaultSharedPreferences(context).edit().putString(this.languageKey, languageTag.toTag()).commit();
        } else {
            // The stored text goes through LanguageTag, so the result is whatever toTag produces,
            // not necessarily the raw stored string.
            languageTag = new LanguageTag(string);
        }
        return languageTag.toTag();
    }

    public final Locale getLocale(Context context) {
        return new LocaleResolver().toLocale(new LanguageTag(getLanguage(context)));
    }

    /**
     * Get voice name saved in shared preferences.
     *
     * @return voice name saved in shared prefs, otherwise the name of the
     * engine's current voice, or empty string if neither is available.
     */
    public final String getVoice(TtsEngineImpl ttsEngine, FragmentActivity fragmentActivity) {
        String str;
        String string = PreferenceManager.getDefaultSharedPreferences(fragmentActivity).getString(this.voiceKey, "");
        if (TextUtils.isEmpty(string)) {
            // Any failure while asking the engine, including a null textToSpeech, yields an empty
            // string instead of an exception.
            try {
                str = ttsEngine.textToSpeech.getVoice() != null ? ttsEngine.textToSpeech.getVoice().getName() : "";
            } catch (Throwable unused) {
                str = "";
            }
            return str;
        }
        return string;
    }

    public final void setLanguage(FragmentActivity fragmentActivity, String str) {
        PreferenceManager.getDefaultSharedPreferences(fragmentActivity).edit().putString(this.languageKey, str).commit();
    }

    @TargetApi(21)
    public final void setVoice(FragmentActivity fragmentActivity, String str) {
        PreferenceManager.getDefaultSharedPreferences(fragmentActivity).edit().putString(this.voiceKey, str).commit();
    }
}
