/*
 * The constructor does all the work. It creates the platform builder, using the compat builder's
 * channel on API 26 and up, then copies the fields across in one chain, adds each action and
 * attaches a copy of the extras. Later steps reach the result through the builder field.
 */
package app.notification.compat;

import android.app.Notification;
import android.content.Context;
import android.graphics.drawable.Icon;
import android.os.Build;
import android.os.Bundle;

/**
 * The platform Notification.Builder filled from a NotificationBuilder's fields (its notification's
 * when, icon, ticker, flags, defaults and sound, its texts, intent, large icon, number, priority,
 * category, color, actions and extras); the style then adds to it.
 */
public final class NotificationBuilderAccessor {
    public final NotificationBuilder compatBuilder;
    public final Context context;
    public final Notification.Builder builder;
    public final Bundle extras = new Bundle();

    public NotificationBuilderAccessor(NotificationBuilder compatBuilder) {
        this.compatBuilder = compatBuilder;
        context = compatBuilder.context;
        // Below API 26 the channel id is dropped, because the platform has no channels there.
        builder = Build.VERSION.SDK_INT >= 26 ? new Notification.Builder(context, compatBuilder.channelId) : new Notification.Builder(context);
        Notification n = compatBuilder.notification;
        // Flags are read one bit at a time: for example, FLAG_AUTO_CANCEL set on the notification
        // becomes setAutoCancel(true), and the ongoing and alert-once bits are handled the same
        // way.
        builder.setWhen(n.when)
                .setSmallIcon(n.icon, n.iconLevel)
                .setTicker(n.tickerText)
                .setOngoing((n.flags & Notification.FLAG_ONGOING_EVENT) != 0)
                .setOnlyAlertOnce((n.flags & Notification.FLAG_ONLY_ALERT_ONCE) != 0)
                .setAutoCancel((n.flags & Notification.FLAG_AUTO_CANCEL) != 0)
                .setDefaults(n.defaults)
                .setSound(n.sound, n.audioAttributes)
                .setContentTitle(compatBuilder.contentTitle)
                .setContentText(compatBuilder.contentText)
                .setContentIntent(compatBuilder.contentIntent)
                .setLargeIcon(compatBuilder.largeIcon)
                .setNumber(compatBuilder.number)
                .setPriority(compatBuilder.priority)
                .setShowWhen(compatBuilder.showWhen)
                .setLocalOnly(compatBuilder.localOnly)
                .setCategory(compatBuilder.category)
                .setColor(compatBuilder.color);
        for (NotificationAction action : compatBuilder.actions) {
            // An action without an icon is built with a null Icon; every action's extras travel
            // with it.
            Icon icon = action.icon == null ? null : action.icon.toIcon(context);
            builder.addAction(new Notification.Action.Builder(icon, action.title, action.actionIntent).addExtras(action.extras).build());
        }
        if (compatBuilder.extras != null) {
            // The mappings are copied into this object's own Bundle, so later puts here leave the
            // compat builder's Bundle unchanged.
            extras.putAll(compatBuilder.extras);
        }
        // setExtras exists only from API 24; on older levels, the copied extras are left in this
        // object and never reach the builder.
        if (Build.VERSION.SDK_INT >= 24) {
            builder.setExtras(extras);
        }
    }
}
