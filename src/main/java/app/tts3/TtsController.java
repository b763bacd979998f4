/*
 * Switches an already assigned speech engine to a requested locale or a named voice.
 * setTtsLanguage2 first finds the current locale: from the current voice, else the default
 * language, else the current language. It asks the engine to change language only when that locale
 * differs from the requested one. setTtsVoice2 sets the first voice whose name matches exactly.
 * Both return without effect while tts is unset, so tts must be assigned before either is called.
 */
package app.tts3;

import android.annotation.TargetApi;
import android.speech.tts.TextToSpeech;
import android.speech.tts.Voice;
import android.text.TextUtils;

import java.util.Locale;

import speech.TtsEngineImpl;

public class TtsController {
    public TtsEngineImpl tts;

    public final void setTtsLanguage2(Locale locale) {
        Locale locale2;
        if (this.tts == null) {
            // The exception is only created, not thrown
            new IllegalStateException("TTS object not set in setTtsLanguage()");
            return;
        }
        Locale locale3 = null;
        // Any Throwable from reading the voice is printed and treated as no locale, which sends
        // control to the next source.
        try {
            if(this.tts.textToSpeech.getVoice() != null) {
                locale2 = this.tts.textToSpeech.getVoice().getLocale();
            } else {
                locale2 = null;
            }
        } catch (Throwable th) {
            th.printStackTrace();
            locale2 = null;
        }
        if (locale2 == null) {
            try {
                if(this.tts.textToSpeech.getDefaultLanguage() != null) {
                    locale3 = this.tts.textToSpeech.getDefaultLanguage();
                } else {
                    locale3 = this.tts.textToSpeech.getLanguage();
                }
                locale2 = locale3;
            } catch (Throwable th2) {
                th2.printStackTrace();
                // If getDefaultLanguage throws, getLanguage is called outside any try, so an
                // exception there leaves the method.
                locale2 = this.tts.textToSpeech.getLanguage();
            }
        }
        if (locale2 != null) {
            String language = locale2.getLanguage();
            if (!TextUtils.isEmpty(locale2.getCountry())) {
                locale2.getCountry();
            }
        }
        String language2 = locale.getLanguage();
        if (!TextUtils.isEmpty(locale.getCountry())) {
            locale.getCountry();
        }
        // Only language-and-country or language-only availability switches the language; any
        // other result leaves it unchanged.
        if (locale2 == null || !locale2.equals(locale)) {
            TtsEngineImpl engine = this.tts;
            if (engine.textToSpeech.isLanguageAvailable(locale) == TextToSpeech.LANG_COUNTRY_AVAILABLE) {
                engine.textToSpeech.setLanguage(locale);
            } else if (engine.textToSpeech.isLanguageAvailable(locale) == TextToSpeech.LANG_AVAILABLE) {
                engine.textToSpeech.setLanguage(locale);
            } else {
                engine.textToSpeech.isLanguageAvailable(locale);
            }
        }
    }

    @TargetApi(21)
    public final void setTtsVoice2(String str) {
        if (this.tts == null) {
            // The exception is only created, not thrown
            new IllegalStateException("TTS object not set in setTtsVoice()");
        } else if (!TextUtils.isEmpty(str)) {
            // Any Throwable, including one from a null set returned by getVoices, is absorbed here
            // and the voice stays as it was.
            try {
                // Names are compared case-sensitively. The first match is set and the method
                // returns. With no match the voice is unchanged.
                for (Voice voice : this.tts.textToSpeech.getVoices()) {
                    if (voice.getName().equals(str)) {
                        this.tts.textToSpeech.setVoice(voice);
                        return;
                    }
                }
            } catch (Throwable th) {
                String message = th.getMessage();
            }
        }
    }
}
