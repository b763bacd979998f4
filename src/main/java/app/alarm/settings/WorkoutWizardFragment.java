/*
 * Hosts the workout-creation wizard: a stepper with four steps whose shared choices live in
 * settings. On finish it runs a plan-creation task with those settings and hands the resulting
 * plan back through a lazily created result holder. It also drives text-to-speech setup: while a
 * flag is off it starts connecting the speech helper behind a progress overlay, then matches the
 * saved language against the engine's locales, falls back to the default locale or shows a dialog,
 * and finally plays the settings phrases. Most callbacks check isAlive first because they can
 * arrive after the fragment is gone.
 */
package app.alarm.settings;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import app.cache.PlaybackProgressTask;
import app.cache.SettingsStore;
import app.cache.SoundPathStore;
import app.cache.TtsErrorHandler;
import app.cache.TtsSpeechRequester;
import app.dialog.DialogBase;
import app.dialog.DialogPresenter;
import app.dialog.StringPrefs;
import analytics.EventLogger;
import app.fragments.FragmentParamsHolder;
import app.ids.LayoutIds;
import app.ids.ResourceIds;
import app.ids.StringIds2;
import app.notification.compat.AppUtils;
import app.prefs3.ReminderPrefs;
import app.prefs3.SettingsHelper;
import app.prefs3.SoundSetup;
import app.request.TaskListener;
import app.speech.SpeechData;
import app.tts.TtsInitializer;
import app.tts3.MatchResult;
import app.tts3.TtsCallback;
import app.tts3.TtsEngine;
import app.tts3.TtsLocale;
import app.tts3.TtsEngineSettings;
import app.update.PrefKeys;
import app.workout3.CreateWorkoutPlanAction;
import com.drabedex.a6w.ui.fragment.BaseFragment;
import com.drabedex.a6w.database.WorkoutPlanDb;
import com.drabedex.view.progressable.ProgressableLayout;
import com.stepstone.stepper.StepperLayout;
import app.activity.MediaPlayerHostActivity;
import progressable.ProgressableCallback;
import task.callback.NullValue;
import app.speech.TtsStateListener;
import app.ttscallback.TtsCheckListener;
import app.ttscallback.TtsResultListener;
import app.ttscallback.TtsSpeaker;

import java.util.Locale;

public class WorkoutWizardFragment extends BaseFragment<NullValue, WorkoutPlanDb> implements StepperLayout.f_2, TtsStateListener, TtsCheckListener, TtsResultListener, TtsSpeaker, TtsCallback
{
	public final class WizardViews
	{
		public StepperLayout stepper;
		public ProgressableLayout progress;
	}
	/**
	 * Shared with the child steps, which reach it through getParentFragment; created once in the
	 * constructor.
	 */
	public final WizardSettings settings;
	public DialogBase purchaseStore;
	public DialogPresenter billingHelper;
	public TtsErrorHandler permissionHelper;
	public TtsSpeechRequester permissionRequester;
	public TaskListener dataLoader;
	public WizardViews views;
	/**
	 * Set when the engine settings screen is opened, so the next onResume restarts the speech
	 * engine.
	 */
	public boolean needsRefresh;
	public WorkoutWizardFragment()
	{
		settings = new WizardSettings();
	}
	@Override
	public final void openSettingsScreen()
	{
		AppUtils.showInfoDialog(getActivity());
	}
	@Override
	public final void refreshVoices()
	{
		if(isAlive())
		{
			permissionHelper.resetTtsState();
			views.progress.hideProgress(this);
		}
	}
	@Override
	public final void onSpeechStop()
	{
	}
	@Override
	public final void onDataLoaded(TtsEngine engine)
	{
		handlePurchaseResult(engine);
	}
	@Override
	public final void speak(SpeechData data, Locale language)
	{
		if(isAlive())
			permissionRequester.speakInternal(data, language, "");
	}
	@Override
	public final void onFinish()
	{
		// Runs the plan-creation task registered in onActivityCreated; its result is delivered to
		// resultHost.
		dataLoader.execute(new WizardSettings[]{settings});
		String str;
		// Logs 1 or 0 depending on whether the reminder sound is enabled.
		if(ReminderPrefs.isSoundEnabled(getActivity()))
			str = "1";
		else
			str = "0";
		new EventLogger(getActivity()).logEventWithParams("Wizard", "reminderSet", str);
	}
	@Override
	public final void onLanguageMissing()
	{
		AppUtils.showNoLanguagesDialogWithHelp(getActivity());
	}
	public final void onReset()
	{
	}
	@Override
	public final void onDataChecked(androidx.appcompat.widget.MultiUseHolder permission)
	{
		if(isAlive())
		{
			permissionHelper.onDataChecked(permission);
			views.progress.hideProgress(this);
		}
	}
	@Override
	public final void onReselected()
	{
	}
	@Override
	public final void onEngineReady()
	{
		needsRefresh = true;
		// Opens the engine settings for the engine name stored under this preference key, or an
		// empty name if none is stored.
		TtsEngineSettings.open(PreferenceManager.getDefaultSharedPreferences(getActivity()).getString("acd", ""), getActivity());
	}
	public final void checkPermissions()
	{
		String[] permissions = PrefKeys.settingKeys;
		String[] missingPermissions = new StringPrefs(getActivity()).getValues(getActivity(), permissions);
		FragmentActivity d = getActivity();
		SpeechData permissionsData = new SpeechData(permissions, missingPermissions, SoundPathStore.getInstance(d), SettingsStore.getInstance(d));
		speakWithDefaultLocale(permissionsData);
	}
	/**
	 * Decides what to do with a loaded engine. If the saved language matches a locale, installed
	 * voice data leads to phrase playback and missing data to an install prompt. With no match, it
	 * switches to the engine's default locale when one exists, or reports that no language is
	 * available.
	 */
	public final void handlePurchaseResult(TtsEngine engine)
	{
		MatchResult matched = engine.findLocale(purchaseStore.getLanguage(getActivity()), true, false, billingHelper.tts);
		if(matched == null)
		{
			if(engine.findDefaultLocale(billingHelper.tts) != null)
			{
				DialogBase dialogBase = purchaseStore;
				FragmentActivity d = getActivity();
				String unavailableLang = engine.findDefaultLocale(billingHelper.tts).locale;
				dialogBase.setLanguage(d, unavailableLang);
				// Stored sound settings are cleared and defaults saved because they belonged to
				// the unsupported language.
				SettingsStore.getInstance(getActivity()).clear();
				SoundSetup.saveDefaults(getActivity());
				AppUtils.showTtsLanguageNotSupported(purchaseStore, getActivity());
			}
			else
				AppUtils.showNoLanguagesDialogWithHelp(getActivity());
		}
		else
		{
			TtsLocale locale = (TtsLocale) matched.value;
			if(!locale.isInstalled(billingHelper.tts))
				AppUtils.showInstallTtsDataDialog(locale.locale, getActivity());
			else
				requestPermissions(PrefKeys.settingKeys);
		}
	}
	/**
	 * Plays the given phrases through the host activity's media player, so the host must be a
	 * MediaPlayerHostActivity for the cast to succeed.
	 */
	public final void requestPermissions(String[] permissions)
	{
		if(!isAlive())
			return;
		PlaybackProgressTask it = new PlaybackProgressTask(((MediaPlayerHostActivity) getActivity()).getMediaPlayer(), this, getActivity());
		app.tts2.PhraseSet dialog = new app.tts2.PhraseSet(permissions, SoundPathStore.getInstance(getActivity()), SettingsStore.getInstance(getActivity()));
		it.checkData = dialog;
		// The wizard's progress layout tracks the playback task.
		it.progressListener = views.progress;
		it.execute(new Void[0]);
	}
	@Override
	public final void onNext()
	{
	}
	@Override
	public final void onResultReady(TtsEngine engine)
	{
		if(!isAlive())
			return;
		handlePurchaseResult(engine);
	}
	@Override
	public final void onActivityCreated(Bundle savedInstanceState)
	{
		super.onActivityCreated(savedInstanceState);
		// Registered here but executed only in onFinish, with the current settings.
		dataLoader = getContainer().stateHelper.create(CreateWorkoutPlanAction.class);
		dataLoader.submit(new ProgressableCallback(views.progress)
		{
			@Override
			public final void onResult2(Object param1, Object result)
			{
				WorkoutPlanDb db = (WorkoutPlanDb) result;
				WorkoutWizardFragment wizardFragment = WorkoutWizardFragment.this;
				// The result holder is created lazily, on the first delivered result.
				if(wizardFragment.resultHost == null)
					wizardFragment.resultHost = new FragmentParamsHolder(wizardFragment);
				wizardFragment.resultHost.sendResult(db);
			}
		});
		billingHelper = new DialogPresenter(this, getActivity());
		billingHelper.progressReporter = views.progress;
		permissionHelper = new TtsErrorHandler(this, this);
		// The speech requester is built on billingHelper, so it has to be created after it.
		permissionRequester = new TtsSpeechRequester(billingHelper, this, getActivity());
		permissionRequester.speechListener = views.progress;
		purchaseStore = new DialogBase();
		// Connecting starts only while SettingsHelper reports the flag off; resetTtsState is the
		// method here that sets that flag.
		if(SettingsHelper.isFlagOff(getActivity()))
		{
			billingHelper.startConnecting();
			views.progress.showProgress(this, null);
		}
	}
	@Override
	public final void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		// billingHelper is still null before onActivityCreated, hence the check.
		if(isAlive() && this.billingHelper != null)
			this.billingHelper.handleActivityResult(requestCode, resultCode, data);
	}
	@Override
	public final void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		com.google.android.play.core.appupdate.AppGlobals.shownScreenId = 37;
		setDeviceType(DeviceType.GONE);
		setTitle(getContainer().getString(StringIds2.r6l_graisd_ehacy));
		setSubtitle(null);
	}
	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		View rootView = inflater.inflate(LayoutIds.r6l_paboneie_dztres_wjjv, container, false);
		WizardViews wizardViews = new WizardViews();
		wizardViews.progress = (ProgressableLayout) rootView.findViewById(ResourceIds.gedubntaLatzta);
		wizardViews.stepper = (StepperLayout) rootView.findViewById(ResourceIds.jgtdznsLbyjfs);
		views = wizardViews;
		// Restores the stepper position saved under "position", defaulting to the first step.
		int i = 0;
		if(savedInstanceState != null)
			i = savedInstanceState.getInt("position");
		StepperLayout stepper = wizardViews.stepper;
		FragmentManager fragmentManager = getChildFragmentManager();
		Context d = getContext();
		StepAdapter wizardForms = new StepAdapter(fragmentManager);
		wizardForms.context = d;
		// The starting step is set before the adapter is attached.
		stepper.E = i;
		stepper.setAdapter(wizardForms);
		views.stepper.setListener(this);
		return rootView;
	}
	@Override
	public final void onDestroy()
	{
		super.onDestroy();
		// Closes the plan-creation task when the fragment is destroyed.
		AppUtils.closeQuietly(dataLoader);
	}
	@Override
	public final void onResume()
	{
		super.onResume();
		// The flag is cleared after one use, so a later resume does not restart the engine again.
		if(needsRefresh)
		{
			billingHelper.awaitingResult = true;
			// The handler uses the current thread's looper, so the restart runs after onResume
			// returns rather than inside it.
			new Handler().post(new TtsInitializer(billingHelper));
		}
		needsRefresh = false;
	}
	@Override
	public final void resetTtsState()
	{
		if(!isAlive())
			return;
		billingHelper.showSecondDialog();
		SettingsHelper.setFlag(getActivity());
		views.progress.hideProgress(this);
	}
	@Override
	public final void onEngineFailed()
	{
		// Logs the failure, then falls back to the engine's default locale when engine info
		// exists; with no default locale it only shows a dialog.
		androidx.activity.AppHelper.log(AppUtils.getString(StringIds2.r6l_mabai_dyrarfcTigAkpzuey, getActivity()));
		if(billingHelper.engineInfo != null)
		{
			if(billingHelper.engineInfo.findDefaultLocale(billingHelper.tts) == null)
			{
				AppUtils.showNoLanguagesDialogWithHelp(getActivity());
				return;
			}
			String defaultLang = billingHelper.engineInfo.findDefaultLocale(billingHelper.tts).locale;
			// commit writes synchronously, so the default language is stored before the settings
			// are reset.
			PreferenceManager.getDefaultSharedPreferences(getActivity()).edit().putString("ace", defaultLang).commit();
		}
		SettingsStore.getInstance(getActivity()).clear();
		SoundSetup.saveDefaults(getActivity());
		// When engine info is null, the default settings are still saved and playback proceeds.
		requestPermissions(PrefKeys.settingKeys);
	}
	@Override
	public final void onStepChanged()
	{
	}
	@Override
	public final void speakWithDefaultLocale(SpeechData permissionData)
	{
		if(!isAlive())
			return;
		permissionRequester.speakWithDefaultLocale(permissionData);
	}
	@Override
	public final void onVoicesLoaded(androidx.lifecycle.SpokenPhrases result)
	{
		// The loaded phrase keys are passed straight to playback.
		String[] permissions = (String[]) result.keys;
		requestPermissions(permissions);
	}
}
