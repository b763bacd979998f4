package app.tts3;

import android.content.Context;
import android.content.Intent;

/**
 * Opens the system's text-to-speech settings, where the stored engine is set up; a device without
 * that screen is left as it is.
 */
public final class TtsSettingsOpener {
    public static void open(String engine, Context context) {
        try {
            context.startActivity(new Intent("com.android.settings.TTS_SETTINGS").setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
