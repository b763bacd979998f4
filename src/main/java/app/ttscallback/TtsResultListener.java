package app.ttscallback;

import androidx.lifecycle.q_2;

/**
 * Told how speaking phrases into files (GenerateTtsTask) went.
 */
public interface TtsResultListener {
    /** No engine was bound: nothing was spoken, and the engine is being started. */
    void onSpeechStop();

    /** The phrases of result.a were spoken; their files can be checked. */
    void onVoicesLoaded(q_2 result);
}
