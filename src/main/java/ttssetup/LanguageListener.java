package ttssetup;

import java.util.Locale;

import app.speech.SpeechData;

/**
 * Hears that the engine has no usable language, or that phrases should be spoken in a language.
 */
public interface LanguageListener {
    void onNoLanguages();

    void onSpeakRequested(SpeechData data, Locale language);
}
