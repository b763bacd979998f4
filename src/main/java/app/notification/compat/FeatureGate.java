/*
 * Wraps one NotificationManagerCompat taken from the context at construction. isEnabled reports
 * the user's app-level notification switch, and notify posts under an id the caller chooses,
 * replacing any notification already showing with that id.
 */
package app.notification.compat;

import android.app.Notification;
import android.content.Context;

import androidx.core.app.NotificationManagerCompat;

/** Posts and cancels the app's notifications, and tells whether the user allows them. */
public final class FeatureGate {
    public final NotificationManagerCompat notificationManager;

    public FeatureGate(Context context) {
        notificationManager = NotificationManagerCompat.from(context);
    }

    public final boolean isEnabled() {
        return notificationManager.areNotificationsEnabled();
    }

    public final void notify(int id, Notification notification) {
        notificationManager.notify(id, notification);
    }
}
