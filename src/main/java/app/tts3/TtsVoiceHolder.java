package app.tts3;

import tts.TtsEngine;

/**
 * Wraps an existing engine in a TtsController without any further setup.
 */
public final class TtsVoiceHolder extends TtsController {
    public TtsVoiceHolder(TtsEngine ttsEngine) {
        this.tts = ttsEngine;
    }
}
