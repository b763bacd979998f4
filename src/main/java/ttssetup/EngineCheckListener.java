package ttssetup;

import app.tts3.TtsEngine;

/**
 * Hears which TTS engine the setup found, and when its check is done.
 */
public interface EngineCheckListener {
    void onEngineFound(TtsEngine engine);

    void onEngineChecked(TtsEngine engine);
}
