/*
 * Takes the engine chosen through TtsManager and hands it back to a TtsEngineChecker: it records
 * the engine, saves its name under the checker's engine key, dismisses the progress indicator and
 * passes the engine to the active listener.
 */
package app.tts;

import android.preference.PreferenceManager;

import app.tts3.TtsManager;

public final class VoiceSelectionListener implements TtsManager.EngineSelectionListener {

    public final TtsEngineChecker owner;

    public VoiceSelectionListener(TtsEngineChecker owner) {
        this.owner = owner;
    }

    @Override
    public final void onEngineChosen(app.tts3.TtsEngine engine) {
        owner.engineInfo = engine;
        // commit stores the name synchronously, so it is already saved when the active listener
        // receives the result.
        PreferenceManager.getDefaultSharedPreferences(owner.activity).edit().putString(owner.packageResolver.engineKey, engine.name).commit();
        owner.dismissProgress();
        owner.activeListener().onResultReady(engine);
    }
}
