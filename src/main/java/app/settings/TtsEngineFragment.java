/*
 * Runs the TTS engine settings screen. The view holds a progress layout and the child list screen;
 * onActivityCreated gives the list the stored engine and language and starts the connection; the
 * TtsStateListener callbacks fill the lists once the engine's data is checked. selection is shared
 * with the child, and ttsController lives from onActivityCreated until onDestroy shuts it down.
 * onCreateView must run before onActivityCreated, which uses selection.
 */
package app.settings;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.R;
import app.dialog.DialogBase;
import app.dialog.DialogPresenter;
import app.fragments.ScreenId;
import app.ids.StringIds2;
import app.notification.compat.AppUtils;
import app.prefs3.SoundSetup;
import app.speech.TtsStateListener;
import app.tts.TtsEngineSelectionFragment;
import app.tts3.TtsEngine;
import app.tts3.TtsPreferences;
import com.drabedex.view.progressable.ProgressableLayout;

/**
 * Screen 6: the TTS engine, language and voice lists (TtsEngineSelectionFragment) over the
 * connection to the stored engine. The list screen switches engines through ttsController and
 * reports language and voice changes back here.
 */
@ScreenId(6)
public class TtsEngineFragment extends BaseTitledFragment implements TtsEngineSelectionFragment.Host, TtsStateListener {
    public TtsPreferences engineSettings;
    public DialogPresenter ttsController;
    /** Set while the connection restarts for another engine. */
    public boolean engineChanging;
    public ProgressableLayout progressLayout;
    public TtsEngineSelectionFragment selection;

    @Override
    public final int getTitleResId() {
        return StringIds2.PREF_TITLE_5;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.tts_engine_settings, container, false);
        progressLayout = view.findViewById(R.id.tts_engine_progress);
        // After a recreation the child fragment manager already holds the list screen, so it is
        // looked up first; adding another would put a second one in the container.
        selection = (TtsEngineSelectionFragment) getChildFragmentManager().findFragmentById(R.id.tts_engine_selection);
        if (selection == null) {
            selection = new TtsEngineSelectionFragment();
            // commitNow adds it at once, so selection is attached before the view is returned.
            getChildFragmentManager().beginTransaction().add(R.id.tts_engine_selection, selection).commitNow();
        }
        // host is a plain field that a recreated fragment does not get back, so it is set on every
        // view creation.
        selection.host = this;
        return view;
    }

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        engineSettings = new DialogBase();
        // The settings reach the list before the connection starts, so the lists open on the
        // stored engine and language.
        selection.engineSettings = engineSettings;
        selection.engineName = engineSettings.getEngine(getActivity());
        selection.voiceName = engineSettings.getLanguage(getActivity());
        ttsController = new DialogPresenter(this, getActivity());
        // The reporter is set before startConnecting, so the connection's first progress calls
        // reach the layout.
        ttsController.progressReporter = progressLayout;
        ttsController.startConnecting();
    }

    /** The engine's voice data check answers here, through the home activity. */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // ttsController stays null until onActivityCreated; a result arriving earlier is dropped.
        if (ttsController != null)
            ttsController.handleActivityResult(requestCode, resultCode, data);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // A screen destroyed before onActivityCreated has no connection to shut down.
        if (ttsController != null) {
            ttsController.shutdownTts();
        }
    }

    /** The chosen language and voice go to the engine; the phrases are spoken in them from now on. */
    public final void applyVoiceSettings() {
        // The language is read from the settings at each call, so a choice stored by the list
        // screen is the one applied.
        selection.applyVoiceLocale(engineSettings.getLanguage(getActivity()));
    }

    /** The engine's voice data was checked: the lists show its engines, languages and voices. */
    @Override
    public final void onDataLoaded(TtsEngine engine) {
        // The list gets the controller's live TTS object and rereads the stored engine name, which
        // may have changed since onActivityCreated, before the engines are loaded.
        selection.ttsEngine = ttsController.tts;
        selection.engineName = engineSettings.getEngine(getActivity());
        selection.loadEngines();
        // After loadEngines, which sets a bare engine: this one holds the checked locales and voices.
        selection.voiceSelection = engine;
        selection.enableVoicePreferences();
        // The switching flag clears only after the lists hold the new engine's data.
        engineChanging = false;
    }

    @Override
    public final void onResultReady(TtsEngine engine) {
        // A recheck or a newly chosen engine takes the same path as the first check.
        onDataLoaded(engine);
    }

    @Override
    public final void refreshVoices() {
        selection.refreshVoices();
    }

    @Override
    public final void onLanguageMissing() {
        AppUtils.showNoLanguagesDialogWithHelp(getActivity());
    }

    /** The engine could not be started: the TTS help dialog. */
    @Override
    public final void openSettingsScreen() {
        AppUtils.showInfoDialog(getActivity());
    }

    /** After a reset of the phrases, their default texts are stored again. */
    public final void ensureDefaultTtsData() {
        SoundSetup.saveDefaults(getActivity());
    }
}
