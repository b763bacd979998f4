/*
 * Builds notifications that open the activity class named by the application's component
 * descriptor. The alarm variant is posted right away with id 2, is auto-cancelled on tap and is
 * not ongoing, so it can be dismissed. The two workout variants share one channel, are ongoing and
 * not auto-cancelled, and are returned unposted for the caller to show; they differ in priority,
 * timestamp and where their texts come from.
 */
package app.notifications;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.drabedex.a6w.application.A6wApplication;

import app.notification.compat.AppUtils;
import app.notification.compat.FeatureGate;
import app.notification.compat.NotificationBuilder;

import app.ids.DrawableIds;
import app.ids.StringIds2;


import app.workout.WorkoutConfig;

public final class WorkoutNotifications {

    // =========================
    // NOTIFICATION BUILDERS
    // =========================

    public static void showAlarmNotification(Context context) {
        // FeatureGate posts the finished notification at the end of this method.
        FeatureGate holder = new FeatureGate(context);

        NotificationBuilder builder = new NotificationBuilder(context, "cxa6w");

        builder.priority = 2;
        builder.category = Notification.CATEGORY_ALARM;

        // The intent carries the boolean extra "aex" set to true, which the workout intents do
        // not.
        Intent intent = new Intent(context, A6wApplication.instance.components.descriptor.firstType);
        intent.putExtra("aex", true);
        // Request code 0 with FLAG_IMMUTABLE, so receivers cannot change the intent.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE);

        builder.setContentTextValue(AppUtils.getString(StringIds2.r6l_kyq_oahp, context));
        builder.setContentTitleText(AppUtils.getString(StringIds2.tk_heaoOgfDzyl_Slzbobh_iqi31, context));
        builder.notification.icon = DrawableIds.a6w_notification_icon;
        builder.contentIntent = pendingIntent;
        builder.setAutoCancel(true);
        // Not ongoing, so the user can swipe it away; auto-cancel also removes it when tapped.
        builder.setFlag(Notification.FLAG_ONGOING_EVENT, false);

        // Posting with id 2 replaces any notification this app already shows under id 2.
        holder.notify(2, builder.build());
    }

    public static Notification createWorkoutNotification(Context context) {
        NotificationBuilder notification = new NotificationBuilder(context, "cxa6w_WorkoutRunning");

        // Intent za otvaranje aplikacije
        Intent intent = new Intent(context, A6wApplication.instance.components.descriptor.firstType);

        // FLAG_MUTABLE from Android 12 (API 31) on
        int flags = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
                ? PendingIntent.FLAG_MUTABLE
                : 0;

        // On versions below Android 12 the flags are 0, so neither mutability flag is set.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, flags);

        notification.setContentTextValue(AppUtils.getString(StringIds2.r6l_kyq_oahp, context));
        notification.setContentTitleText(AppUtils.getString(StringIds2.tk_olxvbApk_zwgfzpphsxoRvnitmn, context));
        notification.notification.icon = DrawableIds.a6w_notification_icon;
        notification.contentIntent = pendingIntent;
        // Icon level 0 together with an ongoing, non-auto-cancelling flag keeps the notification
        // up until code removes it.
        notification.iconLevel = 0;
        notification.setAutoCancel(false);
        notification.setFlag(Notification.FLAG_ONGOING_EVENT, true);

        return notification.build();
    }

    /**
     * Same channel and target activity as createWorkoutNotification, but with priority 1 and texts
     * read from WorkoutConfig instead of string resources.
     */
    public static Notification createSilentWorkoutNotification(Context context) {

        // Shares the channel with createWorkoutNotification but sets priority 1 explicitly.
        NotificationBuilder builder = new NotificationBuilder(context, "cxa6w_WorkoutRunning");
        builder.priority = 1;

        Intent intent = new Intent(context, A6wApplication.instance.components.descriptor.firstType);

        // FLAG_MUTABLE from Android 12 (API 31) on
        int flags = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
                ? PendingIntent.FLAG_MUTABLE
                : 0;

        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, flags);

        // The timestamp is set to 0 instead of being left to the builder.
        builder.notification.when = 0L;
        // Texts are read from WorkoutConfig once at build time, so later changes to those fields
        // need a new notification.
        builder.setContentTextValue(WorkoutConfig.subtitleText);
        builder.setContentTitleText(WorkoutConfig.titleText);
        builder.notification.icon = DrawableIds.a6w_notification_icon;
        builder.contentIntent = pendingIntent;
        builder.iconLevel = 0;
        builder.setAutoCancel(false);
        builder.setFlag(Notification.FLAG_ONGOING_EVENT, true);

        return builder.build();
    }
}
