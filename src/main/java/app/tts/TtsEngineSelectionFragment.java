/*
 * Shows the text-to-speech settings screen: an engine list, installed languages, voices, a
 * language data entry and a link to the device TTS settings. onCreateView inflates these with the
 * data-driven ones disabled, and loadEngines, enableVoicePreferences and refreshVoices fill them
 * later from the ttsEngine, engineSettings and voiceSelection fields. Change listeners are
 * attached in onResume and removed in onPause, so onSharedPreferenceChanged only reacts while the
 * fragment is resumed. That handler checks a chosen engine, language or voice against the engine.
 * When data is missing it rolls the choice back and requests a download; otherwise it saves the
 * choice and has the host fragment apply it.
 */
package app.tts;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.speech.tts.TextToSpeech;
import android.speech.tts.Voice;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.activity.AppHelper;
import androidx.datastore.preferences.protobuf.e_2;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.MiscHelpers;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.drabedex.preference.ListPreference;
import com.drabedex.preference.OnPreferenceClickListener;
import com.drabedex.preference.Preference;
import com.drabedex.preference.Separator;
import com.drabedex.preference.TwoLinesListPreference;
import com.google.android.material.snackbar.Snackbar;

import app.settings.TtsEngineFragment;
import app.layout.BoolRes;
import app.layout.DrawableIds;
import app.layout.LayoutIds;
import app.layout.StringIds;
import app.layout.ViewIds;
import app.tts3.MatchResult;
import app.tts3.TtsEngineSettings;
import app.tts3.TtsLocale;
import app.tts3.TtsPreferences;
import app.tts3.TtsVoiceHolder;
import app.tts3.VoiceInfo;
import app.media2.MediaPlayerService;
import locale.LanguageTag;
import locale.LocaleResolver;
import speech.TtsEngineImpl;

import java.util.List;
import java.util.Locale;

public class TtsEngineSelectionFragment extends Fragment implements SharedPreferences.OnSharedPreferenceChangeListener {
    /**
     * Empty marker type; whatever is stored in host must be a TtsEngineFragment, because
     * onSharedPreferenceChanged casts it to one.
     */
    public interface Host {}

    /**
     * Picks the dark or light divider drawable in setDivider; it must be set before onCreateView
     * to take effect.
     */
    public boolean darkTheme;
    public ListPreference engineList;
    public TwoLinesListPreference languagePreference;
    public TwoLinesListPreference voicePreference;
    public Preference languageDataPreference, deviceSettingsPreference;
    public View voicesDivider;
    /**
     * Built in loadEngines from engineName; its findLocale drives refreshVoices and the language
     * and voice checks, so it must exist before those run.
     */
    public app.tts3.TtsEngine voiceSelection;
    /**
     * The last accepted language tag; rejected language choices are rolled back to it, and voice
     * choices are checked against it.
     */
    public String voiceName;
    /**
     * Package name of the selected engine; loadEngines and updateLanguageSummary read it, and
     * equals is called on it, so it must be set first.
     */
    public String engineName;
    public TtsEngineImpl ttsEngine;
    public Host host;
    public TtsPreferences engineSettings;
    public LocaleResolver localeResolver;
    /**
     * The last snackbar shown by showMessage, dismissed in onDestroy.
     */
    public Snackbar snackbar;

    /**
     * These keys are given to the three list preferences, and onSharedPreferenceChanged tells the
     * lists apart by matching the changed key against them.
     */
    private final static String PREF_CATEGORIE = "cx_enginettssettings";
    private final static String PREF_ENGINE = PREF_CATEGORIE + "_engine";
    private final static String PREF_VOICE = PREF_CATEGORIE + "_voice";
    private final static String PREF_REAL_VOICE = PREF_CATEGORIE + "_realvoice";


    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView =  inflater.inflate(LayoutIds.cx_fragment_ttsengineselection, container, false);

        Separator sep = rootView.findViewById(ViewIds.ttsSelection_sepTtsEngine);
        sep.setTitle(StringIds.cx_ttsSelection_ttsEngineSettings);

        engineList = rootView.findViewById(ViewIds.ttsSelection_lstTtsEngine);
        engineList.setTitle(StringIds.cx_ttsSelection_ttsEngine);
        // Data-driven preferences start disabled with a connecting summary until the TTS service
        // answers and the load and enable methods fill them.
        engineList.setEnabled(false);
        engineList.setKey(PREF_ENGINE);
        engineList.setSummary(getString(StringIds.cx_ttsGeneration_connectingToTtsService));

        languagePreference = rootView.findViewById(ViewIds.ttsSelection_lstInstalledLanguages);
        languagePreference.setTitle(StringIds.cx_ttsSelection_installedLanguages);
        languagePreference.setEnabled(false);
        languagePreference.setKey(PREF_VOICE);
        languagePreference.setSummary(getString(StringIds.cx_ttsGeneration_connectingToTtsService));

        voicePreference = rootView.findViewById(ViewIds.ttsSelection_lstVoices);
        voicePreference.setTitle(StringIds.cx_ttsSelection_ttsVoices);
        voicePreference.setEnabled(false);
        voicePreference.setKey(PREF_REAL_VOICE);
        voicePreference.setSummary(getString(StringIds.cx_ttsGeneration_connectingToTtsService));
        voicesDivider = rootView.findViewById(ViewIds.ttsSelection_dividerVoices);

        languageDataPreference = rootView.findViewById(ViewIds.ttsSelection_prfTtsLanguageData);
        languageDataPreference.setTitle(StringIds.cx_ttsSelection_LanguageData);
        languageDataPreference.setEnabled(false);
        languageDataPreference.setSummary(getString(StringIds.cx_ttsGeneration_connectingToTtsService));

        deviceSettingsPreference = rootView.findViewById(ViewIds.ttsSelection_prfOpenDeviceTtsSettings);
        deviceSettingsPreference.setTitle(StringIds.cx_ttsSelection_OpenDeviceTtsSettings);

        // Each divider gets the dark or light drawable chosen by darkTheme.
        setDivider(rootView, ViewIds.ttsSelection_divider1);
        setDivider(rootView, ViewIds.ttsSelection_divider2);
        setDivider(rootView, ViewIds.ttsSelection_divider3);
        // The voices divider is also kept as a local so it can be hidden below when the boolean
        // resource is true.
        View dividerVoices = rootView.findViewById(ViewIds.ttsSelection_dividerVoices);
        setDivider(rootView, ViewIds.ttsSelection_dividerVoices);

        // When this resource flag is true, the device settings entry, the language data entry and
        // their dividers are hidden, while the engine, language and voice lists stay visible.
        if (getActivity().getResources().getBoolean(BoolRes.cx_UseHuaweiMlTtsKit)) {
            deviceSettingsPreference.setVisibility(View.GONE);
            languageDataPreference.setVisibility(View.GONE);
            dividerVoices.setVisibility(View.GONE);
            rootView.findViewById(ViewIds.ttsSelection_divider3).setVisibility(View.GONE);
        }

        return rootView;
    }

    /**
     * Sets the themed divider drawable as the background of the view with the given id; the id
     * must exist in rootView, or findViewById returns null and the call throws.
     */
    private void setDivider(View rootView, int id) {
        int divider = DrawableIds.cx_list_divider_material_dark;
        if (!darkTheme)
            divider = DrawableIds.cx_list_divider_material_light;
        View divider1 = rootView.findViewById(id);
        divider1.setBackgroundResource(divider);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // snackbar stays null if every showMessage call used the Toast path.
        if(snackbar != null)
            snackbar.dismiss();
    }

    @Override
    public final void onPause() {
        super.onPause();
        // While paused, no change reaches onSharedPreferenceChanged or the click listeners;
        // onResume attaches them again.
        engineList.setOnPreferenceChangedListener(null);
        languagePreference.setOnPreferenceChangedListener(null);
        voicePreference.setOnPreferenceChangedListener(null);
        languageDataPreference.setOnPreferenceClickListener(null);
        deviceSettingsPreference.setOnPreferenceClickListener(null);
    }

    @Override
    public final void onResume() {
        super.onResume();
        engineList.setOnPreferenceChangedListener(this);
        languagePreference.setOnPreferenceChangedListener(this);
        voicePreference.setOnPreferenceChangedListener(this);
        languageDataPreference.setOnPreferenceClickListener(languageDataClickListener);
        deviceSettingsPreference.setOnPreferenceClickListener(deviceSettingsClickListener);
    }

    /**
     * Shows a string resource as a long snackbar on the activity's main coordinator layout, or as
     * a long Toast when the activity has no such view.
     */
    public final void showMessage(int msg) {
        String stringErrorMessage = getString(msg);

        View coordinatorLayoutView = getActivity().findViewById(ViewIds.cxMainCoordinatorLayout);
        if(coordinatorLayoutView != null) {
            // LENGTH_LONG matches the Toast fallback.
            snackbar = Snackbar.make(coordinatorLayoutView, stringErrorMessage, Snackbar.LENGTH_LONG);
            snackbar.show();
        } else {
            Toast toast = Toast.makeText(getContext(), stringErrorMessage, Toast.LENGTH_LONG);
            toast.show();
        }
    }

    public final void sendDownloadRequest(String language) {
        // The language tag travels as the ACTION_EXTRA_LANGUAGE extra in a local broadcast, so
        // only receivers registered with LocalBroadcastManager in this process get it.
        LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(new Intent("ACTION_DOWNLOAD_TTS_DATA").putExtra("ACTION_EXTRA_LANGUAGE", language));
    }

    public final void loadEngines() {
        // Engines keep the order TextToSpeech reports them in; at each index the label becomes the
        // shown entry and the package name the stored value.
        List<TextToSpeech.EngineInfo> lst = ttsEngine.textToSpeech.getEngines();
        String[] entries = new String[lst.size()];
        String[] entryValues = new String[lst.size()];
        for (int i = 0; i < lst.size(); i++) {
            TextToSpeech.EngineInfo info = lst.get(i);
            entries[i] = info.label;
            entryValues[i] = info.name;
        }
        // With no engines installed, the voice-related preferences are disabled and the engine
        // summary reports that none were found.
        if(entries.length > 0) {
            engineList.setEntries(entries);
            engineList.setEntryValues(entryValues);
            engineList.setEnabled(true);
            // Selects engineName by value, then builds voiceSelection from it and from the summary
            // the list now shows.
            engineList.setValue(engineName);
            voiceSelection = new app.tts3.TtsEngine(engineName, engineList.getSummary());

            updateLanguageSummary();
        } else {
            disableVoicePreferences();
        }
    }

    /**
     * Also used when ttsEngine is null; it does not change engineList's enabled state and only
     * rewrites its summary.
     */
    public final void disableVoicePreferences() {
        engineList.setSummary(getString(StringIds.cx_ttsSelection_NoTtsEnginesFound));
        languagePreference.setEnabled(false);
        languagePreference.setSummary("");
        voicePreference.setEnabled(false);
        voicePreference.setSummary("");
        languageDataPreference.setEnabled(false);
        languageDataPreference.setSummary("");
    }

    /**
     * Falls back to the disabled state when no engine is connected; otherwise it loads engines
     * only if the list has no entries yet, then enables the other preferences.
     */
    public final void enableVoicePreferences() {
        if(ttsEngine == null)  {
            disableVoicePreferences();
            return;
        }
        if(engineList.getEntries() == null || engineList.getEntries().length == 0) {
            loadEngines();
        }
        languageDataPreference.setEnabled(true);
        languageDataPreference.setSummary("");
        languagePreference.setEnabled(true);
        {
            View view = languagePreference.container;
            view.setOnClickListener(null);
            view.setOnLongClickListener(null);
        }
        // Both lists show the install-language-data prompt as their summary at this point.
        languagePreference.setSummary(getString(StringIds.cx_ttsSelection_PleaseInstallTtsLanguageData));
        voicePreference.setEnabled(true);
        voicePreference.setSummary(getString(StringIds.cx_ttsSelection_PleaseInstallTtsLanguageData));

        {
            View view = voicePreference.container;
            view.setOnClickListener(null);
            view.setOnLongClickListener(null);
        }
    }

    /**
     * Replaces the package name with its display label by finding engineName among the entry
     * values, and keeps the package name if none matches. For example, values ["a.b"], entries
     * ["Engine A"] and engineName "a.b" put "Engine A" in place of {0}.
     */
    public final void updateLanguageSummary() {
        String engine = engineName;
        CharSequence[] values = engineList.getEntryValues();
        CharSequence[] entries = engineList.getEntries();
        for (int i = 0; i < entries.length; i++) {
            if (engine.equals(values[i].toString())) {
                engine = entries[i].toString();
                break;
            }
        }
        languageDataPreference.setSummary(getString(StringIds.cx_ttsSelection_LanguageDataSummary).replace("{0}", engine));
    }

    /**
     * Converts a language tag string to a Locale and sets it on the engine through a new
     * TtsVoiceHolder wrapper.
     */
    public final void applyVoiceLocale(String localStr) {
        LanguageTag lang = new LanguageTag(localStr);
        Locale locale = new LocaleResolver().toLocale(lang);
        new TtsVoiceHolder(ttsEngine).setTtsLanguage2(locale);
    }

    /**
     * Looks up the saved language among the engine's locales; with no match, the voice list and
     * its divider are hidden and nothing else changes.
     */
    public final void refreshVoices() {
        MatchResult result = voiceSelection.findLocale(
                engineSettings.getLanguage(getActivity()), true, false, ttsEngine);
        if (result == null) {
            voicePreference.setVisibility(View.GONE);
            voicesDivider.setVisibility(View.GONE);
            return;
        }

        TtsLocale ttsLocale = (TtsLocale) result.value;
        voicePreference.setVisibility(View.VISIBLE);
        voicesDivider.setVisibility(View.VISIBLE);
        // Each voice's name serves as both its entry and its value; its description joins the
        // states and features that apply with ", ".
        String[] voiceEntries = new String[ttsLocale.voices.size()];
        String[] voiceDescriptions = new String[ttsLocale.voices.size()];
        for (int i = 0; i <ttsLocale.voices.size(); i++) {
            voiceEntries[i] = ttsLocale.voices.get(i).voice.getName();

            VoiceInfo voiceDesc = ttsLocale.voices.get(i);
            Context context = getActivity();
            Voice v = voiceDesc.voice;
            // For example, a network voice that is not installed, is female and has QUALITY_HIGH
            // gets four localized parts in order: requires internet, not installed, female, high
            // quality.
            String str = "";
            if (v.isNetworkConnectionRequired()) {
                str = context.getString(StringIds.cx_ttsSelection_ttsState_RequiresInternetConnection);
            }
            if (!voiceDesc.installed) {
                if (!TextUtils.isEmpty(str)) {
                    str = MiscHelpers.concat(str, ", ");
                }
                str = e_2.newBuilder(str).append(context.getString(StringIds.cx_ttsSelection_ttsState_NotInstalled)).toString();
            }
            // Male takes precedence, so female is only added when male is false.
            if (voiceDesc.male) {
                if (!TextUtils.isEmpty(str)) {
                    str = MiscHelpers.concat(str, ", ");
                }
                str = e_2.newBuilder(str).append(context.getString(StringIds.cx_ttsSelection_ttsFeature_Male)).toString();
            } else if (voiceDesc.female) {
                if (!TextUtils.isEmpty(str)) {
                    str = MiscHelpers.concat(str, ", ");
                }
                str = e_2.newBuilder(str).append(context.getString(StringIds.cx_ttsSelection_ttsFeature_Female)).toString();
            }
            // High and very high are different quality constants, so at most one of these two
            // parts is added.
            if (v.getQuality() == Voice.QUALITY_HIGH) {
                if (!TextUtils.isEmpty(str)) {
                    str = MiscHelpers.concat(str, ", ");
                }
                str = e_2.newBuilder(str).append(context.getString(StringIds.cx_ttsSelection_ttsFeature_HighQuality)).toString();
            }
            if (v.getQuality() == Voice.QUALITY_VERY_HIGH) {
                if (!TextUtils.isEmpty(str)) {
                    str = MiscHelpers.concat(str, ", ");
                }
                str = e_2.newBuilder(str).append(context.getString(StringIds.cx_ttsSelection_ttsFeature_VeryHighQuality)).toString();
            }
            voiceDescriptions[i] = str;
        }

        voicePreference.setEntries(voiceEntries);
        voicePreference.setEntryValues(voiceEntries);
        voicePreference.setSubItems(voiceDescriptions);
        // An empty voice list is disabled and its summary cleared.
        voicePreference.setEnabled(ttsLocale.voices.size() > 0);
        if (ttsLocale.voices.size() == 0)
            voicePreference.setSummary("");

        if(engineSettings == null)
            throw new IllegalArgumentException("Engine settings not set.");

        // If the saved voice is not in this locale, the best voice is taken, first from
        // bestVoice(true) and then from bestVoice(false), then saved and selected. With no
        // candidate, the saved voice becomes "" and the list value is left as it was.
        if (ttsLocale.findVoice(engineSettings.getVoice(ttsEngine, getActivity())) == null) {
            engineSettings.getVoice(ttsEngine, getActivity());
            VoiceInfo bestVoice = ttsLocale.bestVoice(true);
            if (bestVoice == null)
                bestVoice = ttsLocale.bestVoice(false);
            if (bestVoice != null) {
                Voice voice = bestVoice.voice;
                String name = voice.getName();
                engineSettings.setVoice(getActivity(), voice.getName());
                voicePreference.setValue(engineSettings.getVoice(ttsEngine, getActivity()));
            } else {
                engineSettings.setVoice(getActivity(), "");
            }
        } else {
            voicePreference.setValue(engineSettings.getVoice(ttsEngine, getActivity()));
        }
    }

    public final OnPreferenceClickListener deviceSettingsClickListener = new OnPreferenceClickListener() {
        @Override
        public boolean onPreferenceClick(Preference prf) {
            // Announces locally that the download view was opened, then opens the system TTS
            // settings; if starting that activity throws, the exception is only printed.
            LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(new Intent("ACTION_DOWNLOAD_TTS_DATA_VIEW_OPENED"));
            Context context = getActivity();
            try {
                Intent intent = new Intent();
                intent.setAction("com.android.settings.TTS_SETTINGS");
                // FLAG_ACTIVITY_NEW_TASK starts the settings screen in its own task.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return true;
        }
    };

    public final OnPreferenceClickListener languageDataClickListener = new OnPreferenceClickListener() {
        @Override
        public boolean onPreferenceClick(Preference prf) {
            LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(new Intent("ACTION_DOWNLOAD_TTS_DATA_VIEW_OPENED"));
            // Opens the language data screen of the engine named by engineName.
            TtsEngineSettings.open(engineName, getActivity());
            return true;
        }
    };

    @Override
    public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        // Each branch matches the changed key against one of the three list keys; any other key is
        // ignored.
        if(engineList.getKey().equals(key)) {
            String newEngine = engineList.getValue();
            if(host != null) {
                // Store the chosen engine and restart TTS with it
                String engine = engineList.getValue();
                TtsEngineFragment fragment = (TtsEngineFragment) host;
                TtsPreferences preferences = fragment.engineSettings;
                FragmentActivity activity = fragment.getActivity();
                // commit writes synchronously, so the new engine key is stored before the TTS
                // connection is shut down and restarted.
                PreferenceManager.getDefaultSharedPreferences(activity).edit().putString(preferences.engineKey, engine).commit();
                AppHelper.log("Destroy TTS - changing TTS engine");
                fragment.ttsController.shutdownTts();
                MediaPlayerService.pauseSong(fragment.getActivity());
                // engineChanging is set before reconnecting, and the language and voice branches
                // skip applying settings while it is true.
                fragment.engineChanging = true;
                fragment.ttsController.startConnecting();
            }
            // The language data summary is refreshed even when there is no host.
            updateLanguageSummary();
        }
        else if(languagePreference.getKey().equals(key)) {
            LanguageTag lang = new LanguageTag(languagePreference.getValue());
            // Created on first use and reused for later language changes.
            if(localeResolver == null)
                localeResolver = new LocaleResolver();
            Locale locale = localeResolver.toLocale(lang);
            // Missing data shows a message and rolls back to voiceName; an unsupported language
            // requests a download and rolls back.
            if(ttsEngine.textToSpeech.isLanguageAvailable(locale) == TextToSpeech.LANG_MISSING_DATA) {
                showMessage(StringIds.cx_ttsSelection_ttsVoice_MissingData);
                languagePreference.setValue(voiceName);
            }
            else if(ttsEngine.textToSpeech.isLanguageAvailable(locale) == TextToSpeech.LANG_NOT_SUPPORTED) {
                sendDownloadRequest(languagePreference.getValue());
                languagePreference.setValue(voiceName);
            }
            else {
                // A language-only match shows the same message, but the selection still goes on.
                if(ttsEngine.textToSpeech.isLanguageAvailable(locale) == TextToSpeech.LANG_AVAILABLE)
                    showMessage(StringIds.cx_ttsSelection_ttsVoice_MissingData);

                // The locale must also be known to voiceSelection and installed on the engine;
                // otherwise a download is requested and the choice reverts to voiceName.
                MatchResult m1 = voiceSelection.findLocale(languagePreference.getValue(), true, false, ttsEngine);
                if(m1 == null || !((TtsLocale) m1.value).isInstalled(ttsEngine)) {
                    sendDownloadRequest(languagePreference.getValue());
                    languagePreference.setValue(voiceName);
                    return;
                }

                // Once accepted, the tag becomes voiceName and is saved and applied to the engine,
                // and the voice list is rebuilt for it before the host applies the settings.
                voiceName = languagePreference.getValue();
                engineSettings.setLanguage(getActivity(), voiceName);
                applyVoiceLocale(voiceName);
                refreshVoices();
                if(host != null) {
                    languagePreference.getValue();
                    TtsEngineFragment fragment = (TtsEngineFragment) host;
                    // While an engine change is in progress, the host does not pause playback or
                    // apply voice settings.
                    if (!fragment.engineChanging) {
                        MediaPlayerService.pauseSong(fragment.getActivity());
                        fragment.applyVoiceSettings();
                    }
                }
            }
        }
        else if(voicePreference.getKey().equals(key)) {
            // A voice is only accepted when voiceName matches a locale exactly; otherwise the list
            // reverts to the saved voice.
            MatchResult m1 = voiceSelection.findLocale(voiceName, true, false, ttsEngine);
            if(m1 == null || !m1.exact) {
                voicePreference.setValue(engineSettings.getVoice(ttsEngine, getActivity()));
                return;
            }
            VoiceInfo voiceInfo = ((TtsLocale) m1.value).findVoice(voicePreference.getValue());

            // An unknown or uninstalled voice reverts the list to the saved voice and requests
            // data for the current language.
            if(voiceInfo == null || !voiceInfo.installed) {
                voicePreference.setValue(engineSettings.getVoice(ttsEngine, getActivity()));
                sendDownloadRequest(languagePreference.getValue());
            }
            else {
                // An installed voice is stored in engineSettings and, when no engine change is in
                // progress, applied by the host after playback is paused.
                engineSettings.setVoice(getActivity(), voicePreference.getValue());
                if(host != null) {
                    voicePreference.getValue();
                    TtsEngineFragment fragment = (TtsEngineFragment) host;
                    if (!fragment.engineChanging) {
                        MediaPlayerService.pauseSong(fragment.getActivity());
                        fragment.applyVoiceSettings();
                    }
                }
            }
        }
    }
}
