/*
 * Starts and controls the media service through static helpers and makes it a foreground service
 * on request. Each helper builds an explicit intent to the service class held in
 * A6wApplication.instance.components.descriptor.secondType, sets an action and extras, and starts
 * it with startForegroundService or startService depending on API level and the foreground flag.
 * The play and pause helpers first set shared static flags in BaseMediaService. onStartCommand
 * reads the KEY_StartForeground extra to call startForeground with notification id 1, and
 * onDestroy cancels that id.
 */
package app.media2;

import android.app.ForegroundServiceStartNotAllowedException;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;

import androidx.activity.AppHelper;
import androidx.appcompat.app.y_2;
import androidx.datastore.preferences.protobuf.StreamTypeValue;
import androidx.fragment.app.FragmentActivity;

import app.media.BaseMediaService;
import app.notification.compat.AppUtils;
import app.notification.compat.FeatureGate;
import app.notification.compat.InsetsApis;
import app.notifications.WorkoutNotifications;
import app.prefs3.SettingsHelper;
import app.workout.WorkoutConfig;

import com.drabedex.a6w.application.A6wApplication;
import com.drabedex.a6w.application.BaseA6wApplication;

public abstract class MediaPlayerService extends BaseMediaService {
    public static final int DEFAULT_FLAGS;

    static {
        DEFAULT_FLAGS = 0;
    }

    public static void destroySafely(Context context) {
        // Does nothing when the context is null or BaseMediaService reports that the service is
        // not running.
        if (context != null && BaseMediaService.serviceRunning) {
            Intent intent = new Intent(context, A6wApplication.instance.components.descriptor.secondType);
            intent.setAction("com.drabedex.a6w.pro.ACTION_DESTROY_SAFELY");
            // The intent always asks for foreground, so onStartCommand calls startForeground,
            // which a service started with startForegroundService has to do.
            intent.putExtra("KEY_StartForeground", true);
            // startForegroundService is used from API 26. Below API 26 use plain
            // startService.
            if (Build.VERSION.SDK_INT >= 26) {
                int i = Build.VERSION.SDK_INT;
                // From API 31 a foreground start can be refused; the exception is caught, the
                // device state is logged and an alarm notification is shown, and the intent is not
                // delivered.
                if (i >= 31) {
                    try {
                        context.startForegroundService(intent);
                    } catch (ForegroundServiceStartNotAllowedException e) {
                        BaseA6wApplication.logDeviceState(context);
                        WorkoutNotifications.showAlarmNotification(context);
                    }
                } else {
                    // On API 26 to 30 the start goes through the application context.
                    context.getApplicationContext().startForegroundService(intent);
                }
            }
            else {
                context.getApplicationContext().startService(intent);
            }
        }
    }

    public static void pauseSong(FragmentActivity activity) {
        if (activity != null) {
            // These are the same flag values that playSong and playSongResource set before
            // starting.
            BaseMediaService.started = false;
            BaseMediaService.failOnMissingFile = true;
            BaseMediaService.keepPlayerAlive = true;
            Intent intent = new Intent(activity, A6wApplication.instance.components.descriptor.secondType);
            intent.setAction("com.drabedex.a6w.pro.ACTION_PAUSESONG");
            intent.putExtra("KEY_StartForeground", true);
            if (Build.VERSION.SDK_INT >= 26) {
                if (Build.VERSION.SDK_INT >= 31) {
                    try {
                        activity.startForegroundService(intent);
                    } catch (ForegroundServiceStartNotAllowedException e) {
                        BaseA6wApplication.logDeviceState(activity);
                        WorkoutNotifications.showAlarmNotification(activity);
                    }
                } else {
                    activity.getApplicationContext().startForegroundService(intent);
                }
            }
            else {
                activity.getApplicationContext().startService(intent);
            }
        }
    }

    /**
     * Volume -1, looping off and audio usage type 1 are always sent; the stream type comes from
     * the caller.
     */
    public static void playSong(String songPath, int streamType, boolean startForeground, Context context) {
        BaseMediaService.started = false;
        BaseMediaService.failOnMissingFile = true;
        BaseMediaService.keepPlayerAlive = true;
        Intent intent = new Intent(context, A6wApplication.instance.components.descriptor.secondType);
        intent.setAction("com.drabedex.a6w.pro.ACTION_PLAYSONG");
        intent.putExtra("INTENT_SongPath", songPath);
        intent.putExtra("INTENT_SongVolume", -1);
        intent.putExtra("INTENT_StreamType", streamType);
        intent.putExtra("INTENT_Looping", false);
        int ver = Build.VERSION.SDK_INT;
        intent.putExtra("INTENT_AudioUsageType", 1);
        if (startForeground) {
            intent.putExtra("KEY_StartForeground", true);
        }
        // A foreground start needs both API 26 or higher and startForeground; for example,
        // startForeground false on API 33 falls through to a plain startService.
        if (ver >= 26 && startForeground) {
            if (ver >= 31) {
                try {
                    context.startForegroundService(intent);
                } catch (ForegroundServiceStartNotAllowedException e) {
                    BaseA6wApplication.logDeviceState(context);
                    WorkoutNotifications.showAlarmNotification(context);
                }
            } else {
                context.getApplicationContext().startForegroundService(intent);
            }
        }
        else {
            context.getApplicationContext().startService(intent);
        }
    }

    public static void playSongFile(Context context, String songPath, boolean startForeground) {
        // Gets the stream type from SettingsHelper.getAclPref through y_2.codeOfName and
        // StreamTypeValue.of, then hands off to playSong.
        playSong(songPath, StreamTypeValue.of(y_2.codeOfName(SettingsHelper.getAclPref(context))), startForeground, context);
    }

    /**
     * Same flow as playSong, but sends the resource id under INTENT_SongResId and takes the stream
     * type from getAcmPref instead of getAclPref.
     */
    public static void playSongResource(int song, Context context, boolean startForeground) {
        BaseMediaService.started = false;
        BaseMediaService.failOnMissingFile = true;
        BaseMediaService.keepPlayerAlive = true;
        Intent intent = new Intent(context, A6wApplication.instance.components.descriptor.secondType);
        intent.setAction("com.drabedex.a6w.pro.ACTION_PLAYSONG");
        intent.putExtra("INTENT_SongResId", song);
        intent.putExtra("INTENT_SongVolume", -1);
        intent.putExtra("INTENT_StreamType", StreamTypeValue.of(y_2.codeOfName(SettingsHelper.getAcmPref(context))));
        intent.putExtra("INTENT_Looping", false);
        int ver = Build.VERSION.SDK_INT;
        intent.putExtra("INTENT_AudioUsageType", 1);
        if (startForeground) {
            intent.putExtra("KEY_StartForeground", true);
        }
        if (ver >= 26 && startForeground) {
            if (ver >= 31) {
                try {
                    context.startForegroundService(intent);
                } catch (ForegroundServiceStartNotAllowedException e) {
                    BaseA6wApplication.logDeviceState(context);
                    WorkoutNotifications.showAlarmNotification(context);
                }
            } else {
                context.getApplicationContext().startForegroundService(intent);
            }
        }
        else {
            context.getApplicationContext().startService(intent);
        }
    }

    @Override
    public final void onCreate() {
        AppHelper.log("Create media player service.");
        super.onCreate();
    }

    @Override
    public final void onDestroy() {
        AppHelper.log("Destroy media player service.");
        try {
            // Cancels id 1, the id given to startForeground; any exception is printed and
            // swallowed so super.onDestroy still runs.
            new FeatureGate(this).notificationManager.cancel(null, 1);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        super.onDestroy();
    }

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && intent.getBooleanExtra("KEY_StartForeground", false)) {
            // The silent workout notification is used only when AppUtils.enabled is set and both
            // WorkoutConfig title and subtitle are non-empty; otherwise the regular one is used.
            if (AppUtils.enabled && !TextUtils.isEmpty(WorkoutConfig.titleText) && !TextUtils.isEmpty(WorkoutConfig.subtitleText)) {
                // API 29 and later go through InsetsApis.startForegroundService; older versions
                // call startForeground with id 1 directly.
                if (Build.VERSION.SDK_INT >= 29) {
                    InsetsApis.startForegroundService(this, WorkoutNotifications.createSilentWorkoutNotification(this));
                } else {
                    startForeground(1, WorkoutNotifications.createSilentWorkoutNotification(this));
                }
            } else if (Build.VERSION.SDK_INT >= 29) {
                InsetsApis.startForegroundService(this, WorkoutNotifications.createWorkoutNotification(this));
            } else {
                startForeground(1, WorkoutNotifications.createWorkoutNotification(this));
            }
        }
        super.onStartCommand(intent, flags, startId);
        // The superclass result is ignored; 1 is START_STICKY, so the system recreates the service
        // after it is killed.
        return 1;
    }
}
