/*
 * Uses the platform channel classes directly; they exist only from API 26, so callers must check
 * the API level first.
 */
package app.notification.compat;

import android.app.NotificationChannel;
import android.app.NotificationManager;

/** Notification channel calls of API 26 (A6wApplication makes the app's channels with them). */
public final class ChannelApis {
    /** The workout channel. */
    public static NotificationChannel createWorkoutChannel(String channelName) {
        // The channel id is fixed and the visible name comes from the caller; with default
        // importance, the channel makes sound but gives no heads-up popup.
        return new NotificationChannel("cxa6w_Workout", channelName, NotificationManager.IMPORTANCE_DEFAULT);
    }

    public static void createNotificationChannel(NotificationManager manager, NotificationChannel channel) {
        // Creating a channel with an id that already exists updates its name but keeps the
        // importance the user set.
        manager.createNotificationChannel(channel);
    }
}
