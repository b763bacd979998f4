package app.ttscallback;

import androidx.lifecycle.SpokenPhrases;

/**
 * Told how speaking phrases into files (GenerateTtsTask) went.
 */
public interface TtsResultListener {
    /** No engine was bound: nothing was spoken, and the engine is being started. */
    void onSpeechStop();

    /** The phrases of result.keys were spoken; their files can be checked. */
    void onVoicesLoaded(SpokenPhrases result);
}
