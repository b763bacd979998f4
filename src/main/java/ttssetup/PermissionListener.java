package ttssetup;

import androidx.lifecycle.q_2;

import app.speech.SpeechData;

/**
 * Asks for the phrases the setup needs and has them spoken in the default language.
 */
public interface PermissionListener {
    void checkPermissions();

    void onPermissionsResult(q_2 result);

    void speakWithDefaultLocale(SpeechData data);
}
