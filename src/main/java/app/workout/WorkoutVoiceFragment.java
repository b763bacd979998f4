/*
 * Workout screen with id 19 that prepares spoken cues through a TTS engine reached via
 * DialogPresenter. initViews creates the presenter, the error handler and the speech requester,
 * and the TTS callbacks depend on them. Checked data from the error handler either runs at once or
 * is parked until the engine connects. applyResult then matches the saved language against the
 * engine and either replays the parked request through the speech requester or starts a playback
 * task over the phrase keys for the workout type and level. Opening engine settings sets
 * needsReload, so onResume restarts engine initialization.
 */
package app.workout;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import androidx.activity.AppHelper;
import androidx.appcompat.app.y_2;
import androidx.appcompat.widget.MultiUseHolder;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.SpokenPhrases;

import app.activity.MediaPlayerHostActivity;
import app.cache.PlaybackProgressTask;
import app.cache.SettingsStore;
import app.cache.SoundPathStore;
import app.cache.TtsErrorHandler;
import app.cache.TtsSpeechRequester;
import app.dialog.DialogBase;
import app.dialog.DialogPresenter;
import app.dialog.StringPrefs;
import app.fragments.ScreenId;
import app.ids.StringIds2;
import locale.LanguageTag;
import locale.LocaleResolver;
import app.workout.model.RestWorkout;
import app.workout.model.SpecialWorkout;
import app.notification.compat.AppUtils;
import app.prefs3.SettingsHelper;
import app.prefs3.SoundSetup;
import app.speech.SpeechData;
import app.speech.TtsStateListener;
import app.tts.TtsInitializer;
import app.tts3.MatchResult;
import app.tts3.TtsCallback;
import app.tts3.TtsEngine;
import app.tts3.TtsEngineSettings;
import app.tts3.TtsLocale;
import app.tts3.TtsVoiceHolder;
import app.ttscallback.TtsCheckListener;
import app.ttscallback.TtsResultListener;
import app.ttscallback.TtsSpeaker;
import app.update.VoicePhrases;
import speech.TtsEngineImpl;

import com.drabedex.android.app.BaseFragmentChanger;

import java.util.Locale;

@ScreenId(19)
public class WorkoutVoiceFragment extends WorkoutFragment implements
        TtsStateListener, TtsCheckListener,
		TtsResultListener, TtsSpeaker,
		TtsCallback {

    /**
     * Created in initViews and null until then. onDestroy, onActivityResult and onRefresh check
     * for null, but the TTS callbacks dereference it directly.
     */
    public DialogPresenter presenter;
    public TtsErrorHandler permissionHelper;
    public TtsSpeechRequester speechHelper;
    /**
     * Holder of failed keys that arrived before an engine was connected. applyResult consumes it
     * and then clears it.
     */
    public MultiUseHolder pendingPermissions;
    /**
     * Set when engine settings are opened. onResume then re-runs engine initialization once and
     * clears it.
     */
    public boolean needsReload;

    /**
     * Special workouts go back through a WorkoutSelectedEvent; every other workout reopens screen
     * 19 with the same arguments. In both cases, after the new fragment is shown, one entry is
     * popped from the changer's stack if the stack is not empty.
     */
    public final void goBack()
    {
        if(workout instanceof SpecialWorkout) {
            host.fragmentChanger.showFragmentWithParams(new WorkoutFragment.WorkoutSelectedEvent());
            BaseFragmentChanger changer = host.fragmentChanger;
            if (!changer.stack.isEmpty()) {
                changer.stack.pop();
            }
            return;
        }
		host.fragmentChanger.showFragment(19, getArguments());
		BaseFragmentChanger changer = host.fragmentChanger;
		if (!changer.stack.isEmpty()) {
			changer.stack.pop();
		}
    }

    @Override
    public final void onSpeechStop() {

    }

    @Override
    public final void onVoicesLoaded(SpokenPhrases first) {
        // Voice names arrive in the untyped field keys, and the cast fails if it holds anything
        // other than a String[].
        loadVoiceData((String[])first.keys);
    }

    @Override
    public final void openSettingsScreen() {
        AppUtils.showInfoDialog(getActivity());
    }

    @Override
    public final String getTitle(Context context) {
        return AppUtils.getString(StringIds2.jpgsowNine_hnybilgFfkpnmot_esz, context);
    }

    /**
     * Shows progress text, resets the error handler's TTS state and shows progress. Unlike
     * resetTtsState, it does not continue into onSoundsPrepared.
     */
    @Override
    public final void refreshVoices() {
        if(!isUiActive())
            return;
        setProgressText(AppUtils.getString(StringIds2.r6l_clsmfnNlll_ieTigFrmmtPmpohiyu, getActivity()));
        permissionHelper.resetTtsState();
        showProgress();
    }

    /** Every phrase's file plays and is measured: earlier failures are forgotten, the run can start. */
    @Override
    public final void resetTtsState() {
        if (!isUiActive())
            return;
        permissionHelper.resetTtsState();
        onSoundsPrepared();
    }


    /**
     * This path and onResultReady both end in applyResult; only onResultReady first checks
     * isUiActive.
     */
    @Override
    public final void onDataLoaded(TtsEngine ttsdata) {
        applyResult(ttsdata);
    }

    @Override
    public final void speak(SpeechData request, Locale locale) {
        if (!isUiActive())
            return;
        speechHelper.speakInternal(request, locale, "");
    }

    @Override
    public final void onResultReady(TtsEngine ttsdata) {
        if(!isUiActive())
            return;
        applyResult(ttsdata);
    }

    @Override
    public final void onLanguageMissing() {
        AppUtils.showNoLanguagesDialogWithHelp(getActivity());
    }

    public final void onEmptyResult() {
    }


    /**
     * With an engine present the check runs now. Without one, the request is parked in
     * pendingPermissions and a connection starts.
     */
    @Override
    public final void onDataChecked(MultiUseHolder first) {
        if(!isUiActive())
            return;
        setProgressText(AppUtils.getString(StringIds2.r6l_clsmfnNlll_ieTigFrmmtPmpohiukvdbFjjtfd, getActivity()));
        if(presenter.tts != null) {
            // The saved language and voice are reapplied only on the retry path, when englishRetry
            // is set and exactly four errors have been counted.
            if (permissionHelper.englishRetry && permissionHelper.errorCount == 4) {
                // Apply the saved language and voice to the TTS engine.
                FragmentActivity activity = getActivity();
                // Preference "ace" holds the language tag. When it is empty, the device default
                // locale's tag is written back, so later reads of "ace" see the same language.
                String savedTag = PreferenceManager.getDefaultSharedPreferences(activity).getString("ace", "");
                LanguageTag ltag;
                String voiceName;
                if (TextUtils.isEmpty(savedTag)) {
                    ltag = new LanguageTag(Locale.getDefault());
                    PreferenceManager.getDefaultSharedPreferences(activity).edit().putString("ace", ltag.toTag()).commit();
                } else {
                    ltag = new LanguageTag(savedTag);
                }
                // The tag is turned back into a new LanguageTag before LocaleResolver converts it
                // into a Locale for the engine.
                Locale locale = new LocaleResolver().toLocale(new LanguageTag(ltag.toTag()));
                TtsVoiceHolder ttsVoiceHolder = new TtsVoiceHolder(presenter.tts);
                ttsVoiceHolder.setTtsLanguage2(locale);

                TtsEngineImpl ttsEngine = presenter.tts;
                // Preference "aeh" holds the voice name. When it is empty, the engine's current
                // voice is used, and if that voice is absent or reading it throws, an empty name
                // is set.
                savedTag = PreferenceManager.getDefaultSharedPreferences(getActivity()).getString("aeh", "");
                if (TextUtils.isEmpty(savedTag)) {
                    try {
                        if (ttsEngine.textToSpeech.getVoice() != null)
                            voiceName = ttsEngine.textToSpeech.getVoice().getName();
                        else
                            voiceName = "";
                    } catch (Throwable ignored) {
                        voiceName = "";
                    }
                } else {
                    voiceName = savedTag;
                }
                ttsVoiceHolder.setTtsVoice2(voiceName);
            }
            // The check runs whether or not the language and voice were reapplied above.
            permissionHelper.onDataChecked(first);
            showProgress();
        }
        else {
            // The fragment becomes the presenter's listener so connection callbacks come back
            // here. The parked holder is picked up later in applyResult.
            presenter.listener = this;
            pendingPermissions = first;
            presenter.startConnecting();
        }
    }

	@Override
	public final boolean isReady()
	{
		return super.isReady();
	}

    @Override
    public final void onEngineReady() {
        needsReload = true;
        // Preference "acd" names the engine whose settings are opened. needsReload is already set,
        // so returning to this screen reinitializes the engine.
        String enginePref = PreferenceManager.getDefaultSharedPreferences(getActivity()).getString("acd", "");
        TtsEngineSettings.open(enginePref, getActivity());
    }

    /**
     * Builds a speech request for every phrase key of the current workout, with texts looked up
     * through StringPrefs and the two stores attached, and sends it with the default locale.
     */
    public final void requestPermissions() {
        String[] voiceNames = getVoiceNames();
        FragmentActivity activity = getActivity();
        StringPrefs stringPrefs = new StringPrefs(activity);
        String[] values = stringPrefs.getValues(activity, voiceNames);
        FragmentActivity activity2 = getActivity();
        SpeechData request = new SpeechData(voiceNames, values, SoundPathStore.getInstance(activity2), SettingsStore.getInstance(activity2));
        speakWithDefaultLocale(request);
    }

    @Override
    public final void speakWithDefaultLocale(SpeechData request) {
        speechHelper.speakWithDefaultLocale(request);
    }

    /**
     * Matches the saved language against the engine. With no match, the engine's default locale is
     * saved as the language, SettingsStore's values are dropped, sound defaults are saved and the
     * user is told; if there is no default either, the no-languages dialog is shown. A match whose
     * data isn't installed offers installation. An installed match replays a parked request, or
     * else loads phrase data.
     */
    public final void applyResult(TtsEngine ttsEngine) {
        DialogBase dialogsettings = new DialogBase();
        MatchResult matchResult = ttsEngine.findLocale(
                dialogsettings.getLanguage(getActivity()),
                true,
                false,
                presenter.tts);
	    TtsLocale ttsLocale;
        if (matchResult == null) {
            String localeTag;
            if (ttsEngine.findDefaultLocale(presenter.tts) != null) {
                localeTag = ttsEngine.findDefaultLocale(presenter.tts).locale;
                dialogsettings.setLanguage(getActivity(), localeTag);
                // Drops the values stored under SettingsStore's keys before sound defaults are
                // saved for the new language.
                SettingsStore.getInstance(getActivity()).clear();
                SoundSetup.saveDefaults(getActivity());
                AppUtils.showTtsLanguageNotSupported(dialogsettings, getActivity());
            } else {
                AppUtils.showNoLanguagesDialogWithHelp(getActivity());
            }
        } else {
            ttsLocale = (TtsLocale) matchResult.value;
            if (!ttsLocale.isInstalled(presenter.tts)) {
                AppUtils.showInstallTtsDataDialog(ttsLocale.locale, getActivity());
            } else {
                // A request parked during connection takes priority. It is cleared before
                // speakWithDefaultLocale, so it is replayed at most once.
                if (pendingPermissions != null) {
                    String[] keys = pendingPermissions.getFailedKeys();
                    FragmentActivity activity = getActivity();
                    StringPrefs stringPrefs = new StringPrefs(activity);
                    String[] texts = stringPrefs.getValues(activity, keys);
                    FragmentActivity activity2 = getActivity();
                    SpeechData request = new SpeechData(keys, texts, SoundPathStore.getInstance(activity2), SettingsStore.getInstance(activity2));
                    pendingPermissions = null;
                    speakWithDefaultLocale(request);
                    return;
                }
                loadVoiceData(getVoiceNames());
            }
        }
    }

    /**
     * Rest workouts get the first 23 shared phrases followed by the phrases for their level;
     * levels outside 2 to 6 use level 1. For example, level 3 with 10 phrases yields 33 keys:
     * shared[0..22] then level3. An empty level array returns the whole shared array. Special
     * workouts use their own set, and all other workouts use the shared array.
     */
    public final String[] getVoiceNames() {
        String[] strArrayShared = VoicePhrases.shared;
        if (workout instanceof RestWorkout) {
            int level = ((RestWorkout)workout).level;
		    String[] strArrayLevel;

            switch (level) {
                case 2:
                    strArrayLevel = VoicePhrases.level2;
					break;
                case 3:
                    strArrayLevel = VoicePhrases.level3;
					break;
                case 4:
                    strArrayLevel = VoicePhrases.level4;
					break;
                case 5:
                    strArrayLevel = VoicePhrases.level5;
					break;
                case 6:
                    strArrayLevel = VoicePhrases.level6;
					break;
                default:
                    strArrayLevel = VoicePhrases.level1;
					break;

            }
		    String[] strArrayMerged;
            if (strArrayLevel.length != 0) {
                // The first 23 shared phrases come before the level's phrases.
                strArrayMerged = new String[strArrayLevel.length + 23];
                int index = 0;
                // Requires the shared array to hold at least 23 entries; a shorter one throws
                // ArrayIndexOutOfBoundsException.
                for (int i = 0; i < 23; i++)
                    strArrayMerged[index++] = strArrayShared[i];
                for (String phrase : strArrayLevel)
                    strArrayMerged[index++] = phrase;
                return strArrayMerged;
            }
            return strArrayShared;
        } else if (workout instanceof SpecialWorkout) {
            return VoicePhrases.special;
        }
        return strArrayShared;
    }

    /**
     * Runs a playback task over the given phrase keys, with both stores attached, reporting
     * through the shared progress listener. It does nothing while isUiActive is false.
     */
    public final void loadVoiceData(String[] phraseKeys) {
        if(!isUiActive())
            return;
        PlaybackProgressTask task = new PlaybackProgressTask(((MediaPlayerHostActivity)getActivity()).getMediaPlayer(), this, getActivity());
        task.checkData = new app.tts2.PhraseSet(phraseKeys, SoundPathStore.getInstance(getActivity()), SettingsStore.getInstance(getActivity()));
        task.progressListener = progressListener;
        task.execute();
    }

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (!isUiActive())
            return;
        // Results are forwarded only once initViews has created the presenter.
        if(presenter != null)
            presenter.handleActivityResult(requestCode, resultCode, intent);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getActivity().setVolumeControlStream(y_2.audioStreamOf(y_2.codeOfName(SettingsHelper.getAclPref(getActivity()))));
    }

    @Override
    public final void onDestroy() {
        // The engine is shut down only if initViews ran and created a presenter.
        if (presenter != null) {
            presenter.shutdownTts();
        }
        super.onDestroy();
    }

    @Override
    public final void onPause() {
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        if(needsReload)
        {
            // awaitingResult is set before the initializer is posted. The post queues the
            // initializer, so it runs after onResume returns.
            presenter.awaitingResult = true;
            new Handler().post(new TtsInitializer(presenter));
        }
        // Cleared on every resume, so one trip to the settings screen triggers at most one
        // restart.
        needsReload = false;
    }


	public final void onRefresh()
	{
		if(!isUiActive())
			return;
		if(presenter != null)
			presenter.showSecondDialog();
	}

	@Override
	public final void initViews() {
        super.initViews();
        // The presenter is built first because speechHelper takes it. All three helpers must exist
        // before any TTS callback arrives, since the callbacks use them without null checks.
        presenter = new DialogPresenter(this, getActivity());
        presenter.progressReporter = progressListener;
        permissionHelper = new TtsErrorHandler(this, this);
        speechHelper = new TtsSpeechRequester(presenter, this, getActivity());
        speechHelper.speechListener = progressListener;
        // Loads at once only when isFlagOff holds and AppGlobals.shownScreenId is 19.
        // WorkoutAudioFragment uses the opposite flag test.
        if(SettingsHelper.isFlagOff(getActivity()) && com.google.android.play.core.appupdate.AppGlobals.shownScreenId == 19) {
            loadVoiceData(getVoiceNames());
        }
	}

	/**
	 * Logs the failure. If engine info exists, its default locale is saved under "ace"; when there
	 * is none, the no-languages dialog is shown and the method stops. Without engine info, or
	 * after saving, the stored values are cleared, sound defaults are saved and phrase data is
	 * loaded anyway.
	 */
	@Override
	public final void onEngineFailed() {
        AppHelper.log(AppUtils.getString(StringIds2.r6l_mabai_dyrarfcTigAkpzuey, getActivity()));
        String localeTag;
        if (presenter.engineInfo != null) {
            if (presenter.engineInfo.findDefaultLocale(presenter.tts) == null) {
                AppUtils.showNoLanguagesDialogWithHelp(getActivity());
                return;
            }
            localeTag = presenter.engineInfo.findDefaultLocale(presenter.tts).locale;
            PreferenceManager.getDefaultSharedPreferences(getActivity()).edit().putString("ace", localeTag).commit();
        }
        SettingsStore.getInstance(getActivity()).clear();
        SoundSetup.saveDefaults(getActivity());
        loadVoiceData(getVoiceNames());
    }
}
