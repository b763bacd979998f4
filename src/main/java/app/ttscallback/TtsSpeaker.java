/*
 * Speaks phrases in the settings' locale or in a locale the caller gives.
 */
package app.ttscallback;

import java.util.Locale;

import app.speech.SpeechData;

/**
 * Speaks phrases into their sound files.
 */
public interface TtsSpeaker {
    /** In the language and voice the settings hold. */
    void speakWithDefaultLocale(SpeechData data);

    void speak(SpeechData data, Locale locale);
}
