/*
 * Connects to a text-to-speech service and works out which engines and voices are usable.
 * startConnecting shows progress and posts an initializer, and onInit then checks the stored
 * engine or, when none is stored, builds a TtsManager over the installed engines.
 * handleActivityResult consumes the answers: code 68 fills a TtsEngine and hands it to the active
 * listener, while other codes advance the engine search until chooseEngine is called. The
 * awaitingResult flag switches onInit and the code 68 result into a re-check mode that reports
 * through onResultReady.
 */
package app.tts;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.speech.tts.TextToSpeech;
import android.speech.tts.Voice;
import android.text.TextUtils;

import androidx.activity.AppHelper;
import androidx.fragment.app.FragmentActivity;

import app.layout.BoolRes;
import app.layout.StringIds;

import app.progress.ProgressReporter;

import speech.TtsEngineImpl;

import app.tts3.TtsController;
import app.tts3.TtsEngine;
import app.tts3.TtsManager;
import app.tts3.TtsPreferences;
import app.tts3.TtsVoiceHolder;

import app.speech.TtsStateListener;

import locale.LanguageTag;
import locale.LocaleResolver;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * Drives a TTS setup from onInit and activity results: it either checks the voice data of the
 * stored engine or, when none is stored, checks every installed engine one at a time through a
 * TtsManager.
 */
public abstract class TtsEngineChecker implements TextToSpeech.OnInitListener {
    /**
     * Used to start the check activities and read resources; onInit stops early when it is null,
     * finishing or destroyed.
     */
    public FragmentActivity activity;
    public ProgressDialog progressDialog;
    /**
     * When set, it replaces progressDialog for every show, hide and message change in this class.
     */
    public ProgressReporter progressReporter;
    /**
     * The connected service. After shutdownTts sets it to null, a passing code 68 result ends in
     * onVoiceDataMissing, or reports nothing in re-check mode.
     */
    public TtsEngineImpl tts;
    /**
     * Selects re-check mode: onInit then only runs checkVoiceData or clears the flag, and the code
     * 68 result reports through onResultReady and clears it. Volatile, so a write on one thread is
     * seen by the thread delivering callbacks.
     */
    public volatile boolean awaitingResult;
    /**
     * Last loaded engine description, written by the resource-flag path of checkVoiceData and by
     * the normal code 68 result.
     */
    public TtsEngine engineInfo;
    /**
     * Assigned when onInit starts an engine search; while it is non-null, request codes other than
     * 68 go to the per-engine branch of handleActivityResult.
     */
    public TtsManager engineSearch;
    /**
     * Supplies the stored engine package, language and voice; an empty engine means none has been
     * chosen yet, which triggers the engine search.
     */
    public TtsPreferences packageResolver;
    public VoiceSelectionListener engineListener;
    public TtsStateListener fallbackListener, listener;
    /**
     * Called when a passing voice check with voices arrives after tts has been shut down.
     */
    public abstract void onVoiceDataMissing();
    /**
     * With the resource flag set, the TtsEngine is built at once from the service's locale tags
     * and voices and reported. Otherwise the platform check activity for the stored engine is
     * started with code 68, equal to ACTION_VOICE_DATA, so its answer takes the first branch of
     * handleActivityResult.
     */
    public final void checkVoiceData() {
        final FragmentActivity ctx = this.activity;
        // The Huawei ML TTS kit is used directly, without the CHECK_TTS_DATA activity
        final boolean useHuawei = ctx.getResources().getBoolean(BoolRes.cx_UseHuaweiMlTtsKit);
        if (useHuawei) {
            dismissProgress();
            engineInfo = new TtsEngine(tts, "com.huawei.hms.mlsdk.tts");
            engineInfo.setLocales(this.tts.getLocaleTags());
            Set<Voice> voices = this.tts.textToSpeech.getVoices();
            engineInfo.assignVoices(voices);
            activeListener().onDataLoaded(engineInfo);
            activeListener().refreshVoices();
        } else {
            try {
                Intent checkIntent = new Intent();
                checkIntent.setAction(TextToSpeech.Engine.ACTION_CHECK_TTS_DATA);
                String engine = this.packageResolver.getEngine(ctx);
                checkIntent.setPackage(engine);
                ctx.startActivityForResult(checkIntent, 68);
            } catch (Exception e) {
                // If the check activity can't be started, progress is closed and voices are
                // refreshed without any data loaded.
                dismissProgress();
                activeListener().refreshVoices();
            }
        }
    }
    /**
     * Stops speech before shutdown and drops the reference, so later callbacks see tts as null.
     */
    public final void shutdownTts() {
        if (this.tts != null) {
            this.tts.textToSpeech.stop();
            this.tts.textToSpeech.shutdown();
        }
        this.tts = null;
    }
    /**
     * Exceptions from dismissing the dialog are printed and swallowed, so the caller always
     * continues.
     */
    public final void dismissProgress() {
        if (this.progressReporter != null) {
            this.progressReporter.hide(this);
        } else {
            if (this.progressDialog != null){
                try { this.progressDialog.dismiss(); } catch (Exception e){ e.printStackTrace(); }
            }
        }
    }
    /**
     * listener takes precedence; fallbackListener is used only while listener is null.
     */
    public final TtsStateListener activeListener(){
        return listener != null
            ? listener
            : fallbackListener;
    }

    public static final int ACTION_VOICE_DATA = 68;


    /**
     * There are three routes: code 68 in re-check mode, code 68 in normal mode, and, while an
     * engine search exists, codes starting at 70 for each engine.
     */
    public final void handleActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == ACTION_VOICE_DATA) {
            if (awaitingResult) {
                // In re-check mode, a failed check or a missing tts reports nothing. The flag is
                // cleared in every case, so the next code 68 result takes the normal route.
                if (resultCode == TextToSpeech.Engine.CHECK_VOICE_DATA_PASS
                    && tts != null) {
                    Bundle extras = data.getExtras();
                    ArrayList<String> availableVoices = extras.getStringArrayList(TextToSpeech.Engine.EXTRA_AVAILABLE_VOICES);
                    String engineName = this.packageResolver.getEngine(activity);
                    TtsEngine engine = new TtsEngine(this.tts, engineName);
                    engine.setLocales(availableVoices);
                    // Listing voices may throw; the engine is still reported, then with locales
                    // only.
                    try {
                        Set<Voice> voices = tts.textToSpeech.getVoices();
                        engine.assignVoices(voices);
                    } catch (Throwable t){
                        t.printStackTrace();
                    }
                    activeListener().onResultReady(engine);
                }
                awaitingResult = false;
            }
            else {
                // Progress is closed before any listener is called.
                dismissProgress();

                if (resultCode == TextToSpeech.Engine.CHECK_VOICE_DATA_PASS) {
                    Bundle extras = data.getExtras();
                    ArrayList<String> availableVoices = extras.getStringArrayList(TextToSpeech.Engine.EXTRA_AVAILABLE_VOICES);
                    // A passing check that lists no voices is treated like a failed check, as a
                    // missing language.
                    if (availableVoices == null || availableVoices.size() == 0) {
                        activeListener().onLanguageMissing();
                    } else {
                        if (tts == null) {
                            onVoiceDataMissing();
                            return;
                        }
                        String engineName = this.packageResolver.getEngine(activity);
                        TtsEngine engine = new TtsEngine(this.tts, engineName);
                        engine.setLocales(availableVoices);
                        try {
                            Set<Voice> voices = tts.textToSpeech.getVoices();
                            engine.assignVoices(voices);
                        } catch (Throwable t) {
                            t.printStackTrace();
                        }
                        this.engineInfo = engine;
                        activeListener().onDataLoaded(engine);

                        // The stored language tag is turned into a Locale and applied through a
                        // TtsVoiceHolder, then the stored voice name is applied the same way.
                        FragmentActivity ctx = activity;
                        String bcp47 = this.packageResolver.getLanguage(ctx);
                        LanguageTag systemLang = new LanguageTag(bcp47);
                        LocaleResolver l = new LocaleResolver();
                        final Locale ttsLocale = l.toLocale(systemLang);
                        TtsController controller = new TtsVoiceHolder(this.tts);
                        try {
                            controller.setTtsLanguage2(ttsLocale);
                        } catch (IllegalArgumentException err) {
                            // Rethrown so the failing language tag appears in the error.
                            throw new RuntimeException("Error for locale: " + systemLang.toTag(), err);
                        }
                        String voice = this.packageResolver.getVoice(tts, ctx);
                        controller.setTtsVoice2(voice);
                    }
                } else {
                    activeListener().onLanguageMissing();
                }
                // Reached on every outcome except the early return for a shut-down tts.
                activeListener().refreshVoices();
            }
        } else if (this.engineSearch != null) {
            TtsManager engines = this.engineSearch;
            AppHelper.log("On Activity result: " + requestCode + "/" + resultCode);
            // Request code 70 + i answers the data check of engine i
            for (int i = 0; i < engines.engineCount; i++) {
                if (requestCode == 70 + i) {
                    if (resultCode == TextToSpeech.Engine.CHECK_VOICE_DATA_PASS) {
                        Bundle extras = data.getExtras();
                        ArrayList<String> locales = extras.getStringArrayList(TextToSpeech.Engine.EXTRA_AVAILABLE_VOICES);
                        if (locales == null || locales.size() == 0) {
                            AppHelper.log("Empty TTS engine (" + engines.engines[i].name + ") languages data");
                        } else {
                            AppHelper.log("Set TTS engine (" + engines.engines[i].name + ") languages data");
                            engines.engines[i].setLocales(locales);
                            try {
                                // Voices are read through the manager's tts, not through this.tts.
                                Set<Voice> voices = engines.tts.textToSpeech.getVoices();
                                engines.engines[i].assignVoices(voices);
                            } catch (Throwable t){
                                t.printStackTrace();
                            }
                        }
                    } else {
                        AppHelper.log("TTS engine (" + engines.engines[i].name + ") check failed");
                    }
                    // Moving through the list is keyed on i, the engine that answered. With three
                    // engines, code 71 gives i = 1, so the next engine is initialised; code 72
                    // gives i = 2, the last, and chooseEngine ends the search.
                    if (i < engines.engineCount - 1) {
                        // An engineIndex already past the list ends the search instead of indexing
                        // beyond it.
                        if (engines.engineIndex >= engines.engineCount) {
                            // uh oh, something is wrong
                            new Exception("mCurrentlyCheckedEngine: " + engines.engineIndex + ", mAvailableTtsEnginesCount: " + engines.engineCount);
                            engines.chooseEngine();
                        } else {
                            try {
                                engines.engineIndex++;
                                AppHelper.log("mCurrentlyCheckedEngine: " + engines.engineIndex);
                                // The progress text shows the next engine's label; a reporter is
                                // hidden and shown again to replace its message.
                                String message = engines.activity.getString(StringIds.cx_ttsSelection_checkingTtsEngine) + "\n" + engines.engines[engines.engineIndex].label;
                                TtsEngineChecker s = engines.settings;
                                if (s != null) {
                                    if (s.progressReporter != null) {
                                        s.progressReporter.hide(s);
                                        s.progressReporter.show(s, message);
                                    } else {
                                        s.progressDialog.setMessage(message);
                                    }
                                }
                                engines.initTts(engines.engines[engines.engineIndex].name);
                            } catch (ArrayIndexOutOfBoundsException e) {
                                String err = "i:" + i + ", mAvailableTtsEnginesCount:" + engines.engineCount + ", mCurrentlyCheckedEngine:" + engines.engineIndex + ", mAvailableTtsEngines.length:" + engines.engines.length;
                                AppHelper.log(err);
                                StringBuilder sb = new StringBuilder();
                                for (int j = 0; j < engines.engines.length; j++) {
                                    sb.append(engines.engines[j].name);
                                    sb.append(", ");
                                }
                                AppHelper.log("engines:" + sb.toString());
                                engines.chooseEngine();
                            }
                        }
                    } else {
                        engines.chooseEngine();
                    }
                }
            }
        }
    }
    /**
     * Shows the connecting message, then posts a TtsInitializer to a Handler on the calling
     * thread's Looper, so it runs only after this method returns and progress is visible.
     */
    public final void startConnecting(){
        final Context ctx = this.activity;
        if (this.progressReporter != null)
            this.progressReporter.show(this, ctx.getString(StringIds.cx_ttsGeneration_connectingToTtsService));
        else {
            this.progressDialog = new ProgressDialog(ctx);
            this.progressDialog.setMessage(ctx.getString(StringIds.cx_ttsGeneration_connectingToTtsService));
            this.progressDialog.setIndeterminate(true);
            this.progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            this.progressDialog.setCancelable(true);
            this.progressDialog.show();
        }
        new Handler()
            .post(new TtsInitializer(this));
    }
    @Override
    public final void onInit(int status) {
        // Callbacks that arrive after the activity is gone only close progress.
        if (activity == null || activity.isFinishing() || activity.isDestroyed()){
            dismissProgress();
            return;
        }
        // Success needs both the SUCCESS status and a live tts.
        boolean success = status == TextToSpeech.SUCCESS && this.tts != null;
        if (awaitingResult) {
            if (success){
                checkVoiceData();
            } else {
                awaitingResult = false;
            }
        } else if (!success){
            // Initialization failed, so the listener is asked to open the settings screen.
            activeListener().openSettingsScreen();
            dismissProgress();
        }
        else if (TextUtils.isEmpty(this.packageResolver.getEngine(this.activity))){
            // No engine chosen yet: check the installed engines one after another
            TtsEngineImpl tts = this.tts;
            FragmentActivity ctx = this.activity;
            // Each installed engine gets a TtsEngine entry with its name and label. The search
            // starts at index 0, with the stored language as preferredEngine and engineListener as
            // its listener.
            TtsManager t = new TtsManager();
            t.engineCount = 0;
            t.tts = tts;
            t.activity = ctx;
            List<TextToSpeech.EngineInfo> installed = tts.textToSpeech.getEngines();
            t.engineCount = installed.size();
            t.engines = new TtsEngine[t.engineCount];
            for (int i = 0; i < installed.size(); i++) {
                t.engines[i] = new TtsEngine(installed.get(i).name, installed.get(i).label);
                AppHelper.log("Found engine [" + i + "]: " + installed.get(i).name);
            }
            this.engineSearch = t;
            t.settings = this;
            String language = this.packageResolver.getLanguage(this.activity);
            VoiceSelectionListener selectionListener = this.engineListener;
            AppHelper.log("Find best engine for locale: " + language);
            t.preferredEngine = language;
            t.listener = selectionListener;
            t.engineIndex = 0;
            // The first engine's label is shown before initTts starts that engine.
            String message = t.activity.getString(StringIds.cx_ttsSelection_checkingTtsEngine) + "\n" + t.engines[t.engineIndex].label;
            TtsEngineChecker s = t.settings;
            if (s != null) {
                if (s.progressReporter != null) {
                    s.progressReporter.hide(s);
                    s.progressReporter.show(s, message);
                } else {
                    s.progressDialog.setMessage(message);
                }
            }
            t.initTts(t.engines[t.engineIndex].name);
        }
        else checkVoiceData();
    }


}
