/*
 * Binds the given text-to-speech engine to the inherited tts field.
 */
package app.tts3;

import speech.TtsEngineImpl;

public final class TtsVoiceHolder extends TtsController {
    public TtsVoiceHolder(TtsEngineImpl ttsEngine) {
        this.tts = ttsEngine;
    }
}
