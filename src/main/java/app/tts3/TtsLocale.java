/*
 * Represents one language tag of an engine together with the voices filed under it. It answers
 * which voice is best, which voice has a given name, and whether the tag is usable. Attached
 * voices decide installation; the engine is asked only when a locale has none.
 */
package app.tts3;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Locale;

import locale.LanguageTag;
import speech.TtsEngineImpl;

public final class TtsLocale {
    public String name;
    public String locale;
    public ArrayList<VoiceInfo> voices;
    public TtsEngine engine;

    /**
     * Picks the voice with the highest getQuality; installed true skips uninstalled voices. On
     * equal quality a later legacySetLanguage voice replaces the pick, otherwise the earlier voice
     * stays. E.g. qualities 300, 400 and a legacy 400 give the third. Returns null when there are
     * no voices or none is installed.
     */
    public final VoiceInfo bestVoice(boolean installed) {
        boolean hasVoices = this.voices != null && this.voices.size() > 0;

        if (!hasVoices) {
            return null;
        }

        VoiceInfo v = null;

        for (int i = 0; i < voices.size(); i++) {

            if (installed == true && !voices.get(i).installed) {
                continue;
            }

            if (v == null) {
                v = voices.get(i);
            } else {
                if (voices.get(i).voice.getQuality() > v.voice.getQuality()) {
                    v = voices.get(i);
                } else if (voices.get(i).voice.getQuality() >= v.voice.getQuality() &&
                        voices.get(i).legacySetLanguage == true) {
                    v = voices.get(i);
                }
            }
        }

        return v;
    }

    /**
     * Exact, case-sensitive name match. Returns null for an empty name or when there are no
     * voices.
     */
    public final VoiceInfo findVoice(String name) {
        boolean ok = this.voices != null && this.voices.size() > 0;

        if (!ok || TextUtils.isEmpty(name)) {
            return null;
        }

        for (int i = 0; i < voices.size(); i++) {

            if (name.equals(voices.get(i).voice.getName())) {
                return voices.get(i);
            }
        }

        return null;
    }

    /**
     * With voices attached, returns true only if one is installed, without consulting tts. Without
     * voices, a null tts gives false. Otherwise the result is true when the engine reports the
     * language available at language, country or variant level.
     */
    public final boolean isInstalled(TtsEngineImpl tts) {
        boolean hasVoices = this.voices != null && this.voices.size() > 0;

        if (hasVoices) {
            for (int i = 0; i < this.voices.size(); i++) {
                if (this.voices.get(i).installed == true) {
                    return true;
                }
            }
            return false;
        }

        //Test only locale if no voices assigned
        if (tts != null) {
            Locale l = new LanguageTag(this.locale).toLocale();
            int available = tts.textToSpeech.isLanguageAvailable(l);
            return (android.speech.tts.TextToSpeech.LANG_COUNTRY_AVAILABLE == available ||
                    android.speech.tts.TextToSpeech.LANG_COUNTRY_VAR_AVAILABLE == available ||
                    android.speech.tts.TextToSpeech.LANG_AVAILABLE == available);
        }

        return false;
    }

    @Override
    public final String toString() {
        // Passing null keeps toString from querying the engine, so a locale without voices reports
        // Installed: false.
        return "Name: " + this.name + ", Locale: " + this.locale + ", Installed: " + this.isInstalled(null);
    }
}
