package app.speech;

import app.tts3.TtsEngine;

/**
 * The screen a TTS engine check (TtsEngineChecker) reports to.
 */
public interface TtsStateListener {
    /** The engine's voice data was checked: its locales and voices are known. */
    void onDataLoaded(TtsEngine engine);

    /** An engine was checked again after the TTS settings, or chosen among the installed ones. */
    void onResultReady(TtsEngine engine);

    /** The check is over: the phrases are prepared with the engine. */
    void refreshVoices();

    /** The engine has no voice data. */
    void onLanguageMissing();

    /** The engine could not be started. */
    void openSettingsScreen();
}
