/*
 * Creates the TextToSpeech connection for a TtsEngineChecker and stores the wrapped instance in
 * owner.tts, with owner as the init listener. When the configured engine name is empty, the system
 * default engine is used; otherwise that engine is requested by name. If anything throws, the
 * exception is printed and owner.tts is left unchanged.
 */
package app.tts;

import android.speech.tts.TextToSpeech;
import android.text.TextUtils;

import speech.TtsEngineImpl;

public final class TtsInitializer implements Runnable {
    public final TtsEngineChecker owner;

    public TtsInitializer(TtsEngineChecker owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        try {
            if (TextUtils.isEmpty(owner.packageResolver
                .getEngine(owner.activity)))
            {
                owner.tts = new TtsEngineImpl(
                    new TextToSpeech(owner.activity.getApplicationContext(), owner));
            } else {
                owner.packageResolver
                    .getEngine(owner.activity);
                owner.tts = new TtsEngineImpl(new TextToSpeech(
                    owner.activity.getApplicationContext(),
                    owner,
                    owner.packageResolver.getEngine(owner.activity)));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
