/*
 * Starts speech engines one at a time and picks the engine and locale to use. initTts builds a
 * TextToSpeech for a package, with this object as its init listener. onInit then inspects
 * engines[engineIndex]: it either loads locales and voices directly and calls chooseEngine, or
 * launches the engine's check-data activity. chooseEngine compares each engine's best match for
 * preferredEngine, saves the winner's engine, language and voice, and posts TtsInitializer. When
 * nothing matches, it only reports a fallback engine to the listener.
 */
package app.tts3;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.speech.tts.TextToSpeech;

import androidx.activity.AppHelper;
import androidx.fragment.app.FragmentActivity;

import analytics2.EventLogger;
import app.layout.BoolRes;
import app.layout.StringIds;
import app.tts.TtsEngineChecker;
import app.tts.TtsInitializer;
import app.tts.VoiceSelectionListener;
import app.progress.ProgressReporter;
import speech.TtsEngineImpl;

public final class TtsManager
        implements TextToSpeech.OnInitListener {
    public int engineCount;
    /**
     * Index of the engine being checked; onInit wraps it back to 0 once it reaches engineCount.
     */
    public int engineIndex;
    public TtsEngine[] engines;
    public FragmentActivity activity;
    /**
     * Passed to each engine's findLocale as the tag to search for.
     */
    public String preferredEngine;
    public EngineSelectionListener listener;
    public TtsEngineImpl tts;
    public TtsEngineChecker settings;

    /**
     * TextToSpeech reports back through onInit on this object. An exception during construction is
     * printed and tts keeps its previous value.
     */
    public final void initTts(String name) {
        try {
            AppHelper.log("Load TTS engine: " + name);

            FragmentActivity act = activity;

            Context ctx = act.getApplicationContext();
            this.tts = new TtsEngineImpl(new TextToSpeech(ctx, this, name));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Engines with no match are skipped and the first match is kept. A later match replaces it
     * when the kept locale is uninstalled and the new one is installed. When both are installed,
     * exact beats non-exact; at equal exactness the higher best-voice quality wins, and on a
     * quality tie the com.google.android.tts engine wins. A later uninstalled match never replaces
     * an earlier one.
     */
    public final void chooseEngine() {
        //Prefer engine with installed voice of best quality over each other

        MatchResult<TtsLocale> result = null;

        for (int i = 0; i < engines.length; i++) {
            TtsEngine engine = engines[i];
            String preferredLocale = preferredEngine;

            // searchInstalled false allows the language-only fallback. preferInstalled false
            // returns the first exact tag at once, even if it is uninstalled.
            MatchResult<TtsLocale> m = engine.findLocale(preferredLocale, false, false, tts);

            if (m == null) {
                //No installed and no matching uninstalled locale
                continue; //Do not use engine
            }

            if (result == null) {
                result = m; //First engine, always use
                continue;
            }

            boolean engine1Installed = result.value.isInstalled(tts);

            if (!engine1Installed && m.value.isInstalled(tts)) {
                //First locale we found is not installed, we prefer the second one
                result = m;
                continue;
            }

            //Both locales installed
            if (result.value.isInstalled(tts) && m.value.isInstalled(tts)) {

                boolean exact1 = result.exact;
                boolean exact2 = m.exact;

                if (!exact1 && exact2) {
                    m.value.toString();
                    result.value.toString();
                    result = m;
                } else if ((exact1 && exact2) || (!exact1 && !exact2)) {

                    String engine1 = engines[i].name;
                    String engine2 = result.value.engine.name;

                    // Quality is compared only when both have an installed voice; otherwise the
                    // earlier match is kept. E.g. best qualities 300 then 400 keep the second; 400
                    // and 400 keep the second only for com.google.android.tts.
                    if (result.value.bestVoice(true) != null &&
                            m.value.bestVoice(true) != null) {
                        if (m.value.bestVoice(true).voice.getQuality() >
                                result.value.bestVoice(true).voice.getQuality()) {
                            String engineName = m.value.engine.name;
                            int q1 = m.value.bestVoice(true).voice.getQuality();
                            int q2 = result.value.bestVoice(true).voice.getQuality();
                            result = m;
                        } else if (m.value.bestVoice(true).voice.getQuality() ==
                                result.value.bestVoice(true).voice.getQuality() &&
                                "com.google.android.tts".equals(m.value.engine.name)) {
                            String engineName = m.value.engine.name;
                            result = m;
                        }
                    }
                }
            }
        }

        TtsLocale locale = result != null ? result.value : null;

        FragmentActivity act = activity;

        // Fallback order: com.google.android.tts if it has locales, else the last engine in the
        // array that has locales, else engines[0]. These paths neither write preferences nor post
        // TtsInitializer.
        if (locale == null) {

            // Try to use google engine
            TtsEngine googleEngine = null;

            for (int i = 0; i < this.engines.length; i++) {
                TtsEngine engine = this.engines[i];
                if (engine.locales == null || engine.locales.length <= 0)
                    continue;

                if ("com.google.android.tts".equals(engine.name)) {
                    googleEngine = engine;
                    break;
                }
            }


            if (googleEngine != null) {
                // Select google tts engine even if no voice is installed
                EventLogger.logTtsEngineAction(act, googleEngine.name);
                ((VoiceSelectionListener) this.listener).onEngineChosen(googleEngine);
            } else {

                // Use the last tts engine that has locales
                for (int i = 0; i < this.engines.length; i++) {
                    TtsEngine engine = this.engines[i];
                    if (engine.locales == null || engine.locales.length <= 0)
                        continue;

                    googleEngine = engine;

                }
                if (googleEngine != null) {
                    EventLogger.logTtsEngineAction(act, googleEngine.name);
                    ((VoiceSelectionListener) this.listener).onEngineChosen(googleEngine);
                } else {
                    // Use any engine
                    EventLogger.logTtsEngineAction(act, this.engines[0].name);
                    ((VoiceSelectionListener) this.listener).onEngineChosen(this.engines[0]);
                }
            }

            return;
        }

        TtsEngine engine = locale.engine;
        EventLogger.logTtsEngineAction(act, engine.name);

        // The listener must be a VoiceSelectionListener; its owner receives the chosen engine and
        // the saved settings.
        TtsEngineChecker settings = ((VoiceSelectionListener) this.listener).owner;

        VoiceInfo vi = locale.bestVoice(true);
        // An empty voice name is saved when the locale has no installed voice.
        String voiceName = vi == null ? "" : vi.voice.getName();

        settings.engineInfo = engine;

        TtsPreferences preferences = settings.packageResolver;
        // commit writes synchronously, so the engine key is stored before the posted
        // TtsInitializer runs.
        PreferenceManager.getDefaultSharedPreferences(settings.activity).edit()
                .putString(preferences.engineKey, engine.name).commit();
        settings.packageResolver.setLanguage(settings.activity, locale.locale);
        settings.packageResolver.setVoice(settings.activity, voiceName);

        String message = settings.activity.getString(StringIds.cx_ttsGeneration_connectingToTtsService);

        ProgressReporter progressReporter = settings.progressReporter;

        // Progress goes to the reporter when one exists, else to the progress dialog.
        if (progressReporter != null) {
            progressReporter.attach(settings);
            settings.progressReporter.showMessage(settings, message);
        } else {
            settings.progressDialog.setMessage(message);
        }

        // new Handler() binds to the calling thread's Looper, so this must run on a thread that
        // has one. Initialization then runs after the current message.
        new Handler().post(new TtsInitializer(settings));
    }

    @Override
    public final void onInit(int status) {
        if (status == TextToSpeech.SUCCESS && this.tts != null) {

            // Wraps an index that has run past the list, e.g. index 3 with count 3 becomes 0.
            if (this.engineIndex >= this.engineCount) {
                AppHelper.log("Reset currently checked engine from: " + this.engineIndex + "[" + this.engineCount + "]");
                this.engineIndex = 0;
            }

            AppHelper.log("Check TTS engine [" + this.engineIndex + "] installed: " + this.engines[this.engineIndex].name);

            String engineName = this.engines[this.engineIndex].name;
            FragmentActivity act = this.activity;

            // When the boolean resource is set, locale tags and voices come straight from the
            // engine. Otherwise the engine's CHECK_TTS_DATA activity is started, and a failure to
            // start it is ignored.
            if (act.getResources().getBoolean(BoolRes.cx_UseHuaweiMlTtsKit)) {
                this.engines[engineIndex].setLocales(this.tts.getLocaleTags());
                this.engines[engineIndex].assignVoices(this.tts.textToSpeech.getVoices());
                this.chooseEngine();
            } else {
                try {
                    AppHelper.log("Check TTS engine installed: " + engineName);
                    Intent checkIntent = new Intent();
                    checkIntent.setAction("android.speech.tts.engine.CHECK_TTS_DATA");
                    checkIntent.setPackage(engineName);
                    // The request code encodes the checked engine, e.g. 72 for index 2, and the
                    // result comes back to the activity.
                    act.startActivityForResult(checkIntent, this.engineIndex + 70);
                } catch (Exception e) {
                    // Ignored
                }
            }
        }
    }

    /**
     * Receives the engine chosen by chooseEngine's fallback. The manager casts its listener to
     * VoiceSelectionListener before calling it.
     */
    public interface EngineSelectionListener {
        void onEngineChosen(TtsEngine engine);
    }
}
