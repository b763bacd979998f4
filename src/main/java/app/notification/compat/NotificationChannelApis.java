/*
 * Provides static helpers for notification channels, builder options, receiver registration,
 * configuration color mode and java.time constants. The channel ids here are fixed strings, and
 * the fallback id matches NotificationApis.createFallbackChannel.
 */
package app.notification.compat;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.IntentFilter;
import android.content.res.Configuration;

import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;

public final class NotificationChannelApis {

	public static void clearSound(NotificationChannel notificationChannel) {
		// Null sound and null audio attributes make the channel play no sound.
		notificationChannel.setSound(null /*sound*/, null /*audioAttributes*/);
	}

	public static NotificationChannel getAvailabilityChannel(NotificationManager manager) {
		// NotificationManager returns null when no channel with this id exists.
		return manager.getNotificationChannel("com.google.android.gms.availability");
	}

	public static NotificationChannel createWorkoutChannel(String channelName) {
		// Uses default importance, unlike the availability channel, which uses high.
		return new NotificationChannel("cxa6w_WorkoutRunning", channelName, NotificationManager.IMPORTANCE_DEFAULT);
	}

	public static void registerEventReceiver(Context context,
	                                         com.android.billingclient.api.f0_2 receiver,
	                                         IntentFilter intentFilter) {
		// A null permission lets any sender reach the receiver. A null scheduler runs onReceive on
		// the main thread.
		context.registerReceiver(receiver, intentFilter, null, null, Context.RECEIVER_EXPORTED);
	}

	public static Notification.Builder setBadgeIconTypeNone(Notification.Builder builder) {
		// No badge icon is shown for this notification.
		return builder.setBadgeIconType(Notification.BADGE_ICON_NONE);
	}

	public static void setColorMode(Configuration configuration, int colorMode) {
		// Writes the field directly, with no check on colorMode.
		configuration.colorMode = colorMode;
	}

	public static Notification.Builder setTimeoutAfterZero(Notification.Builder builder) {
		return builder.setTimeoutAfter(0L);
	}

	public static NotificationChannel getFallbackChannel(NotificationManager manager) {
		// Returns null until createFallbackChannel's channel has been registered.
		return manager.getNotificationChannel("fcm_fallback_notification_channel");
	}

	public static NotificationChannel createAvailabilityChannel(String channelName) {
		// Uses the id that getAvailabilityChannel looks up, at high importance.
		return new NotificationChannel("com.google.android.gms.availability", channelName, NotificationManager.IMPORTANCE_HIGH);
	}

	public static ZoneOffset getUtcOffset() {
		return ZoneOffset.UTC;
	}

	public static DateTimeFormatter getIsoLocalDateFormatter() {
		return DateTimeFormatter.ISO_LOCAL_DATE;
	}
}
