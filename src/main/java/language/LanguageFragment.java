/*
 * Two callbacks with no return value: one for the confirmation, and one that receives the phrases
 * together with the locale they should be spoken in.
 */
package language;

import java.util.Locale;

import app.speech.SpeechData;

/**
 * A screen that chooses the voice language: DialogActionHandler confirms the choice and hands it the
 * phrases to speak in the new locale. No screen of this app shows the dialogs that reach it.
 */
public interface LanguageFragment {
    void onConfirm();

    void applyLanguage(SpeechData phrases, Locale locale);
}
