/*
 * Runs the app's main screen. onCreate builds the dialog helpers, media player and service
 * connection, moves old preference keys over, schedules a periodic job and starts an app-version
 * check, whose outcome returns through the VersionCheckListener callbacks. Push-message extras and
 * a battery-optimization flag are read from the launch intent on a fresh create and again in
 * onNewIntent. Activity and permission results go to the visible fragment and to resultDispatcher,
 * which posts them at once while its lifecycle is active and queues them otherwise. onStart runs
 * or posts the service connection's start runnable, onStop removes it and unbinds, and onDestroy
 * releases the player and clears process-wide caches and singletons.
 */
package app.main;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.BaseBundle;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.PersistableBundle;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.util.SparseArray;
import android.view.KeyEvent;
import android.view.WindowManager;

import androidx.activity.AppHelper;
import androidx.appcompat.app.y_2;
import androidx.appcompat.widget.MultiUseHolder;
import androidx.datastore.preferences.protobuf.e_2;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.DialogFragment;

import com.drabedex.a6w.application.A6wApplication;
import com.drabedex.a6w.application.BaseA6wApplication;
import com.drabedex.a6w.database.service.ServiceContext;
import com.drabedex.android.app.LifecycleTracker;
import com.drabedex.android.app.BaseFragmentChanger;
import com.drabedex.android.app.intent.IntentManager;
import com.drabedex.utils.appversion.AppVersionChecker;
import com.drabedex.utils.appversion.AppVersionModels.Changelog;
import com.drabedex.utils.appversion.NoLatestVersionAvailableException;
import com.drabedex.utils.appversion.VersionCheckListener;
import com.drabedex.utils.appversion.VersionInfo;
import com.drabedex.utils.json.JsonLoader;
import com.drabedex.utils.json.JsonSerializeException;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.firebase.analytics.FirebaseAnalytics;

import app.alarm.ScheduleRunnable;
import app.dialog2.ChangelogDialog;
import app.dialog2.MessageDialog2;
import app.dialog2.TitledMessageFragment;
import analytics.StatusDescriber;
import app.ids.Anim;
import app.battery.BatteryWarningDialog;
import app.cache.SettingsStore;
import app.cache.SoundFileList;
import app.cache.SoundPathStore;
import app.notification.compat.AppUtils;
import app.notification.compat.FeatureGate;
import compat.UpdateSuccessListener;
import app.db.ConfigPreferences;
import app.db.SettingsProvider;
import app.detail.DetailFragmentBase;
import dialog2.MessageDialogFragment;
import dialog2.OnDialogResultListener;
import app.dispatch.ServiceBinder;
import app.dispatch.TaskService;
import app.dispatch.TaskSet;
import eula.EulaUtils;
import analytics2.EventLogger;
import app.fragments.BackHandler;
import app.fragments.BaseActivity;
import app.dialog3.AppVersionDialogHandler;
import app.dialog3.DialogActionHandler;
import dialog2.DialogManagerProvider;
import app.dialog3.PreferencesHolder;
import app.ids.ResourceIds;
import app.ids.StringIds2;
import imageloader.ConfigProvider;
import imageloader.LoaderConfig;
import imageloader.RequestManager;
import app.media2.MediaPlayerService;
import app.navigation.NavigationHost;
import app.net.FlaggedFileScanner;
import app.net.NetworkUtils;
import app.net.ScanResultProvider;
import app.notifications.WorkoutNotifications;
import app.prefs3.ReminderPrefs;
import app.prefs3.SettingsHelper;
import app.sound.SoundFileSet;
import ui.TrackerFactory;
import app.tts2.ProgressAsyncTask;
import app.update4.UpdateController;
import app.update.HostedFragment;
import app.update.UpdateNotifier;
import app.update.UpdateStatusListener;
import permission.ui.ActivityResultRunnable;
import permission.ui.PermissionResultRunnable;
import permission.ui.PermissionDelegate;
import app.activity.MediaPlayerHostActivity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.Objects;

/**
 * Base for the main screen activity. Each lifecycle step reports a status code to analytics.EventLogger:
 * 2 on create, 5 on start, 3 on resume, 4 on pause, 6 on stop and 7 on destroy.
 */
public abstract class BaseMainActivity extends BaseActivity<NavigationHost>
        implements OnDialogResultListener, VersionCheckListener, app.dialog3.VersionCheckListener, MediaPlayerHostActivity, DialogManagerProvider, ConfigProvider, ScanResultProvider, StatusDescriber {
    /**
     * Static, so it is shared by every instance: onResume sets it to true and onPause sets it to
     * false.
     */
    public static boolean resumed;

    /**
     * Only the presence of the "aex" extra matters, not its value; the dialog gets a message and a
     * flag that hides the don't-show-again option, cannot be cancelled and is tagged "bo".
     */
    public final void showBatteryOptimizationDialog(Intent intent) {
        if (intent == null || !intent.hasExtra("aex")) {
            return;
        }
        BatteryWarningDialog cxDialogMessage = new BatteryWarningDialog();
        Bundle bundle = new Bundle();
        bundle.putString("cx_batteryOptimizations_message", AppUtils.getString(StringIds2.tk_heaoOgfDzyl_Slzbobh_iqi31, this));
        bundle.putBoolean("cx_batteryOptimizations_hideDontShowAgain6", true);
        cxDialogMessage.setCancelable(false);
        cxDialogMessage.setArguments(bundle);
        cxDialogMessage.show(getSupportFragmentManager(), "bo");
    }

    /**
     * The extra keys are checked in a fixed order and the first match wins: go_to_market, then
     * go_to_dev_page, then show_message, then open_iap_view. A null intent or one with no extras
     * does nothing.
     */
    public final void handleNotificationExtras(Intent intent) {
        if (intent == null || intent.getExtras() == null) {
            return;
        }
        MultiUseHolder referrer = new MultiUseHolder("a6wapp", "firebase_messaging");
        BaseBundle extras = intent.getExtras();
        if (extras != null) {
            for (String str : extras.keySet()) {
                Objects.toString(extras.get(str));
            }
            // The package id from the extra gets the referrer suffix appended. The market: scheme
            // is tried first, and if starting that activity throws (for example with no store app
            // installed), the same id is opened as a web page instead.
            if (extras.containsKey("go_to_market")) {
                String str2 = e_2.newBuilder(extras.getString("go_to_market")).append(referrer.getReferrer()).toString();
                try {
                    startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + str2)));
                    return;
                } catch (Exception e) {
                    startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=" + str2)));
                    return;
                }
            }
            // Same fallback order as the store link above, but for a developer page.
            if (extras.containsKey("go_to_dev_page")) {
                String str3 = e_2.newBuilder(extras.getString("go_to_dev_page")).append(referrer.getReferrer()).toString();
                try {
                    startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://dev?id=" + str3)));
                    return;
                } catch (Exception e2) {
                    startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/dev?id=" + str3)));
                    return;
                }
            }
            // The message is shown with an empty title; open_iap_view is checked only when no
            // message was sent.
            if (extras.containsKey("show_message")) {
                MessageDialog2.newTitledMessage("", extras.getString("show_message")).show(getSupportFragmentManager(), "bc");
            } else if (extras.containsKey("open_iap_view")) {
                try {
                    // Switches to fragment id 24, and any exception from the switch is ignored.
                    helper.fragmentChanger.showFragmentById(24);
                } catch (Exception e3) {
                }
            }
        }
    }

    public final void onReady() {
    }

    @Override
    public final FlaggedFileScanner getPager() {
        // A new scanner is built on every call, so callers share no state through it.
        return new FlaggedFileScanner();
    }

    /**
     * The layout id returned here goes to setContentView during onCreate, after super.onCreate and
     * the launch-intent handling.
     */
    public abstract int getLayoutId();

    @Override
    public final NavigationHost createHelper(Bundle bundle) {
        return new NavigationHost(this, this.lifecycleRegistry2, bundle);
    }

    /**
     * Built in onCreate and bound to this activity; update-available callbacks are forwarded to
     * it.
     */
    public AppVersionDialogHandler navigatorHelper;
    /**
     * Built in onCreate with this activity and the default preferences; dialog results and item
     * selections are handed to it.
     */
    public DialogActionHandler settingsHelper;
    /**
     * Its preferences field holds the UpdateNotifier built in onCreate, which onActivityResult
     * reads.
     */
    public PreferencesHolder sessionHelper;

    @Override
    public final void onDialogResult(boolean z, DialogFragment transitionListener) {
        // Dialog results are passed straight on, so settingsHelper must already exist when a
        // dialog reports back.
        settingsHelper.onDialogResult(z, transitionListener);
    }

    @Override
    public final MediaPlayer getMediaPlayer() {
        return mediaPlayer;
    }

    /**
     * Created in onCreate and released and set to null in onDestroy, so getMediaPlayer returns
     * null after destruction.
     */
    public MediaPlayer mediaPlayer;
    @Override
    public final LoaderConfig getConfig() {
        return adsManager;
    }

    @Override
    public final void onCheckDone() {
    }

    @Override
    public final void onError() {
        if (isAlive()) {
            FragmentActivity fragmentActivity = navigatorHelper.activity;
        }
    }

    /**
     * Obtained from RequestManager in onCreate and marked active there; getConfig returns null
     * before that.
     */
    public LoaderConfig adsManager;
    @Override
    public final void onNoUpdate() {
        if (isAlive()) {
            FragmentActivity fragmentActivity = navigatorHelper.activity;
        }
    }

    @Override
    public void onCheckStarted() {
        if (isAlive()) {
            FragmentActivity fragmentActivity = navigatorHelper.activity;
        }
    }

    @Override // com.drabedex.utils.appversion.VersionCheckListener
    public final void onUpdateAvailable(VersionInfo versionInfo) {
        // Forwards the update notice only while isAlive() returns true.
        if (isAlive()) {
            navigatorHelper.onUpdateAvailable(versionInfo);
        }
    }

    @Override
    public final void onItemSelected(int i, MessageDialogFragment messageDialogFragment) {
        // Item selections in message dialogs are handed to the same helper as dialog results.
        settingsHelper.onItemSelected(i, messageDialogFragment);
    }

    @Override
    public final void onActivityResult(int i, int i2, Intent intent) {
        // The result goes first to the fragment in the main container, or to the one at
        // android.R.id.content when the container is empty, then to resultDispatcher, and last to
        // the update notifier.
        super.onActivityResult(i, i2, intent);
        Fragment fragment = getSupportFragmentManager().findFragmentById(ResourceIds.dnxb_osoDeolhsjVzrl);
        if (fragment == null) {
            fragment = getSupportFragmentManager().findFragmentById(android.R.id.content);
        }
        if (fragment != null) {
            fragment.onActivityResult(i, i2, intent);
        }
        DetailFragmentBase detailFragmentBase = this.resultDispatcher;
        if (detailFragmentBase != null) {
            ActivityResultRunnable activityResultRunnable = new ActivityResultRunnable(detailFragmentBase, i, i2, intent);
            // While the dispatcher's lifecycle is active the result is posted to its handler;
            // otherwise it is queued. Removing before adding makes the new runnable replace any
            // equal one already queued, since HashSet.add keeps the old element.
            if (detailFragmentBase.lifecycle.state.isActive()) {
                detailFragmentBase.host.handler.post(activityResultRunnable);
            } else {
                HashSet<Runnable> hashSet = detailFragmentBase.pendingRunnables;
                hashSet.remove(activityResultRunnable);
                hashSet.add(activityResultRunnable);
            }
        }
        UpdateNotifier notifier = sessionHelper.preferences;
        notifier.getClass();
        // Request code 70835 with any result other than RESULT_OK (-1), such as the user
        // cancelling, stops listening for update status.
        if (i == 70835 && i2 != -1) {
            notifier.appUpdateManager.unregisterListener(notifier.listener);
        }
    }

    @Override
    public void onBackPressed() {
        BaseMainActivity activity = helper.activity;
        // The currently shown screen id decides what happens: screen 39 ignores back entirely,
        // screens 6, 19 and 37 set the ProgressAsyncTask suspend flag and carry on, and screen 21
        // may show a one-time message instead.
        int state = com.google.android.play.core.appupdate.AppGlobals.shownScreenId;
        if (state == 39) {
            return;
        }
        if (state == 6 || state == 19 || state == 37) {
            ProgressAsyncTask.suspended = true;
            ProgressAsyncTask.suspended = true;
        } else if (state == 21 && !TrackerFactory.createTracker(activity).showIfNeeded() && !ReminderPrefs.isSoundEnabled(activity)) {
            int i3 = PreferenceManager.getDefaultSharedPreferences(activity).getInt("aei", 0);
            PreferenceManager.getDefaultSharedPreferences(activity).edit().putInt("aei", i3 + 1).apply();
            if (i3 < 1) {
                TitledMessageFragment.newTitleAndMessage("", AppUtils.getString(StringIds2.r6l_adfauijy_WfocqYceLjsfTjEmhsfvWdfuxvbRehtmkvl, activity)).show(activity.getSupportFragmentManager(), "bg");
                return;
            }
        }
        BaseFragmentChanger fragmentChanger = helper.fragmentChanger;
        Fragment fragment = fragmentChanger.fragmentManager.findFragmentById(ResourceIds.dnxb_osoDeolhsjVzrl);
        boolean z = false;
        // A BackHandler fragment that returns false leaves back to the activity; for other
        // fragments the back stack is popped, and the activity handles back only when nothing was
        // popped.
        if (fragment instanceof BackHandler) {
            z = !((BackHandler) fragment).onBackPressed();
        } else if (!helper.fragmentChanger.popFragment()) {
            z = true;
        }
        if (z) {
            // An IllegalStateException from the base handling, as can happen after state has been
            // saved, is printed and ignored.
            try {
                super.onBackPressed();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Service connection built in onCreate; onStart runs its start runnable, and onStop unbinds it
     * and detaches its binder.
     */
    public ServiceContext dbService;

    @Override
    public void onCreate(Bundle bundle) {
        // The theme has to be set before super.onCreate and setContentView so that the views
        // inflated afterwards use it.
        setTheme(MultiUseHolder.getInstance().getThemeConfig(this).getUpdateType());
        if (bundle != null) {
            // Restoring from saved state and a fresh create log different messages.
            AppHelper.log(AppUtils.getString(StringIds2.Spgsow_MbiiAbazpzgn_OwRmCrzlsl, this));
        } else {
            AppHelper.log(AppUtils.getString(StringIds2.Spgsow_MbiiAbazpzgn_OwCzfaop, this));
        }
        this.prefs = PreferenceManager.getDefaultSharedPreferences(this);
        // These helpers are built before super.onCreate, so they already exist while the base
        // class restores its state.
        AppVersionDialogHandler versionDialogHandler = new AppVersionDialogHandler();
        versionDialogHandler.activity = this;
        this.navigatorHelper = versionDialogHandler;
        DialogActionHandler dialogActionHandler = new DialogActionHandler();
        dialogActionHandler.activity = this;
        dialogActionHandler.preferences = PreferenceManager.getDefaultSharedPreferences(this);
        this.settingsHelper = dialogActionHandler;
        this.sessionHelper = new PreferencesHolder();
        this.mediaPlayer = new MediaPlayer();
        // Usage 1 is USAGE_MEDIA and legacy stream 3 is STREAM_MUSIC, so playback follows the
        // media volume.
        this.mediaPlayer.setAudioAttributes(new AudioAttributes.Builder().setUsage(1).setLegacyStreamType(3).build());
        this.analyticsHelper = new analytics.EventLogger(this);
        // Stores whether the reminder sound is on as "1" or "0" under "reminder_enabled" in
        // Firebase Analytics.
        String str = ReminderPrefs.isSoundEnabled(this) ? "1" : "0";
        FirebaseAnalytics instance = FirebaseAnalytics.getInstance(this);
        instance.a.zzb("reminder_enabled", str);
        IntentManager intentManager = this.intentManager;
        LifecycleTracker activityOwner = this.lifecycleRegistry2;
        // The connection gets an ordered task set, a Handler on the creating (main) thread, the
        // intent manager and the lifecycle owner, and it must be complete before onStart uses it.
        ServiceContext serviceContext = new ServiceContext(this);
        TaskSet taskSet = new TaskSet();
        taskSet.tasks = new LinkedHashSet<>();
        serviceContext.eventQueue = taskSet;
        serviceContext.handler2 = new Handler();
        serviceContext.pendingItems = new ArrayList<>();
        serviceContext.intentManager = intentManager;
        serviceContext.owner = activityOwner;
        this.dbService = serviceContext;
        super.onCreate(bundle);
        analytics.EventLogger statusReporter = this.analyticsHelper;
        statusReporter.getClass();
        analytics.EventLogger.reportStatus(this, this, 2);
        LoaderConfig config = RequestManager.obtainConfig(this);
        this.adsManager = config;
        config.active = true;
        // Extras are handled only on a fresh create, so a restore after rotation does not open
        // store links or dialogs again.
        if (bundle == null) {
            handleNotificationExtras(getIntent());
            showBatteryOptimizationDialog(getIntent());
        }
        setContentView(getLayoutId());
        PreferencesHolder session = this.sessionHelper;
        session.getClass();
        // Cancels the notification with id 151 each time the activity is created.
        new FeatureGate(this).notificationManager.cancel(null, 151);
        ScheduleRunnable scheduleRunnable = new ScheduleRunnable(this);
        // When TaskService has no instance yet, the runnable waits in its static pending list
        // instead of being dropped.
        TaskService taskService = TaskService.instance;
        if (taskService != null) {
            taskService.postTask(scheduleRunnable, true);
        } else {
            TaskService.pendingRunnables.add(scheduleRunnable);
        }
        // Increments the counter "abcdef_1" on every create and, unless "abcde_2" is set, stores
        // the current time in "abcdefg" while that value is still 0; both branches apply the same
        // editor, so the counter is always saved.
        SharedPreferences sharedPreferences = getSharedPreferences("abcd_2", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sharedPreferences.edit();
        long j = sharedPreferences.getLong("abcdef_1", 0L);
        edit.putLong("abcdef_1", 1 + j);
        if (sharedPreferences.getBoolean("abcde_2", false)) {
            edit.apply();
        } else {
            if (sharedPreferences.getLong("abcdefg", 0L) == 0) {
                edit.putLong("abcdefg", Calendar.getInstance().getTimeInMillis());
            }
            edit.apply();
        }
        overridePendingTransition(Anim.activity_open_enter, Anim.activity_open_exit);
        int defaultStream = y_2.audioStreamOf(y_2.codeOfName(SettingsHelper.getAclPref(this)));
        // The volume keys control the stream named by getAcmPref when isFlagOff returns false, and
        // the stream named by getAclPref otherwise.
        setVolumeControlStream(!SettingsHelper.isFlagOff(this) ? y_2.audioStreamOf(y_2.codeOfName(SettingsHelper.getAcmPref(this))) : defaultStream);
        AppUtils.getString(StringIds2.r6l_zjdsbgzNztvFirt, this);
        // When the package name differs from the one in resources, an event is logged whose name
        // is built from a resource string: spaces become underscores, the text is lower-cased and
        // "cx_" is put in front, so "Foo Bar" gives "cx_foo_bar".
        if (!AppUtils.getString(StringIds2.r6l_zjdsbgzNztvPib, this).equals(getPackageName())) {
            String string = AppUtils.getString(StringIds2.r6l_qj_Pjrvnx, this);
            String string2 = AppUtils.getString(StringIds2.r6l_qj_Pjrvnx_PutxpuoNbuf, this);
            String packageName = getPackageName();
            Bundle params = e_2.bundleOf(string2, packageName);
            EventLogger.logEvent(this, "cx_" + string.replace(" ", "_").toLowerCase(), params);
            AppHelper.log(string + ": " + string2 + " - " + packageName);
        }
        // A value of 1 for the global setting always_finish_activities means the system destroys
        // activities once the user leaves them, so a warning dialog tagged "ag" is shown with a
        // button leading to developer settings.
        if (Settings.Global.getInt(getApplicationContext().getContentResolver(), "always_finish_activities", 0) == 1) {
            TitledMessageFragment newTitleAndMessage = TitledMessageFragment.newTitleAndMessage(AppUtils.getString(StringIds2.killActivities_dialogWarning, this), AppUtils.getString(StringIds2.killActivities_dialogMessage, this));
            newTitleAndMessage.positiveText = AppUtils.getString(StringIds2.killActivities_btnGoToDeveloperSettings, this);
            newTitleAndMessage.show(getSupportFragmentManager(), "ag");
        }
        // Migrate legacy boolean preferences to their string-valued keys
        SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        // The values are inverted: a stored true becomes "0" and a stored false becomes "1". Each
        // old key is removed afterwards, so each move happens only once.
        if (defaultSharedPreferences.contains("ee")) {
            if (defaultSharedPreferences.getBoolean("ee", true)) {
                defaultSharedPreferences.edit().putString("aak", "0").commit();
            } else {
                defaultSharedPreferences.edit().putString("aak", "1").commit();
            }
            defaultSharedPreferences.edit().remove("ee").commit();
        }
        if (defaultSharedPreferences.contains("y")) {
            if (defaultSharedPreferences.getBoolean("y", false)) {
                defaultSharedPreferences.edit().putString("aal", "0").commit();
            } else {
                defaultSharedPreferences.edit().putString("aal", "1").commit();
            }
            defaultSharedPreferences.edit().remove("y").commit();
        }
        if (defaultSharedPreferences.contains("z")) {
            if (defaultSharedPreferences.getBoolean("z", true)) {
                defaultSharedPreferences.edit().putString("aam", "0").commit();
            } else {
                defaultSharedPreferences.edit().putString("aam", "1").commit();
            }
            defaultSharedPreferences.edit().remove("z").commit();
        }
        // From API 26 a persisted job with id 5 is scheduled for the descriptor's third component
        // type, every 864000000 ms (10 days), on any network (type 1), with the
        // connectivity-change action in its extras. Scheduling again under the same id replaces
        // the earlier job.
        if (Build.VERSION.SDK_INT >= 26) {
            PersistableBundle persistableBundle = new PersistableBundle();
            persistableBundle.putString("action", "android.net.conn.CONNECTIVITY_CHANGE");
            JobScheduler jobScheduler = (JobScheduler) getSystemService("jobscheduler");
            Class cls = A6wApplication.instance.components.descriptor.thirdType;
            ComponentName componentName = new ComponentName(this, cls);
            JobInfo.Builder extras = new JobInfo.Builder(5, componentName).setPersisted(true).setRequiredNetworkType(1).setPeriodic(864000000L).setExtras(persistableBundle);
            jobScheduler.schedule(extras.build());
        }
        UpdateNotifier notifier = new UpdateNotifier();
        // The notifier holds the activity only weakly, and its listener is the one
        // onActivityResult unregisters after a declined update.
        notifier.listener = new UpdateStatusListener(notifier);
        // The Play library keeps one manager, built from the application context, so it does not
        // hold this activity.
        AppUpdateManager appUpdateManager = notifier.appUpdateManager = AppUpdateManagerFactory.create(this);
        notifier.activityRef = new WeakReference<>(this);
        session.preferences = notifier;
        // The result of the update-info query reaches the notifier later, asynchronously, through
        // UpdateSuccessListener.
        appUpdateManager.getAppUpdateInfo().addOnSuccessListener(new UpdateSuccessListener(notifier));
        BaseA6wApplication.logDeviceState(this);
        this.sessionHelper.getClass();
        String string3 = AppUtils.getString(StringIds2.tupbqnmwh_kcn, this);
        AppVersionChecker cxAppVersionChecker = new AppVersionChecker();
        cxAppVersionChecker.basePath = string3;
        cxAppVersionChecker.context = this;
        cxAppVersionChecker.listener = this;
        // When offline only onCheckStarted runs; when online, a stored check time "d" older than
        // the window starts a fresh check, and otherwise the saved version is compared with the
        // installed one.
        if (!NetworkUtils.isConnected(this)) {
            onCheckStarted();
        } else if (System.currentTimeMillis() > getSharedPreferences("cxappver", 0).getLong("d", 0L) + 259200000L) {
            // The stored version information is older than three days
            cxAppVersionChecker.startCheck();
        } else {
            try {
                VersionInfo appVersionInfo = AppVersionChecker.loadSavedVersion(this);
                VersionInfo appVersionInfo2 = AppUtils.getAppVersionInfo(this);
                // A saved version counts only when both codes are positive and it is the newer
                // one, and the notice is limited to once per window through "g". Example: saved
                // 120, installed 110, last notice four days ago: "g" is set to now and
                // onUpdateAvailable runs.
                if (appVersionInfo.versionCode > 0 && appVersionInfo2.versionCode > 0 && appVersionInfo.versionCode > appVersionInfo2.versionCode && System.currentTimeMillis() > getSharedPreferences("cxappver", 0).getLong("g", 0L) + 259200000L) {
                    getSharedPreferences("cxappver", 0).edit().putLong("g", System.currentTimeMillis()).commit();
                    onUpdateAvailable(appVersionInfo);
                } else {
                    onNoUpdate();
                }
            } catch (NoLatestVersionAvailableException e) {
                cxAppVersionChecker.startCheck();
            }
        }
        getSharedPreferences("cxappver", 0).getInt("f", 0);
        new HostedFragment();
        // Only after the EULA is accepted: when "ii" differs from 130100, the changelog loads in
        // the background and "ii" is set to 130100, so it shows once for each change of that
        // value.
        if (EulaUtils.hasAcceptedEula(this)) {
            if (this.prefs.getInt("ii", 0) != 130100) {
                // This is also true on a fresh install, where "ii" is still 0. The spoken "1" is
                // then deleted from both sound directories, so that it is made again.
                if (this.prefs.getInt("ii", 0) < 91000) {
                    this.prefs.edit().remove("acc").apply();
                    Object soundFiles = SoundFileList.soundFiles;
                    String[] fileNames = {"countone.wav"};
                    SoundFileSet soundFileList = new SoundFileList(fileNames);
                    soundFileList.clearDirectory(getDir("soundfiles", Context.MODE_PRIVATE).getAbsolutePath());
                    soundFileList.clearDirectory(SoundFileSet.getSoundFolder(this));
                }
                ChangelogLoadTask changelogLoadTask = new ChangelogLoadTask();
                changelogLoadTask.activityRef = new WeakReference<>(this);
                changelogLoadTask.execute(new Void[0]);
                this.prefs.edit().putInt("ii", 130100).commit();
            }
        }
        // Created only at the end of onCreate, so results that arrive earlier are passed over by
        // the null checks.
        this.resultDispatcher = new DetailFragmentBase(this.helper);
        // Runs only on a fresh start, and only when AppGlobals.daysSinceFirstStart returns 7.
        if (bundle == null && com.google.android.play.core.appupdate.AppGlobals.daysSinceFirstStart(this) == 7) {
            String pageTitle = this.helper.getString(StringIds2.r6l_qj_Pjrvnx);
            String pageTitle2 = this.helper.getString(StringIds2.r6l_qj_Pjrvnx_DcwstfowuSjgilsbiy);
            EventLogger.logEvent(this, "cx_" + pageTitle.replace(" ", "_").toLowerCase(), e_2.bundleOf("parameter", pageTitle2));
            AppHelper.log(pageTitle + ": " + pageTitle2);
        }
    }

    @Override
    public final void onDestroy() {
        // Teardown order: status report, base destroy, player release, media service, cancelling
        // notification 1, saving the installed version code to "f", and finally clearing caches
        // and static instances.
        analytics.EventLogger statusReporter = this.analyticsHelper;
        statusReporter.getClass();
        analytics.EventLogger.reportStatus(this, this, 7);
        super.onDestroy();
        MediaPlayer mediaPlayer = this.mediaPlayer;
        if (mediaPlayer != null) {
            mediaPlayer.release();
            this.mediaPlayer = null;
        }
        this.sessionHelper.getClass();
        MediaPlayerService.destroySafely(this);
        new FeatureGate(this).notificationManager.cancel(null, 1);
        try {
            // A failure to read package info is ignored, and "f" then keeps its old value.
            PackageInfo packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            getSharedPreferences("cxappver", 0).edit().putInt("f", packageInfo.versionCode).commit();
        } catch (Exception e) {
        }
        // The pager's SparseArray cache is emptied before its reference is dropped.
        androidx.viewpager2.widget.StringResolver holder = AppHelper.requireHost().getPager();
        SparseArray array = (SparseArray) holder.cache;
        if (array != null) {
            array.clear();
        }
        holder.cache = null;
        MultiUseHolder themeManager = MultiUseHolder.getInstance();
        // A pending update held by the theme manager is cancelled before that reference is
        // cleared.
        UpdateController themeState = (UpdateController) themeManager.first;
        if (themeState != null) {
            themeState.cancelUpdate();
        }
        themeManager.first = null;
        ConfigPreferences.instance = null;
        SettingsProvider.instance = null;
        SettingsStore.instance = null;
        SoundPathStore.instance = null;
    }

    // On Kyocera devices the menu key opens the options menu on key up
    @Override
    public final boolean onKeyDown(int i, KeyEvent keyEvent) {
        // Key code 82 is KEYCODE_MENU; consuming the down event here keeps the default handling
        // from acting on it, so only the key-up opens the menu.
        if (i == 82 && ("kyocera".equalsIgnoreCase(Build.MANUFACTURER) || "kyocera".equalsIgnoreCase(Build.BRAND))) {
            return true;
        }
        return super.onKeyDown(i, keyEvent);
    }

    @Override
    public final boolean onKeyUp(int i, KeyEvent keyEvent) {
        if (i == 82 && ("kyocera".equalsIgnoreCase(Build.MANUFACTURER) || "kyocera".equalsIgnoreCase(Build.BRAND))) {
            openOptionsMenu();
            return true;
        }
        return super.onKeyUp(i, keyEvent);
    }

    @Override
    public final void onNewIntent(Intent intent) {
        // Intents delivered to the running activity get the same extra handling as a fresh create.
        super.onNewIntent(intent);
        handleNotificationExtras(intent);
        showBatteryOptimizationDialog(intent);
    }

    @Override
    public final void onPause() {
        // Cleared before the status report and the base pause.
        resumed = false;
        this.analyticsHelper.getClass();
        analytics.EventLogger.reportStatus(this, this, 4);
        super.onPause();
    }

    @Override
    public final void onRequestPermissionsResult(int i, String[] strArr, int[] iArr) {
        // Permission results use the same post-or-queue handling as activity results.
        super.onRequestPermissionsResult(i, strArr, iArr);
        PermissionDelegate permissionDelegate = this.resultDispatcher;
        if (permissionDelegate != null) {
            PermissionResultRunnable permissionResultRunnable = new PermissionResultRunnable(permissionDelegate, i, strArr, iArr);
            if (permissionDelegate.lifecycle.state.isActive()) {
                permissionDelegate.host.handler.post(permissionResultRunnable);
            } else {
                HashSet<Runnable> hashSet = permissionDelegate.pendingRunnables;
                hashSet.remove(permissionResultRunnable);
                hashSet.add(permissionResultRunnable);
            }
        }
    }

    @Override
    public void onResume() {
        // Set before the base resume, and the status report comes before the window flags change.
        resumed = true;
        this.analyticsHelper.getClass();
        analytics.EventLogger.reportStatus(this, this, 3);
        // The status bar stays visible.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getSupportActionBar().show();
        super.onResume();
    }

    @Override
    public final void onStart() {
        // Below API 26 the start runnable runs at once; from API 26 it is posted 500 ms later, and
        // onStop removes that post if it has not run yet.
        analytics.EventLogger statusReporter = this.analyticsHelper;
        statusReporter.getClass();
        analytics.EventLogger.reportStatus(this, this, 5);
        super.onStart();
        ServiceContext connection = this.dbService;
        if (connection != null) {
            if (Build.VERSION.SDK_INT < 26) {
                connection.startRunnable.run();
            } else {
                connection.handler.postDelayed(connection.startRunnable, 500L);
            }
        }
    }

    @Override
    public final void onStop() {
        analytics.EventLogger statusReporter = this.analyticsHelper;
        statusReporter.getClass();
        analytics.EventLogger.reportStatus(this, this, 6);
        super.onStop();
        // Unbinding and binder detach sit in separate try blocks, so a failure in one, such as
        // unbinding a connection that was never bound, does not skip the other.
        ServiceContext connection = this.dbService;
        if (connection != null) {
            try {
                connection.handler.removeCallbacks(connection.startRunnable);
                connection.context.unbindService(connection);
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                ServiceBinder serviceBinder = connection.binder;
                if (serviceBinder != null) {
                    serviceBinder.onDetach(connection);
                    connection.binder = null;
                }
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }
    }

    @Override
    public final void onUserInteraction() {
        // Every user interaction clears AppUtils.enabled; notification 1 is refreshed only when
        // the workout run screen is shown and the task is neither paused nor stopped, both of
        // which count as true when unset.
        super.onUserInteraction();
        AppUtils.enabled = false;
        if (com.google.android.play.core.appupdate.AppGlobals.isWorkoutRunShown() && !getSharedPreferences("task_state", 0).getBoolean("isPaused", true) && !getSharedPreferences("task_state", 0).getBoolean("isStopped", true)) {
            new FeatureGate(this).notify(1, WorkoutNotifications.createWorkoutNotification(this));
        }
    }

    @Override
    public final void onUserLeaveHint() {
        // Leaving while the workout run screen is shown sets AppUtils.enabled, which the next user
        // interaction clears again.
        super.onUserLeaveHint();
        if (com.google.android.play.core.appupdate.AppGlobals.isWorkoutRunShown()) {
            AppUtils.enabled = true;
        }
    }

    @Override
    public final void setTitle(CharSequence charSequence) {
        // The base setTitle is not called, so the title reaches only the action bar, and only when
        // there is one.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(charSequence);
        }
    }

    /**
     * Created in onCreate before the first status report; every lifecycle status report reads it.
     */
    public analytics.EventLogger analyticsHelper;
    /**
     * Null until the end of onCreate; once set, activity and permission results go to it.
     */
    public DetailFragmentBase resultDispatcher;
    /**
     * Default shared preferences, set early in onCreate and used for the "ii" changelog check.
     */
    public SharedPreferences prefs;
    /**
     * Reads the changelog JSON from assets on a background thread and shows it in a dialog on the
     * main thread; the activity is held only weakly, so the task does not keep it alive.
     */
    public final class ChangelogLoadTask extends AsyncTask {
        public WeakReference<FragmentActivity> activityRef;

        @Override
        public final Object doInBackground(Object[] params) {
            try {
                Locale locale = Locale.getDefault();
                // Polish locales read changelog_pl and all others changelog_en; a parse error
                // returns null, which onPostExecute skips.
                return new JsonLoader(this.activityRef.get(), JsonLoader.Source.ASSETS).getObject(Changelog.class, locale.getLanguage() != null && "pl".equalsIgnoreCase(locale.getLanguage()) ? "changelog_pl" : "changelog_en");
            } catch (JsonSerializeException e) {
                e.printStackTrace();
                return null;
            }
        }

        @Override
        public final void onPostExecute(Object obj) {
            Changelog changelog = (Changelog) obj;
            if (changelog != null) {
                ChangelogDialog cxDialogChangelogProgressive = new ChangelogDialog();
                Bundle bundle = new Bundle(1);
                bundle.putSerializable("KEY_Changelog", changelog);
                cxDialogChangelogProgressive.setArguments(bundle);
                WeakReference<FragmentActivity> weakReference = this.activityRef;
                // The activity may be gone or may have saved its state by now: the null check and
                // the IllegalStateException catch stop the dialog from being shown in those cases.
                if (weakReference != null && weakReference.get() != null) {
                    try {
                        cxDialogChangelogProgressive.show(weakReference.get().getSupportFragmentManager(), "bi");
                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }
}
