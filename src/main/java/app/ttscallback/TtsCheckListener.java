package app.ttscallback;

import androidx.appcompat.widget.h_2;

/**
 * Told the result of a check of the phrases' sound files (CheckTtsTask).
 */
public interface TtsCheckListener {
    /** Some files are missing or do not play: result.a holds the keys, result.b which failed. */
    void onDataChecked(h_2 result);

    /** Every file plays and its length is stored: earlier failures are forgotten. */
    void resetTtsState();
}
