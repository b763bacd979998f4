package ttssetup;

import androidx.appcompat.widget.h_2;

/**
 * Follows the check of the generated phrase files: the result, a retry, a skip, a reset, the info
 * button, and the end of the setup.
 */
public interface DataCheckListener {
    void onDataChecked(h_2 result);

    void onRetry();

    void onSkip();

    void onReset();

    void onInfoClicked();

    void onCompleted();
}
