/*
 * Starts the install-voice-data activity, limited to the named engine's package when one is given.
 */
package app.tts3;

import android.app.Activity;
import android.content.Intent;
import android.speech.tts.TextToSpeech;
import android.text.TextUtils;

/**
 * Opens the TTS engine's voice-data installer, or the system's text-to-speech settings when the
 * engine has none.
 */
public final class TtsEngineSettings {
    public static void open(String enginePackage, Activity activity) {
        Intent intent = new Intent(TextToSpeech.Engine.ACTION_INSTALL_TTS_DATA);
        // With no package named, any app that handles the action may answer.
        if (!TextUtils.isEmpty(enginePackage))
            intent.setPackage(enginePackage);
        try {
            activity.startActivity(intent);
        } catch (RuntimeException e) {
            try {
                activity.startActivity(new Intent("com.android.settings.TTS_SETTINGS"));
            } catch (RuntimeException ignored) {
                // No settings screen for TTS on this device.
            }
        }
    }
}
