/*
 * Routes the results of the app's message dialogs to actions on the main activity, choosing the
 * action by the dialog's tag. onDialogResult receives a yes/no flag and handles most tags.
 * onItemSelected receives a raw button index and handles only "bf" and "bk", passing them to
 * handleDialogButtonWithRefresh and handleDialogButton. The actions open external links and system
 * settings, run backup and restore, clear preferences and sound files, switch the app language, or
 * forward the answer to whichever fragment is current, found again through FragmentFactory on
 * every call. Both fields must be set before any callback arrives. A null or empty tag is ignored,
 * and any other unknown tag throws IllegalArgumentException.
 */
package app.dialog3;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.BaseBundle;
import android.os.Build;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.appcompat.widget.MultiUseHolder;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.DialogFragment;

import app.alarm.AlarmScheduler;
import app.dialog2.PermissionDialog;
import app.ids.Anim;
import app.backup.BackupTask;
import app.backup.RestoreTask;
import com.drabedex.a6w.ui.fragment.BaseFragment;
import app.cache.SettingsStore;
import app.cache.SoundFileList;
import app.cache.SoundPathStore;
import app.notification.compat.AppUtils;
import app.update.PrefKeys;
import dialog2.MessageDialogFragment;
import dialog2.OnDialogResultListener;
import download.DownloadListener;
import app.promo.callback.DownloadRequest;
import app.promo.callback.FileDownloadTask;
import app.fragments.BackHandler;
import app.ids.ResourceIds;
import app.ids.StringIds2;
import language.LanguageFragment;
import locale.LanguageTag;
import locale.LocaleResolver;
import app.main.BaseMainActivity;
import app.navigation.FragmentFactory;
import app.permission.PermissionResultListener;
import app.prefs3.ReminderPrefs;
import app.prefs3.SettingsHelper;
import app.prefs3.SoundSetup;
import app.about.WorkoutProgressFragment;
import screens.ClosableFragment;
import app.settings.BackupSettingsFragment;
import app.settings.TtsEngineFragment;
import app.sound.SoundFileSet;
import app.speech.SpeechData;
import app.dialog.StringPrefs;
import app.tts3.TtsCallback;
import app.tts3.TtsEngineSettings;
import app.alarm.settings.WorkoutWizardFragment;
import workout.WorkoutActionFragment;
import app.workout.WorkoutVoiceFragment;

import com.drabedex.a6w.application.A6wApplication;
import com.drabedex.a6w.database.WorkoutHistoryUpdate;
import com.drabedex.utils.appversion.AppVersionChecker;
import com.drabedex.utils.appversion.NoLatestVersionAvailableException;
import com.drabedex.utils.appversion.VersionInfo;
import com.drabedex.utils.system.android.permission.RequestPermissionData;

import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.Set;

/**
 * Implements both listener interfaces so one object can serve as the dialog callback and as the
 * DownloadListener that the "z" branch passes to FileDownloadTask.
 */
public final class DialogActionHandler implements OnDialogResultListener, DownloadListener {
    /**
     * Host activity used for every intent, preference lookup and fragment search below; nothing
     * here assigns it, so the owner must set it before a dialog reports back.
     */
    public BaseMainActivity activity;
    /**
     * Read only by the "o" branch, which writes "ss" through it; it is not assigned in this class,
     * so it must be set before an "o" result arrives.
     */
    public SharedPreferences preferences;

    /**
     * Finds the visible fragment through FragmentFactory's static lookup. The result can be any
     * fragment or null, so every caller tests it with instanceof, which is false for null, and
     * does nothing when the screen is of another type.
     */
    public final Fragment getCurrentFragment() {
        FragmentFactory fragmentFactory = A6wApplication.instance.components.descriptor.host;
        BaseMainActivity baseMainActivity = this.activity;
        // Calling getClass() on the host throws NullPointerException if the application's host is
        // missing, before the static lookup runs; its return value is not used.
        fragmentFactory.getClass();
        return FragmentFactory.findCurrentFragment(baseMainActivity);
    }

    /**
     * Reacts to a dialog button index on the current screen. Index -3 sets the SettingsHelper flag
     * and then leaves the voice or wizard screen, -1 confirms a language screen, and any other
     * value acts like Back. onDialogResult only passes -1 or -2 here, so the -3 path is reached
     * only through onItemSelected with tag "bk".
     */
    public final void handleDialogButton(int i) {
        Fragment currentFragment = getCurrentFragment();
        // Handled before the switch; the flag is set even when the current screen is neither of
        // the two types checked, in which case nothing else happens.
        if (i == -3) {
            SettingsHelper.setFlag(activity);
            if (currentFragment instanceof WorkoutVoiceFragment) {
                ((WorkoutVoiceFragment) currentFragment).goBack();
                return;
            } else if (currentFragment instanceof WorkoutWizardFragment) {
                ((WorkoutWizardFragment) currentFragment).getNavigationHost().fragmentChanger.popFragment();
                return;
            } else {
                return;
            }
        }
        switch (i) {
            // Only a LanguageFragment reacts to -1; on any other screen the positive button has no
            // effect.
            case -1:
                if (currentFragment instanceof LanguageFragment) {
                    ((LanguageFragment) currentFragment).onConfirm();
                    return;
                }
                return;
            // Every index other than -1 and -3, including -2, is treated as Back, but only if the
            // current fragment implements BackHandler.
            default:
                if (currentFragment instanceof BackHandler) {
                    ((BackHandler) currentFragment).onBackPressed();
                    return;
                }
                return;
        }
    }

    /**
     * Entry point for list-style button presses, where i is the button index rather than a yes/no
     * flag, so unlike onDialogResult it can deliver -3.
     */
    @Override
    public final void onItemSelected(int i, MessageDialogFragment messageDialogFragment) {
        if (messageDialogFragment.getTag() == null) {
            return;
        }
        // "bf" and "bk" differ only in their -1 handling: "bf" refreshes the TTS engine through
        // refreshAcdOrFragment, while "bk" confirms a language screen.
        if ("bf".equals(messageDialogFragment.getTag())) {
            handleDialogButtonWithRefresh(i);
        } else if ("bk".equals(messageDialogFragment.getTag())) {
            handleDialogButton(i);
        } else if (!TextUtils.isEmpty(messageDialogFragment.getTag())) {
            throw new IllegalArgumentException("Activity " + DialogActionHandler.class.toString()
                    + " must implement OnDialogPositiveResultListener for tag " + messageDialogFragment.getTag());
        }
    }

    /**
     * If the fragment is a TtsCallback it is told the engine is ready; otherwise, including when
     * the fragment is null, the TTS engine settings are opened for the engine name stored under
     * "acd".
     */
    public final void refreshAcdOrFragment(Fragment fragment) {
        if (fragment instanceof TtsCallback) {
            ((TtsCallback) fragment).onEngineReady();
            return;
        }
        BaseMainActivity baseMainActivity = this.activity;
        // When "acd" has never been written, the empty string is passed to TtsEngineSettings.open.
        TtsEngineSettings.open(PreferenceManager.getDefaultSharedPreferences(baseMainActivity).getString("acd", ""), baseMainActivity);
    }

    /**
     * Dispatches on the dialog tag, with z true for a positive answer. Most branches act only when
     * z is true. "o" and "bd" also have a negative path, "bf" and "bk" map z to a button index,
     * and "au", "ba", "be" and "ak" run whatever the answer was.
     */
    @Override
    public final void onDialogResult(boolean z, DialogFragment dialogFragment) {
        if (dialogFragment.getTag() == null) {
            return;
        }
        // Consumed with no action so that it does not reach the final branch, which would throw
        // for a non-empty unknown tag.
        if ("launcher_a".equals(dialogFragment.getTag())) {
            return;
        }
        // Opens a fixed web page; any failure, including no app able to handle the link, is
        // swallowed, so the transition animation is skipped as well.
        if ("c".equals(dialogFragment.getTag())) {
            if (z) {
                try {
                    this.activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://www.facebook.com/examplefit")));
                    this.activity.overridePendingTransition(Anim.activity_open_enter, Anim.activity_open_exit);
                } catch (Exception e) {
                }
            }
        } else if ("l".equals(dialogFragment.getTag())) {
            if (z) {
                // Starts the backup task with the activity as its context; the dialog callback
                // returns without waiting for it.
                new BackupTask(this.activity).execute(new Void[0]);
            }
        } else if ("i".equals(dialogFragment.getTag())) {
            if (z) {
                // The restore source lives in BackupSettingsFragment.pickedUri, so a positive
                // answer on any other screen does nothing.
                Fragment currentFragment = getCurrentFragment();
                if (currentFragment instanceof BackupSettingsFragment) {
                    BackupSettingsFragment backupSettingsFragment = (BackupSettingsFragment) currentFragment;
                    try {
                        // The stream is opened only as a probe: an unreadable or missing Uri
                        // throws FileNotFoundException, an IOException, and goes to the catch, so
                        // no reset or restore happens. The restore task is handed the Uri itself,
                        // not this stream.
                        InputStream openInputStream = backupSettingsFragment.getActivity().getContentResolver().openInputStream(backupSettingsFragment.pickedUri);
                        Uri uri = backupSettingsFragment.pickedUri;
                        // Only the MIME type "application/octet-stream" is accepted; a file
                        // reported as "text/plain", or a null type from the resolver, gets the
                        // error message instead.
                        if ("application/octet-stream".equals(backupSettingsFragment.getActivity().getContentResolver().getType(uri))) {
                            // The settings store is reset in this call, before the restore task is
                            // started.
                            SettingsStore.getInstance(backupSettingsFragment.getActivity()).reset();
                            FragmentActivity activity = backupSettingsFragment.getActivity();
                            RestoreTask restoreTask = new RestoreTask();
                            // A WeakReference lets the task reach the activity without keeping it
                            // alive after it is destroyed; the field is set before execute so the
                            // task can use it.
                            restoreTask.fragmentRef = new WeakReference<>(activity);
                            restoreTask.execute(backupSettingsFragment.pickedUri);
                        } else {
                            backupSettingsFragment.showMessage(-1, backupSettingsFragment.resolveString(StringIds2.tk_pkllcqRzdsviy_jgcxpFqmeTjol));
                        }
                        // The probe stream is closed after both the accepted and the rejected type
                        // cases.
                        if (openInputStream != null) {
                            openInputStream.close();
                        }
                    } catch (IOException e) {
                        // The shown error is a localized prefix, then ": ", then the exception's
                        // own localized message.
                        backupSettingsFragment.showMessage(-1, backupSettingsFragment.resolveString(StringIds2.tk_pkllcqRzdsviy_etgdxsmFadwdk) + ": " + e.getLocalizedMessage());
                        e.printStackTrace();
                    }
                }
            }
        } else if ("j".equals(dialogFragment.getTag())) {
            // Full reset. This editor is taken before any other step but committed only near the
            // end of the branch; its removals are separate from those of keyEditor below.
            if (z) {
                SharedPreferences.Editor edit = PreferenceManager.getDefaultSharedPreferences(this.activity).edit();
                // Only the map's key set is used, to decide which preference keys to remove; each
                // put pairs a key with a resolved string, and a repeated key would overwrite its
                // value, so each key is removed once.
                HashMap hashMap = new HashMap();
                hashMap.put("abw", AppUtils.getString(StringIds2.jrihswha_tzisTfSgrtqr_tbbroOeWflbbjh_mfnVagfd, this.activity));
                hashMap.put("abx", AppUtils.getString(StringIds2.jrihswha_tzisTfSgrtqr_fveOaWnybilg_rooVimuz, this.activity));
                hashMap.put("f", AppUtils.getString(StringIds2.jrihswha_tzisTfSgrtqr_tbbroCxjcy_qttVjmcf, this.activity));
                hashMap.put("g", AppUtils.getString(StringIds2.jrihswha_tzisTfSgrtqr_smttCjbsv_uruVkuvm, this.activity));
                hashMap.put("h", AppUtils.getString(StringIds2.jrihswha_tzisTfSgrtqr_gqssoEwliwzft_nngVblpp, this.activity));
                hashMap.put("i", AppUtils.getString(StringIds2.jrihswha_tzisTfSgrtqr_tmdoioEevltvhs_mfnVagfd, this.activity));
                hashMap.put("j", AppUtils.getString(StringIds2.jrihswha_tzisTfSgrtqr_upjryEwliwzft_nngVblpp, this.activity));
                hashMap.put("k", AppUtils.getString(StringIds2.jrihswha_tzisTfSgrtqr_gwvrosEevltvhs_mfnVagfd, this.activity));
                hashMap.put("l", AppUtils.getString(StringIds2.jrihswha_tzisTfSgrtqr_gqgtcEwliwzft_nngVblpp, this.activity));
                hashMap.put("m", AppUtils.getString(StringIds2.jrihswha_tzisTfSgrtqr_tqytcEwliwzft_nngVblpp, this.activity));
                hashMap.put("n", AppUtils.getString(StringIds2.jrihswha_tzisTfSgrtqr_fffrxtrlEhu_sspVbtve, this.activity));
                hashMap.put("p", AppUtils.getString(StringIds2.jrihswha_tzisTfSgrtqr_fveOaSdyzy_qttVjmcf, this.activity));
                hashMap.put("aao", AppUtils.getString(StringIds2.jrihswha_tzisTfSgrtqr_tbbroOeCpwcr_rooVimuz, this.activity));
                hashMap.put("gg", AppUtils.getString(StringIds2.jrihswha_tzisTfSgrtqr_fveOaCxjcy_qttVjmcf, this.activity));
                hashMap.put("r", AppUtils.getString(StringIds2.jrihswha_tzisTfSgrtqr_gqssoSdyzy_qttVjmcf, this.activity));
                hashMap.put("s", AppUtils.getString(StringIds2.jrihswha_tzisTfSgrtqr_tmdoioSlicv_sspVbtve, this.activity));
                hashMap.put("t", AppUtils.getString(StringIds2.jrihswha_tzisTfSgrtqr_upjrySdyzy_qttVjmcf, this.activity));
                hashMap.put("aa", AppUtils.getString(StringIds2.jrihswha_tzisTfSgrtqr_dpbnbp_kvzVnaio, this.activity));
                hashMap.put("acc", AppUtils.getString(StringIds2.r6l_mxvvudjhmTvrk_1, this.activity));
                hashMap.put("aag", AppUtils.getString(StringIds2.r6l_mxvvudjhmTvrk_2, this.activity));
                hashMap.put("aah", AppUtils.getString(StringIds2.r6l_mxvvudjhmTvrk_3, this.activity));
                hashMap.put("aai", AppUtils.getString(StringIds2.r6l_mxvvudjhmTvrk_4, this.activity));
                hashMap.put("aaj", AppUtils.getString(StringIds2.r6l_mxvvudjhmTvrk_5, this.activity));
                hashMap.put("acu", AppUtils.getString(StringIds2.r6l_ogfzdinpDljwivehsxo_fx1_1, this.activity));
                hashMap.put("acw", AppUtils.getString(StringIds2.r6l_ogfzdinpDljwivehsxo_fx1_2, this.activity));
                hashMap.put("acx", AppUtils.getString(StringIds2.r6l_ogfzdinpDljwivehsxo_fx1_3, this.activity));
                hashMap.put("acy", AppUtils.getString(StringIds2.r6l_ogfzdinpDljwivehsxo_fx1_4, this.activity));
                hashMap.put("acz", AppUtils.getString(StringIds2.r6l_ogfzdinpDljwivehsxo_fx1_5, this.activity));
                hashMap.put("ada", AppUtils.getString(StringIds2.r6l_ogfzdinpDljwivehsxo_fx1_6, this.activity));
                hashMap.put("adb", AppUtils.getString(StringIds2.r6l_ogfzdinpDljwivehsxo_fx2_1, this.activity));
                hashMap.put("adc", AppUtils.getString(StringIds2.r6l_ogfzdinpDljwivehsxo_fx2_2, this.activity));
                hashMap.put("add", AppUtils.getString(StringIds2.r6l_ogfzdinpDljwivehsxo_fx2_3, this.activity));
                hashMap.put("ade", AppUtils.getString(StringIds2.r6l_ogfzdinpDljwivehsxo_fx2_4, this.activity));
                hashMap.put("adf", AppUtils.getString(StringIds2.vktfmrtmDennqpgnzbc_og2_5, this.activity));
                hashMap.put("adg", AppUtils.getString(StringIds2.r6l_ogfzdinpDljwivehsxo_fx3_1, this.activity));
                hashMap.put("adh", AppUtils.getString(StringIds2.r6l_ogfzdinpDljwivehsxo_fx3_2, this.activity));
                hashMap.put("adi", AppUtils.getString(StringIds2.r6l_ogfzdinpDljwivehsxo_fx3_3, this.activity));
                hashMap.put("adj", AppUtils.getString(StringIds2.r6l_ogfzdinpDljwivehsxo_fx3_4, this.activity));
                hashMap.put("adk", AppUtils.getString(StringIds2.r6l_ogfzdinpDljwivehsxo_fx3_5, this.activity));
                hashMap.put("adl", AppUtils.getString(StringIds2.r6l_ogfzdinpDljwivehsxo_fx4_1, this.activity));
                hashMap.put("adm", AppUtils.getString(StringIds2.r6l_ogfzdinpDljwivehsxo_fx4_2, this.activity));
                hashMap.put("adn", AppUtils.getString(StringIds2.r6l_ogfzdinpDljwivehsxo_fx4_3, this.activity));
                hashMap.put("ado", AppUtils.getString(StringIds2.r6l_ogfzdinpDljwivehsxo_fx4_4, this.activity));
                hashMap.put("adp", AppUtils.getString(StringIds2.r6l_ogfzdinpDljwivehsxo_fx5_1, this.activity));
                hashMap.put("adr", AppUtils.getString(StringIds2.r6l_ogfzdinpDljwivehsxo_fx5_2, this.activity));
                hashMap.put("ads", AppUtils.getString(StringIds2.r6l_ogfzdinpDljwivehsxo_fx5_3, this.activity));
                hashMap.put("adt", AppUtils.getString(StringIds2.r6l_ogfzdinpDljwivehsxo_fx5_4, this.activity));
                hashMap.put("adu", AppUtils.getString(StringIds2.r6l_ogfzdinpDljwivehsxo_fx5_5, this.activity));
                hashMap.put("adw", AppUtils.getString(StringIds2.vktfmrtmDennqpgnzbc_og5_6, this.activity));
                hashMap.put("adx", AppUtils.getString(StringIds2.vktfmrtmDennqpgnzbc_og5_7, this.activity));
                hashMap.put("ady", AppUtils.getString(StringIds2.vktfmrtmDennqpgnzbc_og5_8, this.activity));
                hashMap.put("adz", AppUtils.getString(StringIds2.r6l_ogfzdinpDljwivehsxo_fx6_1, this.activity));
                hashMap.put("aea", AppUtils.getString(StringIds2.r6l_ogfzdinpDljwivehsxo_fx6_2, this.activity));
                hashMap.put("aeb", AppUtils.getString(StringIds2.r6l_ogfzdinpDljwivehsxo_fx6_3, this.activity));
                hashMap.put("aec", AppUtils.getString(StringIds2.r6l_ogfzdinpDljwivehsxo_fx6_4, this.activity));
                SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(this.activity);
                Set<String> keySet = hashMap.keySet();
                SharedPreferences.Editor keyEditor = defaultSharedPreferences.edit();
                // Each listed key is removed, then commit writes the change synchronously, before
                // the stores are reset.
                for (String key : keySet) {
                    keyEditor.remove(key);
                }
                keyEditor.commit();
                // After the reset, the static instances of both stores are set to null, so code
                // reading those fields directly finds no cached object.
                SettingsStore.getInstance(this.activity).reset();
                SettingsStore.instance = null;
                SoundPathStore.instance = null;
                Object obj = SoundFileList.soundFiles;
                String[] soundFiles = SoundFileList.soundFiles;
                // Wraps the static sound file name list so that clearDirectory can be applied to
                // both sound locations below.
                SoundFileSet soundFileSet = new SoundFileList(soundFiles);
                BaseMainActivity baseMainActivity = this.activity;
                // Sound files are cleared from two places: the default directory and the
                // app-private "soundfiles" directory. getDir creates that directory if it does not
                // exist yet.
                soundFileSet.clearDirectory(SoundFileSet.getSoundFolder(baseMainActivity));
                soundFileSet.clearDirectory(baseMainActivity.getDir("soundfiles", Context.MODE_PRIVATE).getAbsolutePath());
                // Second batch of keys removed through the editor taken at the start of the
                // branch; none of them are in the map above.
                edit.remove("KEY_WeightUnit2");
                edit.remove("KEY_HeightUnit2");
                edit.remove("a");
                // Covers seven indices: i = 0 gives "abs_0_hour_" and "abs_0_minutes_", and i = 6
                // gives "abs_6_hour_" and "abs_6_minutes_", so 14 keys in total.
                for (int i = 0; i < 7; i++) {
                    edit.remove("abs_" + i + "_hour_");
                    edit.remove("abs_" + i + "_minutes_");
                }
                edit.remove("aaz");
                edit.remove("aak");
                edit.remove("aal");
                edit.remove("aam");
                edit.remove("aca");
                edit.remove("acb");
                edit.remove("c");
                edit.remove("d");
                edit.remove("o");
                edit.remove("w");
                edit.remove("x");
                // Commits the second batch; the two editors are committed separately, first
                // keyEditor and then this one.
                edit.commit();
                // A confirmation is shown only when the current screen is a BaseFragment;
                // otherwise the reset completes with no message.
                Fragment currentFragment = getCurrentFragment();
                if (currentFragment instanceof BaseFragment) {
                    BaseFragment baseFragment = (BaseFragment) currentFragment;
                    baseFragment.showMessage(-1, baseFragment.getLocalizedString(StringIds2.tk_pkllcqRzdsviy_qphkWbaRenenyvx));
                }
            }
        } else if ("o".equals(dialogFragment.getTag())) {
            if (z) {
                // Last millisecond of the current day
                Calendar calendar = (Calendar) Calendar.getInstance().clone();
                // At 09:15 on any day, the result is that day's 23:59:59.999 in the device time
                // zone.
                calendar.set(Calendar.HOUR_OF_DAY, 23);
                calendar.set(Calendar.MINUTE, 59);
                calendar.set(Calendar.SECOND, 59);
                calendar.set(Calendar.MILLISECOND, 999);
                // commit is synchronous, so the end-of-day value is stored before the next alarm
                // is scheduled.
                this.preferences.edit().putLong("ss", calendar.getTimeInMillis()).commit();
                AlarmScheduler.scheduleNext(this.activity);
                return;
            }
            // A negative answer clears the skip settings instead; the return above keeps the
            // positive path from also reaching this line.
            ReminderPrefs.clearSkipSettings(this.activity);
        } else if ("w".equals(dialogFragment.getTag())) {
            if (z) {
                MultiUseHolder campaign = new MultiUseHolder("a6w", "workoutcompleted");
                try {
                    this.activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=com.examplefit.abs.ii" + campaign.getReferrer())));
                    this.activity.overridePendingTransition(Anim.activity_open_enter, Anim.activity_open_exit);
                } catch (Exception e) {
                    this.activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=com.examplefit.abs.ii" + campaign.getReferrer())));
                    this.activity.overridePendingTransition(Anim.activity_open_enter, Anim.activity_open_exit);
                }
            }
        } else if ("x".equals(dialogFragment.getTag())) {
            if (z) {
                try {
                    // Same two-step store link, built from this app's own package name instead of
                    // a fixed id.
                    this.activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + this.activity.getPackageName())));
                    this.activity.overridePendingTransition(Anim.activity_open_enter, Anim.activity_open_exit);
                } catch (Exception e) {
                    this.activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=" + this.activity.getPackageName())));
                    this.activity.overridePendingTransition(Anim.activity_open_enter, Anim.activity_open_exit);
                }
            }
        } else if ("ae".equals(dialogFragment.getTag())) {
            // Partial reset. It removes the same key set as the "j" branch and resets the settings
            // store, but leaves sound files, the second key batch and the store instances in
            // place, and then reapplies the language.
            if (z) {
                HashMap hashMap = new HashMap();
                hashMap.put("abw", AppUtils.getString(StringIds2.jrihswha_tzisTfSgrtqr_tbbroOeWflbbjh_mfnVagfd, this.activity));
                hashMap.put("abx", AppUtils.getString(StringIds2.jrihswha_tzisTfSgrtqr_fveOaWnybilg_rooVimuz, this.activity));
                hashMap.put("f", AppUtils.getString(StringIds2.jrihswha_tzisTfSgrtqr_tbbroCxjcy_qttVjmcf, this.activity));
                hashMap.put("g", AppUtils.getString(StringIds2.jrihswha_tzisTfSgrtqr_smttCjbsv_uruVkuvm, this.activity));
                hashMap.put("h", AppUtils.getString(StringIds2.jrihswha_tzisTfSgrtqr_gqssoEwliwzft_nngVblpp, this.activity));
                hashMap.put("i", AppUtils.getString(StringIds2.jrihswha_tzisTfSgrtqr_tmdoioEevltvhs_mfnVagfd, this.activity));
                hashMap.put("j", AppUtils.getString(StringIds2.jrihswha_tzisTfSgrtqr_upjryEwliwzft_nngVblpp, this.activity));
                hashMap.put("k", AppUtils.getString(StringIds2.jrihswha_tzisTfSgrtqr_gwvrosEevltvhs_mfnVagfd, this.activity));
                hashMap.put("l", AppUtils.getString(StringIds2.jrihswha_tzisTfSgrtqr_gqgtcEwliwzft_nngVblpp, this.activity));
                hashMap.put("m", AppUtils.getString(StringIds2.jrihswha_tzisTfSgrtqr_tqytcEwliwzft_nngVblpp, this.activity));
                hashMap.put("n", AppUtils.getString(StringIds2.jrihswha_tzisTfSgrtqr_fffrxtrlEhu_sspVbtve, this.activity));
                hashMap.put("p", AppUtils.getString(StringIds2.jrihswha_tzisTfSgrtqr_fveOaSdyzy_qttVjmcf, this.activity));
                hashMap.put("aao", AppUtils.getString(StringIds2.jrihswha_tzisTfSgrtqr_tbbroOeCpwcr_rooVimuz, this.activity));
                hashMap.put("gg", AppUtils.getString(StringIds2.jrihswha_tzisTfSgrtqr_fveOaCxjcy_qttVjmcf, this.activity));
                hashMap.put("r", AppUtils.getString(StringIds2.jrihswha_tzisTfSgrtqr_gqssoSdyzy_qttVjmcf, this.activity));
                hashMap.put("s", AppUtils.getString(StringIds2.jrihswha_tzisTfSgrtqr_tmdoioSlicv_sspVbtve, this.activity));
                hashMap.put("t", AppUtils.getString(StringIds2.jrihswha_tzisTfSgrtqr_upjrySdyzy_qttVjmcf, this.activity));
                hashMap.put("aa", AppUtils.getString(StringIds2.jrihswha_tzisTfSgrtqr_dpbnbp_kvzVnaio, this.activity));
                hashMap.put("acc", AppUtils.getString(StringIds2.r6l_mxvvudjhmTvrk_1, this.activity));
                hashMap.put("aag", AppUtils.getString(StringIds2.r6l_mxvvudjhmTvrk_2, this.activity));
                hashMap.put("aah", AppUtils.getString(StringIds2.r6l_mxvvudjhmTvrk_3, this.activity));
                hashMap.put("aai", AppUtils.getString(StringIds2.r6l_mxvvudjhmTvrk_4, this.activity));
                hashMap.put("aaj", AppUtils.getString(StringIds2.r6l_mxvvudjhmTvrk_5, this.activity));
                hashMap.put("acu", AppUtils.getString(StringIds2.r6l_ogfzdinpDljwivehsxo_fx1_1, this.activity));
                hashMap.put("acw", AppUtils.getString(StringIds2.r6l_ogfzdinpDljwivehsxo_fx1_2, this.activity));
                hashMap.put("acx", AppUtils.getString(StringIds2.r6l_ogfzdinpDljwivehsxo_fx1_3, this.activity));
                hashMap.put("acy", AppUtils.getString(StringIds2.r6l_ogfzdinpDljwivehsxo_fx1_4, this.activity));
                hashMap.put("acz", AppUtils.getString(StringIds2.r6l_ogfzdinpDljwivehsxo_fx1_5, this.activity));
                hashMap.put("ada", AppUtils.getString(StringIds2.r6l_ogfzdinpDljwivehsxo_fx1_6, this.activity));
                hashMap.put("adb", AppUtils.getString(StringIds2.r6l_ogfzdinpDljwivehsxo_fx2_1, this.activity));
                hashMap.put("adc", AppUtils.getString(StringIds2.r6l_ogfzdinpDljwivehsxo_fx2_2, this.activity));
                hashMap.put("add", AppUtils.getString(StringIds2.r6l_ogfzdinpDljwivehsxo_fx2_3, this.activity));
                hashMap.put("ade", AppUtils.getString(StringIds2.r6l_ogfzdinpDljwivehsxo_fx2_4, this.activity));
                hashMap.put("adf", AppUtils.getString(StringIds2.vktfmrtmDennqpgnzbc_og2_5, this.activity));
                hashMap.put("adg", AppUtils.getString(StringIds2.r6l_ogfzdinpDljwivehsxo_fx3_1, this.activity));
                hashMap.put("adh", AppUtils.getString(StringIds2.r6l_ogfzdinpDljwivehsxo_fx3_2, this.activity));
                hashMap.put("adi", AppUtils.getString(StringIds2.r6l_ogfzdinpDljwivehsxo_fx3_3, this.activity));
                hashMap.put("adj", AppUtils.getString(StringIds2.r6l_ogfzdinpDljwivehsxo_fx3_4, this.activity));
                hashMap.put("adk", AppUtils.getString(StringIds2.r6l_ogfzdinpDljwivehsxo_fx3_5, this.activity));
                hashMap.put("adl", AppUtils.getString(StringIds2.r6l_ogfzdinpDljwivehsxo_fx4_1, this.activity));
                hashMap.put("adm", AppUtils.getString(StringIds2.r6l_ogfzdinpDljwivehsxo_fx4_2, this.activity));
                hashMap.put("adn", AppUtils.getString(StringIds2.r6l_ogfzdinpDljwivehsxo_fx4_3, this.activity));
                hashMap.put("ado", AppUtils.getString(StringIds2.r6l_ogfzdinpDljwivehsxo_fx4_4, this.activity));
                hashMap.put("adp", AppUtils.getString(StringIds2.r6l_ogfzdinpDljwivehsxo_fx5_1, this.activity));
                hashMap.put("adr", AppUtils.getString(StringIds2.r6l_ogfzdinpDljwivehsxo_fx5_2, this.activity));
                hashMap.put("ads", AppUtils.getString(StringIds2.r6l_ogfzdinpDljwivehsxo_fx5_3, this.activity));
                hashMap.put("adt", AppUtils.getString(StringIds2.r6l_ogfzdinpDljwivehsxo_fx5_4, this.activity));
                hashMap.put("adu", AppUtils.getString(StringIds2.r6l_ogfzdinpDljwivehsxo_fx5_5, this.activity));
                hashMap.put("adw", AppUtils.getString(StringIds2.vktfmrtmDennqpgnzbc_og5_6, this.activity));
                hashMap.put("adx", AppUtils.getString(StringIds2.vktfmrtmDennqpgnzbc_og5_7, this.activity));
                hashMap.put("ady", AppUtils.getString(StringIds2.vktfmrtmDennqpgnzbc_og5_8, this.activity));
                hashMap.put("adz", AppUtils.getString(StringIds2.r6l_ogfzdinpDljwivehsxo_fx6_1, this.activity));
                hashMap.put("aea", AppUtils.getString(StringIds2.r6l_ogfzdinpDljwivehsxo_fx6_2, this.activity));
                hashMap.put("aeb", AppUtils.getString(StringIds2.r6l_ogfzdinpDljwivehsxo_fx6_3, this.activity));
                hashMap.put("aec", AppUtils.getString(StringIds2.r6l_ogfzdinpDljwivehsxo_fx6_4, this.activity));
                SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(this.activity);
                Set<String> keySet = hashMap.keySet();
                SharedPreferences.Editor edit = defaultSharedPreferences.edit();
                for (String key : keySet) {
                    edit.remove(key);
                }
                edit.commit();
                SettingsStore.getInstance(this.activity).reset();
                A6wApplication.instance.components.descriptor.host.getClass();
                Fragment findCurrentFragment = FragmentFactory.findCurrentFragment(this.activity);
                // Default TTS data are restored only when the TTS engine screen is the current
                // one.
                if (findCurrentFragment != null && (findCurrentFragment instanceof TtsEngineFragment)) {
                    ((TtsEngineFragment) findCurrentFragment).ensureDefaultTtsData();
                }
                // "ace" holds the chosen language tag. When it is empty the device default locale
                // is used, and its tag is written back so later reads find a stored value.
                String string = PreferenceManager.getDefaultSharedPreferences(this.activity).getString("ace", "");
                LanguageTag languageTag = !TextUtils.isEmpty(string) ? new LanguageTag(string) : new LanguageTag(Locale.getDefault());
                if (TextUtils.isEmpty(string)) {
                    PreferenceManager.getDefaultSharedPreferences(this.activity).edit().putString("ace", languageTag.toTag()).commit();
                }
                // The tag is rebuilt into a LanguageTag and turned into a Locale by LocaleResolver
                // before it is applied.
                String tag = languageTag.toTag();
                // setAppLocale only has an effect when a LanguageFragment can be found.
                setAppLocale(new LocaleResolver().toLocale(new LanguageTag(tag)));
            }
        } else if ("ag".equals(dialogFragment.getTag())) {
            if (z) {
                try {
                    // Tries the developer options screen first and, on any failure, the general
                    // application settings screen; NO_HISTORY is set on both, and a second failure
                    // is ignored.
                    Intent intent = new Intent("android.settings.APPLICATION_DEVELOPMENT_SETTINGS");
                    // The settings screen is not kept in the history once the user leaves it.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                    this.activity.startActivity(intent);
                } catch (Exception e) {
                    try {
                        Intent intent2 = new Intent("android.settings.APPLICATION_SETTINGS");
                        intent2.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                        this.activity.startActivity(intent2);
                    } catch (Exception ignored) {
                    }
                }
            }
        } else if ("n".equals(dialogFragment.getTag())) {
            if (z) {
                // Opens the exact-alarm permission screen; this call is not wrapped in a try, so a
                // failure to start it propagates.
                this.activity.startActivity(new Intent("android.settings.REQUEST_SCHEDULE_EXACT_ALARM"));
            }
        } else if ("ah".equals(dialogFragment.getTag())) {
            // Acts only when the dialog was given arguments containing "intentLink"; that string
            // is opened as a VIEW link, and a failure is only printed.
            if (z && dialogFragment.getArguments() != null && dialogFragment.getArguments().containsKey("intentLink")) {
                try {
                    this.activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(dialogFragment.getArguments().getString("intentLink"))));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else if ("al".equals(dialogFragment.getTag())) {
            if (z) {
                try {
                    // The link comes from a string resource rather than from the dialog's
                    // arguments.
                    this.activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(AppUtils.getString(StringIds2.kepbcubbfAka_TiuefaodxsLjnf, this.activity))));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else if ("am".equals(dialogFragment.getTag())) {
            if (z) {
                // Looks for a ClosableFragment first in the container with the given resource id
                // and then in the activity's content root; if neither holds one, nothing is
                // closed.
                FragmentManager supportFragmentManager = this.activity.getSupportFragmentManager();
                Fragment fragment = supportFragmentManager.findFragmentById(ResourceIds.dnxb_osoDeolhsjVzrl);
                if (!(fragment instanceof ClosableFragment)) {
                    fragment = supportFragmentManager.findFragmentById(android.R.id.content);
                }
                if (fragment instanceof ClosableFragment) {
                    // An IllegalStateException thrown while closing is printed and does not leave
                    // this callback.
                    try {
                        ((ClosableFragment) fragment).close();
                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                    }
                }
            }
        } else if ("ao".equals(dialogFragment.getTag())) {
            if (z) {
                // Resets the settings store, saves the sound defaults, restores TTS defaults when
                // the TTS screen is current, and then forces English.
                SettingsStore.getInstance(this.activity).reset();
                SoundSetup.saveDefaults(this.activity);
                A6wApplication.instance.components.descriptor.host.getClass();
                Fragment findCurrentFragment = FragmentFactory.findCurrentFragment(this.activity);
                if (findCurrentFragment != null && (findCurrentFragment instanceof TtsEngineFragment)) {
                    ((TtsEngineFragment) findCurrentFragment).ensureDefaultTtsData();
                }
                // The locale is always "en" here, whatever "ace" holds.
                setAppLocale(new Locale("en"));
            }
        } else if ("as".equals(dialogFragment.getTag())) {
            if (z) {
                Fragment currentFragment = getCurrentFragment();
                // Only a WorkoutActionFragment reacts to the positive answer; other screens ignore
                // it.
                if (currentFragment != null && (currentFragment instanceof WorkoutActionFragment)) {
                    ((WorkoutActionFragment) currentFragment).confirm();
                }
            }
        } else if ("au".equals(dialogFragment.getTag())) {
            // Runs for both answers: "acg" is set to true first, and then a photo is captured if
            // the progress screen is current.
            PreferenceManager.getDefaultSharedPreferences(this.activity).edit().putBoolean("acg", true).commit();
            Fragment currentFragment = getCurrentFragment();
            if (currentFragment instanceof WorkoutProgressFragment) {
                ((WorkoutProgressFragment) currentFragment).capturePhoto();
            }
        } else if ("av".equals(dialogFragment.getTag())) {
            if (z) {
                Fragment currentFragment = getCurrentFragment();
                // Marks the photo as removed and drops its file in the history update, then
                // switches to edit mode and refreshes the photo view, so the view is redrawn after
                // the history fields change.
                if (currentFragment instanceof WorkoutProgressFragment) {
                    WorkoutProgressFragment workoutProgressFragment = (WorkoutProgressFragment) currentFragment;
                    WorkoutHistoryUpdate workoutHistoryUpdate = workoutProgressFragment.historyUpdate;
                    workoutHistoryUpdate.photoRemoved = true;
                    workoutHistoryUpdate.file = null;
                    workoutProgressFragment.setEditMode();
                    workoutProgressFragment.updatePhotoView();
                }
            }
        } else if ("z".equals(dialogFragment.getTag())) {
            if (z) {
                try {
                    // Uses the version info kept in AppVersionDialogHandler when it exists, else
                    // the saved one; loadSavedVersion can throw NoLatestVersionAvailableException,
                    // and the catch shows that message in a long toast.
                    VersionInfo versionInfo = AppVersionDialogHandler.sharedVersionInfo;
                    if (versionInfo == null) {
                        versionInfo = AppVersionChecker.loadSavedVersion(this.activity);
                    }
                    String link = versionInfo.link;
                    BaseMainActivity baseMainActivity = this.activity;
                    DownloadRequest downloadRequest = new DownloadRequest(link);
                    // The download shows progress with a localized message, and this object is
                    // passed to the task as its DownloadListener.
                    downloadRequest.showProgress = true;
                    downloadRequest.message = AppUtils.getString(StringIds2.cx_appVersionUtils_DownloadingLatestAppVersion, baseMainActivity);
                    new FileDownloadTask(downloadRequest, this, baseMainActivity).execute(new Void[0]);
                } catch (NoLatestVersionAvailableException e) {
                    e.printStackTrace();
                    Toast.makeText(this.activity, e.getMessage(), Toast.LENGTH_LONG).show();
                }
            }
        } else if ("ba".equals(dialogFragment.getTag())) {
            // Runs for both answers and forwards z as the permission result, but only when the
            // arguments hold "KEY_Permission" and the current fragment implements
            // PermissionResultListener.
            if (dialogFragment.getArguments() != null) {
                BaseBundle arguments = dialogFragment.getArguments();
                int requestCode = PermissionDialog.defaultRequestCode;
                if (arguments.containsKey("KEY_Permission")) {
                    Fragment currentFragment = getCurrentFragment();
                    if (currentFragment instanceof PermissionResultListener) {
                        ((PermissionResultListener) currentFragment).onPermissionResult(z, new RequestPermissionData(dialogFragment.getArguments().getString("KEY_Permission"), dialogFragment.getArguments().getInt("KEY_RequestCode")));
                    }
                }
            }
        } else if ("y".equals(dialogFragment.getTag()) || "ac".equals(dialogFragment.getTag())) {
            if (z) {
                try {
                    // Store link for this app; only ActivityNotFoundException triggers the web
                    // fallback, whereas the "w" and "x" branches fall back on any exception.
                    this.activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + this.activity.getPackageName())));
                } catch (ActivityNotFoundException e) {
                    this.activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=" + this.activity.getPackageName())));
                }
            }
        } else if ("ak".equals(dialogFragment.getTag())) {
            Fragment currentFragment = getCurrentFragment();
            if (currentFragment instanceof WorkoutWizardFragment) {
                ((WorkoutWizardFragment) currentFragment).getClass();
            }
        } else if ("bd".equals(dialogFragment.getTag())) {
            // A positive answer refreshes the engine or opens its settings; a negative one reports
            // failure, but only to a TtsCallback screen.
            Fragment currentFragment = getCurrentFragment();
            if (z) {
                refreshAcdOrFragment(currentFragment);
            } else if (currentFragment instanceof TtsCallback) {
                ((TtsCallback) currentFragment).onEngineFailed();
            }
        } else if ("bg".equals(dialogFragment.getTag())) {
            if (z) {
                // Switches the activity to the screen registered under id 8 through its fragment
                // changer.
                this.activity.helper.fragmentChanger.showFragmentById(8);
            }
        } else if ("bh".equals(dialogFragment.getTag())) {
            if (z) {
                // Same as above with screen id 24.
                this.activity.helper.fragmentChanger.showFragmentById(24);
            }
        } else if ("bf".equals(dialogFragment.getTag())) {
            // Maps the flag to a button index, true to -1 and false to -2, so -3 is never produced
            // from this path.
            handleDialogButtonWithRefresh(z ? -1 : -2);
        } else if ("bk".equals(dialogFragment.getTag())) {
            handleDialogButton(z ? -1 : -2);
        } else if ("be".equals(dialogFragment.getTag())) {
            // Runs for both answers, confirming the language only on a LanguageFragment.
            Fragment currentFragment = getCurrentFragment();
            if (currentFragment instanceof LanguageFragment) {
                ((LanguageFragment) currentFragment).onConfirm();
            }
        } else if ("bm".equals(dialogFragment.getTag())) {
            if (z) {
                Fragment currentFragment = getCurrentFragment();
                if (currentFragment instanceof BackupSettingsFragment) {
                    BackupSettingsFragment backupSettingsFragment = (BackupSettingsFragment) currentFragment;
                    // Lets the user pick a file of any type through a chooser; request code 12 is
                    // the code the fragment's onActivityResult receives with the result.
                    Intent intent = new Intent("android.intent.action.GET_CONTENT");
                    intent.setType("*/*");
                    backupSettingsFragment.startActivityForResult(Intent.createChooser(intent, backupSettingsFragment.resolveString(StringIds2.tk_pkllcqRzdsviy_ftzoluFjlz)), 12);
                }
            }
        } else if ("dg_a".equals(dialogFragment.getTag())) {
            if (z) {
                // From API 26 the app's own notification settings screen is opened directly, in a
                // new task, with the package name passed as the extra.
                if (Build.VERSION.SDK_INT >= 26) {
                    // The per-app notification settings action with EXTRA_APP_PACKAGE is used only
                    // from API 26.
                    Intent addFlags = new Intent("android.settings.APP_NOTIFICATION_SETTINGS").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    addFlags.putExtra("android.provider.extra.APP_PACKAGE", dialogFragment.getActivity().getPackageName());
                    dialogFragment.getActivity().startActivity(addFlags);
                    return;
                }
                // Below API 26, the helper in AppGlobals is used to open notification settings
                // instead.
                com.google.android.play.core.appupdate.AppGlobals.openNotificationSettings(dialogFragment.getActivity());
            }
        } else if (!TextUtils.isEmpty(dialogFragment.getTag())) {
            throw new IllegalArgumentException("Activity " + DialogActionHandler.class.toString()
                    + " must implement OnDialogPositiveResultListener for tag " + dialogFragment.getTag());
        }
    }

    /**
     * Applies a locale through the current LanguageFragment together with freshly built speech
     * data; if no language screen is found, the call does nothing.
     */
    public final void setAppLocale(Locale locale) {
        FragmentFactory fragmentFactory = A6wApplication.instance.components.descriptor.host;
        BaseMainActivity baseMainActivity = this.activity;
        fragmentFactory.getClass();
        Fragment findCurrentFragment = FragmentFactory.findCurrentFragment(baseMainActivity);
        // When the factory's current fragment is not a language screen, the fragment in the
        // activity's content root is tried instead.
        if (!(findCurrentFragment instanceof LanguageFragment)) {
            findCurrentFragment = baseMainActivity.getSupportFragmentManager().findFragmentById(android.R.id.content);
        }
        if (findCurrentFragment instanceof LanguageFragment) {
            // The speech data passed along are built from the default setting keys and the current
            // sound path and settings stores.
            String[] keys = PrefKeys.settingKeys;
            ((LanguageFragment) findCurrentFragment).applyLanguage(new SpeechData(keys, new StringPrefs(baseMainActivity).getValues(baseMainActivity, keys), SoundPathStore.getInstance(baseMainActivity), SettingsStore.getInstance(baseMainActivity)), locale);
        }
    }

    /**
     * Same button handling as handleDialogButton, except that -1 refreshes the TTS engine through
     * refreshAcdOrFragment instead of confirming a language screen. Index -3 sets the flag and
     * leaves the voice or wizard screen, and any other value goes back through BackHandler.
     */
    public final void handleDialogButtonWithRefresh(int which) {
        Fragment currentFragment = getCurrentFragment();
        if (-1 == which) {
            refreshAcdOrFragment(currentFragment);
        } else if (-3 == which) {
            SettingsHelper.setFlag(activity);
            if (currentFragment instanceof WorkoutVoiceFragment) {
                ((WorkoutVoiceFragment) currentFragment).goBack();
            } else if (currentFragment instanceof WorkoutWizardFragment) {
                ((WorkoutWizardFragment) currentFragment).getNavigationHost().fragmentChanger.popFragment();
            }
        } else {
            if (currentFragment instanceof BackHandler) {
                ((BackHandler) currentFragment).onBackPressed();
            }
        }
    }
}
