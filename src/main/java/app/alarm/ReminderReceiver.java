/*
 * On each broadcast, builds the reminder notification, posts it only while
 * ReminderPrefs.isSoundEnabled is true, and then always reschedules through AlarmScheduler. The
 * reminder chain therefore continues whether or not this reminder was shown.
 */
package app.alarm;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.R;
import app.ids.DrawableIds;
import app.notification.compat.FeatureGate;
import app.notification.compat.NotificationBuilder;
import app.prefs3.ReminderPrefs;

/**
 * Receives the reminder alarm that AlarmScheduler sets (its class and action are
 * ClassDescriptor.fourthType and tag): while reminders are on, posts the reminder notification,
 * id 151, which opens the app; then sets the alarm for the next reminder (or clears it while they
 * are off).
 */
public final class ReminderReceiver extends BroadcastReceiver {
    public static final String ACTION = "com.drabedex.a6w.action.REMINDER";

    @Override
    public void onReceive(Context context, Intent intent) {
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        NotificationBuilder builder = new NotificationBuilder(context, "cxa6w");
        // The reminder category lets the system treat the notification as a reminder, for example
        // when do-not-disturb rules are applied.
        builder.category = Notification.CATEGORY_REMINDER;
        builder.setContentTitleText(context.getString(R.string.reminder_notification_title));
        builder.setContentTextValue(context.getString(R.string.reminder_notification_text));
        builder.notification.icon = DrawableIds.a6w_notification_icon;
        // The request code 151 matches the notification id. FLAG_IMMUTABLE stops whoever holds the
        // PendingIntent from changing the launch intent, and recent Android versions require the
        // app to choose mutability explicitly.
        builder.contentIntent = PendingIntent.getActivity(context, 151, launch, PendingIntent.FLAG_IMMUTABLE);
        // With auto-cancel, tapping the notification removes it as the app opens.
        builder.setFlag(Notification.FLAG_AUTO_CANCEL, true);
        if (ReminderPrefs.isSoundEnabled(context))
            new FeatureGate(context).notify(151, builder.build());
        // This runs even when nothing was posted, so the next alarm is handled on every broadcast.
        AlarmScheduler.scheduleNext(context);
    }
}
