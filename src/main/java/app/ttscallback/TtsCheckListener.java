package app.ttscallback;

import androidx.appcompat.widget.MultiUseHolder;

/**
 * Told the result of a check of the phrases' sound files (CheckTtsTask).
 */
public interface TtsCheckListener {
    /**
     * Some files are missing or do not play: result.first holds the keys, result.second which
     * failed.
     */
    void onDataChecked(MultiUseHolder result);

    /** Every file plays and its length is stored: earlier failures are forgotten. */
    void resetTtsState();
}
